/*
 * Starts and stops a debug session the way the browser does, through the editor's RPC server: it
 * lists project names, then asks for a debugger with a bad project name, with an unreachable
 * Firefox port, and finally with the FirefoxStandIn's own port. The test captures standard error
 * and standard output to check the messages and restores them in finally. A "reload" then has to
 * show the page's scripts in the session's script manager before every session is stopped.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.idea.DebugCommand;
import com.intellij.idea.Main;
import com.intellij.ide.XmlRpcServer;
import com.intellij.javascript.debugger.impl.JSDebugProcess;
import com.intellij.openapi.project.Project;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebuggerManager;
import firefoxStandIn.FirefoxStandIn;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class FirefoxDebuggerStartTest {
  @Test
  void browserStartsAndStopsASessionThroughTheEditorsRpc(@TempDir Path dir) throws Exception {
    Path site = Files.createDirectory(dir.resolve("site"));
    Path page = Files.writeString(site.resolve("page.html"), "<html><script>\nfunction twice(n) {\n  return 2 * n;\n}\nvar x = twice(2);\n</script></html>\n");
    // The workspace file declares a run configuration of type JavascriptDebugType for the project.
    Files.createDirectory(site.resolve(".editor"));
    Files.writeString(site.resolve(".editor/workspace.xml"), "<project><component name=\"RunManager\">\n" +
                                                         "<configuration name=\"page\" type=\"JavascriptDebugType\" factoryName=\"Local\"/>\n</component></project>\n");
    Project project = Main.openProject(site.toFile());
    // The port is first set to 0, then replaced with the port that startRpcServer returns, so that
    // the property names the port actually in use.
    System.setProperty(XmlRpcServer.PORT_PROPERTY, "0");
    System.setProperty(XmlRpcServer.PORT_PROPERTY, String.valueOf(DebugCommand.startRpcServer()));
    FirefoxStandIn browser = new FirefoxStandIn(0);
    PrintStream err = System.err;
    PrintStream out = System.out;
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    try {
      String url = FirefoxStandIn.toUrl(page.toString());
      // The RPC answer is expected to list this project as "[jsd]site".
      assertTrue(browser.callEditor("getProjectNames").toString().contains("\"[jsd]site\""));

      System.setErr(new PrintStream(errors, true));
      browser.callEditor("startDebugger", "no such project", url);
      // Opening and then closing a ServerSocket yields a local port with nothing listening, so the
      // following startDebugger call for "site" fails with "Cannot connect to Firefox".
      try (ServerSocket closed = new ServerSocket(0)) {
        System.setProperty("firefox.debugger.port", String.valueOf(closed.getLocalPort()));
      }
      browser.callEditor("startDebugger", "site", url);
      // Invoking an empty task and waiting for it lets earlier event-queue work finish before the
      // captured errors and the session state are checked.
      EventQueue.invokeAndWait(() -> {});
      assertTrue(errors.toString().contains("project no such project not found"), errors.toString());
      assertTrue(errors.toString().contains("Cannot connect to Firefox: "), errors.toString());
      assertNull(XDebuggerManager.getInstance(project).getCurrentSession());

      System.setProperty("firefox.debugger.port", String.valueOf(browser.getPort()));
      System.setOut(new PrintStream(output, true));
      // The request is sent twice; the test then only requires that a current session exists.
      browser.debugInEditor("site", url);
      browser.debugInEditor("site", url);
      EventQueue.invokeAndWait(() -> {});
      XDebugSession session = XDebuggerManager.getInstance(project).getCurrentSession();
      assertNotNull(session);
      new DebugCommand().run(project, List.of("reload", url), System.out);
      JSDebugProcess process = (JSDebugProcess)session.getDebugProcess();
      String scripts = "[<top level> [5-5], twice [2-3]]";
      FirefoxDebugFixture.waitFor(() -> scripts.equals(String.valueOf(process.getScriptManager().getScripts().get(url))));
      assertEquals(scripts, String.valueOf(process.getScriptManager().getScripts().get(url)));
      assertTrue(output.toString().contains("Opened " + page), output.toString());

      // Every session started for the project is stopped, after which none may be current.
      for (XDebugSession started : XDebuggerManager.getInstance(project).getDebugSessions()) started.stop();
      assertNull(XDebuggerManager.getInstance(project).getCurrentSession());
    }
    finally {
      System.setErr(err);
      System.setOut(out);
      browser.close();
      Main.closeProject(project);
    }
  }
}
