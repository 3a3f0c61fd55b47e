/*
 * Lets code outside the IDE start a Firefox JavaScript debug session for an open project chosen by
 * name, and list the open projects it could choose from. startDebugger moves the work onto the
 * IDE's event thread, finds the project and passes it, with the converted URL, to doStartDebugger.
 * doStartDebugger opens the Firefox connection first and then asks the debugger manager to open a
 * session tab whose process uses that connection. getProjectNames reads each project's run
 * configurations inside a read action.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.CommonBundle;
import com.intellij.execution.ExecutionException;
import com.intellij.execution.RunManager;
import com.intellij.firefoxConnector.commands.FirefoxConnection;
import com.intellij.firefoxConnector.commands.impl.FirefoxConnectionImpl;
import com.intellij.javascript.debugger.execution.JavascriptDebugConfigurationType;
import com.intellij.javascript.debugger.impl.DefaultDebuggableFileFinder;
import com.intellij.javascript.debugger.impl.JsFileUtil;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.Result;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.project.ProjectManager;
import com.intellij.openapi.ui.Messages;
import com.intellij.util.ArrayUtil;
import com.intellij.xdebugger.XDebugProcess;
import com.intellij.xdebugger.XDebugProcessStarter;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebuggerManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FirefoxDebuggerRpcHandler {
  private static final Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.debugger.StartFirefoxDebuggerHandler");

  /**
   * Returns at once: the project lookup and session start run later through invokeLater, so the
   * caller gets no result and sees no error, even when the project is missing.
   */
  public void startDebugger(final String projectName, final String url) {
    ApplicationManager.getApplication().invokeLater(new Runnable() {
      public void run() {
        Project[] openProjects = ProjectManager.getInstance().getOpenProjects();
        for (Project project : openProjects) {
          if (project.getName().equals(projectName)) {
            // Names are compared exactly, and the return stops at the first match, so if two open
            // projects share a name the one listed first by getOpenProjects is used.
            doStartDebugger(project, JsFileUtil.convertToIdeaUrl(url));
            return;
          }
        }
        // No open project matched, so nothing is started and the only trace is this log entry.
        LOG.info("project " + projectName + " not found");
      }
    });
  }

  public String[] getProjectNames() {
    final List<String> projectNames = new ArrayList<String>();
    // The run configurations are read inside a ReadAction, and names are added in the order
    // getOpenProjects gives them.
    new ReadAction() {
      protected void run(final Result result) {
        for (Project project : ProjectManager.getInstance().getOpenProjects()) {
          String projectName = project.getName();
          // projects that already have JavaScript debug configurations are tagged
          if (RunManager.getInstance(project).getConfigurations(JavascriptDebugConfigurationType.getTypeInstance()).length > 0) {
            projectName = "[jsd]" + projectName;
          }
          projectNames.add(projectName);
        }
      }
    }.execute();
    // Gives an empty array when no project is open.
    return ArrayUtil.toStringArray(projectNames);
  }

  private static void doStartDebugger(final Project project, final String url) {
    try {
      // The connection is made before the session starts, so if it fails the catch below runs and
      // no debugger tab is opened.
      final FirefoxConnection connection = FirefoxConnectionImpl.connectToFirefox();
      XDebuggerManager.getInstance(project).startSessionAndShowTab("JavaScript", JavascriptDebugConfigurationType.getTypeInstance().getIcon(), null, false, new XDebugProcessStarter() {
        @NotNull
        public XDebugProcess start(@NotNull XDebugSession session) {
          // The manager calls start to build the process, which receives the connection already
          // opened and the URL already converted.
          return new FirefoxDebugProcess(session, new DefaultDebuggableFileFinder(), connection, url, true, null);
        }
      });
    }
    catch (ExecutionException e) {
      // A failed connection is logged at info level and also shown to the user, with the exception
      // message, in an error dialog.
      LOG.info(e);
      Messages.showErrorDialog(project, "Cannot connect to Firefox: " + e.getMessage(), CommonBundle.getErrorTitle());
    }
  }
}
