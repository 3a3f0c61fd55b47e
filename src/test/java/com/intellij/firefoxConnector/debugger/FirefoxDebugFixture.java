/*
 * Test fixture that writes page.html and helper.js into a temp folder, opens them as a project,
 * starts a FirefoxStandIn browser, and runs a Firefox debug session against the page. Tests add
 * breakpoints first, then call start(), then alternate pause() with debug(...) commands or session
 * steps. pause(), console() and waitFor() poll for at most TIMEOUT. close() stops the session and
 * the browser, deletes every breakpoint in the project and closes the project, so the next test
 * starts with none.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.impl.FirefoxConnectionImpl;
import com.intellij.idea.DebugCommand;
import com.intellij.idea.Main;
import com.intellij.javascript.debugger.breakpoints.JavaScriptBreakpointType;
import com.intellij.javascript.debugger.impl.DefaultDebuggableFileFinder;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.xdebugger.XDebugProcess;
import com.intellij.xdebugger.XDebugProcessStarter;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebuggerManager;
import com.intellij.xdebugger.breakpoints.SuspendPolicy;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;
import com.intellij.xdebugger.frame.XSuspendContext;
import firefoxStandIn.FirefoxStandIn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * A project with a page (two functions, a loop, a throw, a script file), the browser stand-in on a free port
 * of localhost, and a Firefox debug session on the page.
 */
class FirefoxDebugFixture implements AutoCloseable {
  /**
   * Tests refer to page lines by number: 5 is inside square, 12 calls square in the loop, 13 is
   * the loop's closing brace (no code), 14 logs the sum, 17 calls total(4), 18 calls twice and 20
   * throws. total(4) sums 0+1+4+9 = 14, and twice adds 1 two times, so the message is "bad 16".
   * info.text holds "long " 30 times.
   */
  static final String PAGE = "<html><head><title>Test page</title></head><body>\n" +
                             "<script src=\"helper.js\"></script>\n" +
                             "<script>\n" +
                             "function square(n) {\n" +
                             "  var result = n * n;\n" +
                             "  return result;\n" +
                             "}\n" +
                             "function total(limit) {\n" +
                             "  var sum = 0;\n" +
                             "  var info = {name: \"loop\", inner: {depth: 2}, text: new Array(31).join(\"long \"), page: document};\n" +
                             "  for (var i = 0; i < limit; i++) {\n" +
                             "    sum = sum + square(i);\n" +
                             "  }\n" +
                             "  console.log(\"sum is \" + sum);\n" +
                             "  return sum;\n" +
                             "}\n" +
                             "var answer = total(4);\n" +
                             "twice(function () { answer = answer + 1; });\n" +
                             "try {\n" +
                             "  throw new TypeError(\"bad \" + answer);\n" +
                             "} catch (e) {\n" +
                             "  console.log(\"caught \" + e.message);\n" +
                             "}\n" +
                             "</script></body></html>\n";
  /**
   * Milliseconds, used by both waitForSuspend and waitFor.
   */
  static final long TIMEOUT = 10000;
  static final String HELPER = "function twice(f) {\n  f();\n  f();\n}\n";

  final Path dir;
  final Project project;
  final FirefoxStandIn browser;
  final VirtualFile page;
  final String url;
  XDebugSession session;

  /**
   * The files are written before openProject so that the project sees them. LocalFileSystem then
   * finds page.html, and its URL is what the session opens.
   */
  FirefoxDebugFixture(Path tempDir) throws Exception {
    dir = Files.createDirectory(tempDir.resolve("site"));
    Files.writeString(dir.resolve("page.html"), PAGE);
    Files.writeString(dir.resolve("helper.js"), HELPER);
    project = Main.openProject(dir.toFile());
    browser = new FirefoxStandIn(0);
    page = LocalFileSystem.getInstance().findFileByIoFile(dir.resolve("page.html").toFile());
    url = page.getUrl();
  }

  XLineBreakpoint<?> lineBreakpoint(String file, int line, String condition, String log, SuspendPolicy policy) {
    VirtualFile virtualFile = LocalFileSystem.getInstance().findFileByIoFile(dir.resolve(file).toFile());
    return XDebuggerManager.getInstance(project).getBreakpointManager()
      .addLineBreakpoint(new JavaScriptBreakpointType(), virtualFile, line - 1, null, condition, log, policy);
  }

  /**
   * Starts the session the way a JavaScript Debug run does: connect, then the process opens the page in
   * the browser once the breakpoints are set.
   */
  XDebugSession start() throws Exception {
    System.setProperty(FirefoxConnectionImpl.PORT_PROPERTY, String.valueOf(browser.getPort()));
    session = XDebuggerManager.getInstance(project).startSessionAndShowTab("JavaScript", null, null, false, new XDebugProcessStarter() {
      public XDebugProcess start(XDebugSession session) throws com.intellij.execution.ExecutionException {
        return new FirefoxDebugProcess(session, new DefaultDebuggableFileFinder(), FirefoxConnectionImpl.connectToFirefox(), url, false, null);
      }
    });
    return session;
  }

  /**
   * session is null until start() has run, so this can only be called after start().
   */
  FirefoxDebugProcess process() {
    return (FirefoxDebugProcess)session.getDebugProcess();
  }

  /**
   * Waits for the next pause; its top frame as shown ("square(), page.html:5").
   */
  String pause() throws InterruptedException {
    // A null context means no pause arrived within TIMEOUT, and the test then fails with the
    // console text to show what ran.
    XSuspendContext context = session.waitForSuspend(TIMEOUT);
    assertNotNull(context, "no pause; console:\n" + session.getConsoleView().getText());
    // The top frame renders itself into a SimpleColoredComponent, and the component's toString
    // gives text such as "total(), page.html:14", or just "page.html:17" for top-level code.
    SimpleColoredComponent text = new SimpleColoredComponent();
    context.getActiveExecutionStack().getTopFrame().customizePresentation(text);
    return text.toString();
  }

  /**
   * Waits for the session console to show the text.
   */
  void console(String expected) throws InterruptedException {
    assertTrue(waitFor(() -> session.getConsoleView().getText().contains(expected)), session.getConsoleView().getText());
  }

  /**
   * Waits at most TIMEOUT ms for the condition; whether it holds.
   */
  static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
    // The loop polls every 20 ms until the condition holds or the deadline passes. The last check
    // runs after the loop, so false means the condition still failed once TIMEOUT had passed.
    long end = System.currentTimeMillis() + TIMEOUT;
    while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Thread.sleep(20);
    return condition.getAsBoolean();
  }

  /**
   * Output of a "debug" command typed at the host console.
   */
  String debug(String... args) throws Exception {
    // DebugCommand writes through an autoflushing PrintStream into a buffer, and the buffer's text
    // is returned for the tests to compare.
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    new DebugCommand().run(project, Arrays.asList(args), new PrintStream(out, true));
    return out.toString();
  }

  public void close() throws Exception {
    if (session != null) session.stop();
    browser.close();
    // Breakpoints belong to the project's breakpoint manager, so each one is removed explicitly
    // before the project closes.
    for (Object breakpoint : XDebuggerManager.getInstance(project).getBreakpointManager().getAllBreakpoints()) {
      XDebuggerManager.getInstance(project).getBreakpointManager().removeBreakpoint((com.intellij.xdebugger.breakpoints.XBreakpoint<?>)breakpoint);
    }
    Main.closeProject(project);
  }
}
