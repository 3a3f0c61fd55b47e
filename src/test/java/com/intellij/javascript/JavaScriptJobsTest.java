/*
 * Runs JavaScript editor jobs as host commands on files in a temp project: file structure, quote
 * typing, dojoType reference resolving, predefined libraries, refactoring availability and change
 * signature. Each test writes its files first, and the first run() then opens the project. Offsets
 * are character positions into PAGE or a.js.
 */
package com.intellij.javascript;

import com.intellij.idea.Main;
import com.intellij.openapi.project.Project;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

// The JavaScript jobs through the host: plugin.xml registration, a project on disk, a command.
class JavaScriptJobsTest {
  /**
   * hello declares a local greeting and counter is a global. The div's dojoType value "a.b.C" is
   * what the resolve test points into.
   */
  static final String PAGE = "<html><head><script>\nfunction hello(name) { var greeting = \"Hi \" + name; }\nvar counter = 0;\n" +
                             "</script></head><body><div dojoType=\"a.b.C\" id=\"x\"></div></body></html>";
  @TempDir Path dir;
  Project project;

  String run(String... command) throws Exception {
    // The project opens on the first run() of each test, after that test has written its files.
    // close() skips tests that never ran a command.
    if (project == null) project = Main.openProject(dir.toFile());
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Main.runCommand(project, command[0], Arrays.asList(command).subList(1, command.length), new PrintStream(out, true));
    return out.toString();
  }

  @AfterEach
  void close() {
    if (project != null) Main.closeProject(project);
  }

  @Test
  void scriptTagShowsItsDeclarationsAndQuotesAreHandled() throws Exception {
    Files.writeString(dir.resolve("page.html"), PAGE);
    assertTrue(run("structure", "page.html").contains("script\n        hello(name)\n          greeting\n        counter\n"));
    // The offset of "\"Hi \"" plus 4 is its closing quote, so typing a quote there steps over it.
    // At the start of "var counter" there is no string, so a quote is inserted.
    int closing = PAGE.indexOf("\"Hi \"") + 4;
    assertTrue(run("quote", "page.html", "" + closing).contains("typing \": step over"));
    assertTrue(run("quote", "page.html", "" + PAGE.indexOf("var counter")).contains("typing \": insert\n"));
  }

  @Test
  void dojoTypeSegmentsResolveToTheirDeclarations() throws Exception {
    Files.writeString(dir.resolve("page.html"), PAGE);
    Files.writeString(dir.resolve("a.js"), "var a = {};\na.b = {};\na.b.C = function() {};\n");
    // value points at "a" in "a.b.C" and value + 4 at "C". The answers give a.js offsets: 4 is the
    // name in "var a" and 22 is where the "a.b.C" assignment line starts.
    int value = PAGE.indexOf("a.b.C");
    assertEquals("a -> Variable a a.js:4\n", run("resolve", "page.html", "" + value));
    assertEquals("C -> DefinitionExpression C a.js:22\n", run("resolve", "page.html", "" + (value + 4)));
  }

  @Test
  void predefinedLibraryFilesAreFoundAndTagged() throws Exception {
    String out = run("predefined");
    assertTrue(out.contains("JSIndexedRootProvider (library type JavaScript"), out);
    assertTrue(out.contains("  DOM.js  [tagged]\n  ECMAScript.js2  [tagged]\n  ECMAScript_Additional.js2\n"), out);
  }

  @Test
  void inPlaceRenameIsOfferedForLocalsOnly() throws Exception {
    Files.writeString(dir.resolve("a.js"), "function foo() { var x = 1; }");
    // Offset 10 falls inside the global function name foo and offset 21 on the local x. Only the
    // local is offered in-place rename.
    String global = run("refactorings", "a.js", "10"), local = run("refactorings", "a.js", "21");
    assertTrue(global.contains("safe delete: yes\nin-place rename: no\n") && global.contains("JSExtractFunctionHandler"), global);
    assertTrue(local.contains("element: Variable x") && local.contains("in-place rename: yes"), local);
  }

  @Test
  void changeSignatureAtACallRewritesDeclarationAndCalls() throws Exception {
    Files.writeString(dir.resolve("a.js"), "function foo(a, b) { return a + b; }\nfoo(1, 2);\nvar x = foo(3, 4);\nfoo(!w, null);\n");
    // Offset 40 is the "(" of the call foo(1, 2). "b,a,+c=0" swaps the two parameters and adds c
    // with 0 passed at each call, so foo(!w, null) becomes foo(null, !w, 0).
    String out = run("changesig", "a.js", "40", "params=b,a,+c=0");
    assertTrue(out.contains("Signature: function foo(b, a, c)\n"), out);
    assertTrue(out.endsWith("function foo(b, a, c) { return a + b; }\nfoo(2, 1, 0);\nvar x = foo(4, 3, 0);\nfoo(null, !w, 0);\n"), out);
  }
}
