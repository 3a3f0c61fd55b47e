// Stand-in for the Python plug-in's PyPathEvaluator: evaluates path-like expressions of a settings file:
// string and number literals, __file__, names bound at top level, os.path.join/dirname/abspath/realpath/
// normpath, parentheses and '+'. Anything else gives null.
package com.jetbrains.python.psi.impl;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyExpressionImpl;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyTargetExpression;

import java.io.File;
import java.util.List;

import static com.jetbrains.python.PyElementTypes.*;

public class PyPathEvaluator {
  public static String evaluate(PyExpression expression) {
    return evaluate(expression, 0);
  }

  private static String evaluate(PyExpression expression, int depth) {
    if (!(expression instanceof PyExpressionImpl) || depth > 20) return null;
    PyExpressionImpl e = (PyExpressionImpl)expression;
    List<PyExpression> parts = e.getSubExpressions();
    if (e.is(STRING_LITERAL_EXPRESSION)) return e.getStringValue();
    if (e.is(NUMERIC_LITERAL_EXPRESSION)) return e.getText();
    if (e.is(PARENTHESIZED_EXPRESSION)) return parts.size() == 1 ? evaluate(parts.get(0), depth + 1) : null;
    if (e.is(BINARY_EXPRESSION) && "+".equals(e.getOperator()) && parts.size() == 2) {
      String left = evaluate(parts.get(0), depth + 1);
      String right = evaluate(parts.get(1), depth + 1);
      return left == null || right == null ? null : left + right;
    }
    if (e.is(REFERENCE_EXPRESSION) && parts.isEmpty()) {
      PsiFile file = e.getContainingFile();
      if ("__file__".equals(e.getText())) {
        VirtualFile virtualFile = file == null ? null : file.getOriginalFile().getVirtualFile();
        return virtualFile == null ? null : virtualFile.getPath();
      }
      PyTargetExpression target = file instanceof PyFile ? ((PyFile)file).findTopLevelAttribute(e.getText()) : null;
      return target == null ? null : evaluate(target.findAssignedValue(), depth + 1);
    }
    if (e.is(CALL_EXPRESSION) && !parts.isEmpty()) {
      String callee = parts.get(0).getText().replaceAll("\\s", "");
      String[] args = new String[parts.size() - 1];
      for (int i = 0; i < args.length; i++) {
        args[i] = evaluate(parts.get(i + 1), depth + 1);
        if (args[i] == null) return null;
      }
      return call(callee, args);
    }
    return null;
  }

  private static String call(String callee, String[] args) {
    if (callee.equals("os.path.join") && args.length > 0) {
      String path = args[0];
      for (int i = 1; i < args.length; i++) {
        path = args[i].startsWith("/") || path.isEmpty() ? args[i] : path.endsWith("/") ? path + args[i] : path + "/" + args[i];
      }
      return path;
    }
    if (args.length != 1) return null;
    switch (callee) {
      case "os.path.dirname":
        int slash = args[0].lastIndexOf('/');
        return slash < 0 ? "" : slash == 0 ? "/" : args[0].substring(0, slash);
      case "os.path.abspath":
      case "os.path.realpath":
      case "os.path.normpath":
        // Unlike Python's os.path.abspath and realpath, this does not join a relative path to the
        // working directory or resolve symbolic links; it only normalizes. An empty path stays
        // empty, where Python's normpath gives '.'.
        return new File(args[0]).toPath().normalize().toString().replace(File.separatorChar, '/');
      default:
        return null;
    }
  }
}
