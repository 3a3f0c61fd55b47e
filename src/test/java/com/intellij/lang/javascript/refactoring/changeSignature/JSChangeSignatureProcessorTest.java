/*
 * Tests the JavaScript change-signature processor end to end. `change` writes the text as a.js in
 * a temporary directory, opens that directory as a project, and runs the processor on the first
 * function in the file. It then returns the file's resulting text. A test dialog answers every
 * question the processor asks with the given button and records the message, so a test can check
 * both the conflict prompt and the effect of its answer. `close` resets the dialog and closes the
 * project after each test, since `change` leaves both set.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.idea.Main;
import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.jupiter.api.Assertions.*;

// The processor's rules beyond the job's reorder and add (JavaScriptJobsTest): remove and rename, the
// conflict check, propagation to a chosen caller.
class JSChangeSignatureProcessorTest {
  @TempDir Path dir;
  Project project;
  /**
   * Messages shown by the test dialog, in the order they were asked.
   */
  final List<String> questions = new ArrayList<>();

  @AfterEach
  void close() {
    Messages.setTestDialog(null);
    if (project != null) Main.closeProject(project);
  }

  /**
   * A null propagateTo equals no function name, so the propagation set stays empty and no caller
   * gets the new parameters.
   */
  String change(String text, String name, int answer, JSParameterInfo... parameters) throws Exception {
    return change(text, name, answer, null, parameters);
  }

  String change(String text, String name, int answer, String propagateTo, JSParameterInfo... parameters) throws Exception {
    Files.writeString(dir.resolve("a.js"), text);
    project = Main.openProject(dir.toFile());
    PsiFile file = Main.findPsiFile(project, "a.js");
    // The first function in tree order is the one changed, so each test puts its target function
    // first in the text.
    JSFunction function = PsiTreeUtil.findChildOfType(file, JSFunction.class);
    // The dialog must be installed before run, because the processor asks its conflict question
    // while running.
    Messages.setTestDialog(message -> {
      questions.add(message);
      return answer;
    });
    Set<JSFunction> propagate = new HashSet<>();
    for (JSFunction f : PsiTreeUtil.findChildrenOfType(file, JSFunction.class)) {
      if (f.getName().equals(propagateTo)) propagate.add(f);
    }
    // Each JSParameterInfo ends with the parameter's old index, or -1 for a new parameter. The
    // fourth argument is the value a call gets for a new parameter, as in caller(1, 0) below.
    new JSChangeSignatureProcessor(function, JSAttributeList.AccessType.PACKAGE_LOCAL, name, "", parameters, propagate).run();
    return file.getText();
  }

  @Test
  void removesAndRenames() throws Exception {
    // Old index 0 keeps parameter a under the new name x, including its use in the body. b has no
    // entry, so it is dropped from the declaration, and the argument 2 is dropped from the call.
    String result = change("function foo(a, b) { return a; }\nfoo(1, 2);", "bar", Messages.YES, new JSParameterInfo("x", "", "", "", 0));
    assertEquals("function bar(x) { return x; }\nbar(1);", result);
  }

  @Test
  void newParameterClashingWithALocalIsAConflict() throws Exception {
    String text = "function foo(a) { var c = a; return c; }\nfoo(1);";
    // The new parameter c clashes with the local var c. Answering NO cancels the change, so after
    // exactly one question the text must come back unchanged.
    assertEquals(text, change(text, "foo", Messages.NO, new JSParameterInfo("a", "", "", "", 0), new JSParameterInfo("c", "", "", "0", -1)));
    assertEquals(1, questions.size());
    assertTrue(questions.get(0).contains("There is already a variable c in function foo. It will conflict with the new parameter."), questions.get(0));
  }

  @Test
  void propagatesTheNewParameterThroughTheChosenCaller() throws Exception {
    // With caller chosen for propagation, caller also gains c and passes it on as foo(x, c). Calls
    // of caller get the value 0, as in caller(1, 0), while foo's body stays as it was.
    String result = change("function foo(a) { return a; }\nfunction caller(x) { return foo(x); }\ncaller(1);", "foo", Messages.YES, "caller",
                           new JSParameterInfo("a", "", "", "", 0), new JSParameterInfo("c", "", "", "0", -1));
    assertEquals("function foo(a, c) { return a; }\nfunction caller(x, c) { return foo(x, c); }\ncaller(1, 0);", result);
  }
}
