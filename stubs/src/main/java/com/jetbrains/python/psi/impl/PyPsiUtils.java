// Stand-in for the Python plug-in's PyPsiUtils: top-level attribute lookup and string literal values.
package com.jetbrains.python.psi.impl;

import com.jetbrains.python.PyElementTypes;
import com.jetbrains.python.psi.PyExpression;
import com.jetbrains.python.psi.PyExpressionImpl;
import com.jetbrains.python.psi.PyFile;
import com.jetbrains.python.psi.PyTargetExpression;

public class PyPsiUtils {
  public static PyTargetExpression getAttribute(PyFile file, String name) {
    return file.findTopLevelAttribute(name);
  }

  /** The value of a plain string literal, else null. */
  public static String strValue(PyExpression expression) {
    if (expression instanceof PyExpressionImpl && ((PyExpressionImpl)expression).is(PyElementTypes.STRING_LITERAL_EXPRESSION)) {
      return ((PyExpressionImpl)expression).getStringValue();
    }
    return null;
  }
}
