/*
 * Drives one Firefox debug session per test through FirefoxDebugFixture: breakpoints, stepping,
 * stack frames, variables, evaluation and page source, each checked against page.html as run by
 * the FirefoxStandIn browser. The expected numbers follow from the page's loop: total(4) adds the
 * squares 0+1+4+9.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.javascript.debugger.breakpoints.JavaScriptExceptionBreakpointProperties;
import com.intellij.javascript.debugger.breakpoints.JavaScriptExceptionBreakpointType;
import com.intellij.javascript.debugger.settings.JSDebuggerSettings;
import com.intellij.xdebugger.XDebuggerManager;
import com.intellij.xdebugger.breakpoints.SuspendPolicy;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;

import static org.junit.jupiter.api.Assertions.*;

/**
 * Each job of the debugger typed at the host console, answered by the browser stand-in running the page.
 */
class FirefoxDebugProcessTest {
  @TempDir Path dir;

  @Test
  void lineBreakpointsWithConditionAndLogAndExceptionBreakpoints() throws Exception {
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      // With n == 2, the session stops on the third call of square (i = 2), so eval of n gives 2.
      XLineBreakpoint<?> conditional = f.lineBreakpoint("page.html", 5, "n == 2", null, SuspendPolicy.ALL);
      // The SuspendPolicy.NONE log breakpoint never pauses; it writes "Breakpoint reached:
      // page.html:14" and the evaluated "sum=14" to the console.
      f.lineBreakpoint("page.html", 14, null, "'sum=' + sum", SuspendPolicy.NONE);
      XLineBreakpoint<?> noCode = f.lineBreakpoint("page.html", 13, null, null, SuspendPolicy.ALL);
      XDebuggerManager.getInstance(f.project).getBreakpointManager()
        .addBreakpoint(new JavaScriptExceptionBreakpointType(), new JavaScriptExceptionBreakpointProperties("TypeError"));
      f.start();
      assertEquals("square(), page.html:5", f.pause());
      assertEquals("2 (db_primitive.png)\n", f.debug("eval", "n"));
      assertEquals("db_verified_breakpoint.png", String.valueOf(conditional.getIcon()));
      assertEquals("No code at line 13", noCode.getErrorMessage());
      f.session.resume();
      assertEquals("page.html:20", f.pause());
      f.console("Breakpoint reached: page.html:14\nsum=14\n");
    }
  }

  @Test
  void pauseStepsSmartStepRunToPositionAndResume() throws Exception {
    JSDebuggerSettings.getInstance().getState().getSteppingFilters().put("helper.js", true);
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      f.start();
      f.console("caught bad 16");
      f.session.pause();
      f.debug("reload");
      assertEquals("page.html:17", f.pause());
      f.session.stepInto();
      assertEquals("total(), page.html:9", f.pause());
      for (int line = 10; line <= 12; line++) {
        f.session.stepOver();
        assertEquals("total(), page.html:" + line, f.pause());
      }
      assertEquals("calls on the line: \n  square()\n", f.debug("smart"));
      f.debug("smart", "square");
      assertEquals("square(), page.html:5", f.pause());
      f.session.stepOut();
      assertEquals("total(), page.html:11", f.pause());
      f.debug("runto", "page.html", "14");
      assertEquals("total(), page.html:14", f.pause());
      f.session.stepOut();
      assertEquals("page.html:18", f.pause());
      f.debug("filter", "helper.js", "off");
      f.session.stepInto();
      assertEquals("twice(), helper.js:2", f.pause());
      f.session.resume();
      f.console("helper.js:2\ncaught bad 16\n");
    }
    finally {
      JSDebuggerSettings.getInstance().getState().getSteppingFilters().clear();
    }
  }

  @Test
  void stackFramesAndAFrameInAFileTheEditorCannotFind() throws Exception {
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      f.lineBreakpoint("page.html", 5, "n == 2", null, SuspendPolicy.ALL);
      f.lineBreakpoint("page.html", 18, null, null, SuspendPolicy.ALL);
      f.start();
      f.pause();
      assertEquals("#0 square(), page.html:5\n#1 total(), page.html:12\n#2 page.html:17\n", f.debug("frames"));
      f.session.resume();
      assertEquals("page.html:18", f.pause());
      // helper.js is deleted before stepping into twice, so the frame names a file the editor
      // cannot find: it is shown as the full file URL between exclamation marks, and the frame
      // below still reads "#1 page.html:18".
      Files.delete(f.dir.resolve("helper.js"));
      f.session.stepInto();
      assertEquals("twice(), !file://" + f.page.getParent().getPath() + "/helper.js:2!", f.pause());
      assertEquals("#1 page.html:18\n", f.debug("frames").split("\n", 2)[1]);
    }
  }

  @Test
  void variablesAndExpandedObjects() throws Exception {
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      f.lineBreakpoint("page.html", 14, null, null, SuspendPolicy.ALL);
      f.start();
      assertEquals("total(), page.html:14", f.pause());
      assertEquals("limit = 4 (db_primitive.png)\ni = 4 (db_primitive.png)\nsum = 14 (db_primitive.png)\ninfo = [object Object] {...} (value.png)\n",
                   f.debug("vars"));
      String info = f.debug("expand", "info");
      assertTrue(info.startsWith("name = \"loop\" (db_primitive.png)\ninner = [object Object] {...} (value.png)\n"), info);
      // The 150-character text value is shown cut to its first 20 repeats of "long " (100
      // characters) followed by "...". The "full" command returns all 30 repeats.
      assertTrue(info.contains("text = \"" + "long ".repeat(20) + "\"... (db_primitive.png)\n"), info);
      assertTrue(info.endsWith("page = [object HTMLDocument] {...} (dom.png)\n"), info);
      assertEquals("depth = 2 (db_primitive.png)\n", f.debug("expand", "info.inner"));
      assertEquals("long ".repeat(30) + "\n", f.debug("full", "info.text"));
      // Turning the DOM view off hides info.page, and presenting objects by their name property
      // shows info as {name: loop}. finally restores both settings, since they are global.
      f.debug("view", "dom", "off");
      f.debug("present", "name", "missing");
      assertTrue(f.debug("vars").contains("info = {name: loop} {...} (value.png)\n"));
      assertFalse(f.debug("expand", "info").contains("page ="));
    }
    finally {
      JSDebuggerSettings.getInstance().getState().setShowDOMProperties(true);
      JSDebuggerSettings.getInstance().getState().getObjectPresentation().setEnabled(false);
    }
  }

  @Test
  void evaluateSetValueAndMarkObject() throws Exception {
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      f.lineBreakpoint("page.html", 5, "n == 2", null, SuspendPolicy.ALL);
      f.lineBreakpoint("page.html", 14, null, null, SuspendPolicy.ALL);
      f.start();
      f.pause();
      // The session is stopped in square with n = 2, so n * 10 is 20. Frame 1 is total with limit
      // = 4 and sum = 0+1 = 1, so limit * 10 + sum + 1 = 40 + 1 + 1 = 42.
      assertEquals("20 (db_primitive.png)\n", f.debug("eval", "n * 10"));
      assertEquals("42 (db_primitive.png)\n", f.debug("eval", "1", "limit * 10 + sum + 1"));
      assertTrue(f.debug("eval", "missing + 1").startsWith("error: ReferenceError"));
      // Setting n from an undefined name fails with a ReferenceError. Setting it to 7 makes that
      // call return 49, so the final sum is 0+1+49+9 = 59.
      assertTrue(f.debug("set", "n", "missing").startsWith("error: ReferenceError"));
      assertEquals("set\n", f.debug("set", "n", "7"));
      assertEquals("info marked 0\n", f.debug("mark", "1", "info"));
      f.session.resume();
      assertEquals("total(), page.html:14", f.pause());
      assertTrue(f.debug("vars").contains("info = [object Object] {...} (value.png) [mark 0]\n"));
      f.session.resume();
      f.console("sum is 59");
    }
  }

  @Test
  void pageSourceFromTheBrowser() throws Exception {
    try (FirefoxDebugFixture f = new FirefoxDebugFixture(dir)) {
      // The test waits until the page has finished running before asking for its source, which
      // must equal PAGE exactly, labelled with the page URL and "(HTML)".
      f.start();
      f.console("caught");
      assertEquals(f.url + " (HTML):\n" + FirefoxDebugFixture.PAGE + "\n", f.debug("source"));
    }
  }
}
