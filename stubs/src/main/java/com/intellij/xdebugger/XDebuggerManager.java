// Stand-in for the host's XDebuggerManager: the debug sessions and breakpoints of a project.
package com.intellij.xdebugger;

import com.intellij.execution.ExecutionException;
import com.intellij.execution.ui.ConsoleViewContentType;
import com.intellij.execution.ui.RunContentDescriptor;
import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.breakpoints.XBreakpointManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps one manager per project in a weak map, created on the first getInstance call, and keeps
 * its sessions in start order until sessionStopped removes them.
 */
public class XDebuggerManager {
  private static final Map<Project, XDebuggerManager> ourManagers = new WeakHashMap<Project, XDebuggerManager>();
  private final Project myProject;
  private final XBreakpointManager myBreakpointManager = new XBreakpointManager();
  private final List<XDebugSession> mySessions = new ArrayList<XDebugSession>();

  private XDebuggerManager(Project project) {
    myProject = project;
  }

  public static synchronized XDebuggerManager getInstance(Project project) {
    XDebuggerManager manager = ourManagers.get(project);
    if (manager == null) {
      manager = new XDebuggerManager(project);
      ourManagers.put(project, manager);
    }
    return manager;
  }

  public XBreakpointManager getBreakpointManager() {
    return myBreakpointManager;
  }

  /**
   * This stub shows no tab and ignores icon, contentToReuse and ignoreBreakpoints, unlike
   * IntelliJ; it only prints a start line to the session's console.
   */
  @NotNull
  public XDebugSession startSessionAndShowTab(@NotNull String sessionName, @Nullable Icon icon, @Nullable RunContentDescriptor contentToReuse,
                                              boolean ignoreBreakpoints, @NotNull XDebugProcessStarter starter) throws ExecutionException {
    XDebugSession session = new XDebugSession(myProject, sessionName, myBreakpointManager);
    session.getConsoleView().print("Debug session " + sessionName + " started\n", ConsoleViewContentType.SYSTEM_OUTPUT);
    session.init(starter.start(session));
    synchronized (this) {
      mySessions.add(session);
    }
    return session;
  }

  synchronized void sessionStopped(XDebugSession session) {
    mySessions.remove(session);
  }

  public synchronized List<XDebugSession> getDebugSessions() {
    return new ArrayList<XDebugSession>(mySessions);
  }

  @Nullable
  public synchronized XDebugSession getCurrentSession() {
    return mySessions.isEmpty() ? null : mySessions.get(mySessions.size() - 1);
  }
}
