// Stand-in for the Python plug-in's expression PSI: one class for the expression kinds, told apart by
// element type (string, number, reference, call, binary, parenthesized, ...).
package com.jetbrains.python.psi;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.jetbrains.python.PyElementTypes;

import java.util.ArrayList;
import java.util.List;

public class PyExpressionImpl extends ASTWrapperPsiElement implements PyExpression {
  public PyExpressionImpl(ASTNode node) {
    super(node);
  }

  public boolean is(com.intellij.psi.tree.IElementType type) {
    return getNode().getElementType() == type;
  }

  /** The expressions directly inside this one (operands, qualifier, callee and arguments, items). */
  public List<PyExpression> getSubExpressions() {
    List<PyExpression> result = new ArrayList<>();
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == PyElementTypes.ARGUMENT_LIST) {
        result.addAll(((PyExpressionImpl)child.getPsi()).getSubExpressions());
      }
      else if (child.getPsi() instanceof PyExpression) {
        result.add((PyExpression)child.getPsi());
      }
    }
    return result;
  }

  /** The text of the first operator token (binary and prefix expressions). */
  public String getOperator() {
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == PyElementTypes.OPERATOR || child.getElementType() == PyElementTypes.NAME) return child.getText();
    }
    return null;
  }

  /** The value of a string literal: adjacent parts joined, prefixes and quotes removed, escapes read unless raw. */
  public String getStringValue() {
    StringBuilder sb = new StringBuilder();
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() != PyElementTypes.STRING) continue;
      String text = child.getText();
      int quote = 0;
      while (text.charAt(quote) != '\'' && text.charAt(quote) != '"') quote++;
      boolean raw = text.substring(0, quote).toLowerCase().contains("r");
      int q = text.startsWith("\"\"\"", quote) || text.startsWith("'''", quote) ? 3 : 1;
      int end = Math.max(quote + q, text.length() - q);
      sb.append(raw ? text.substring(quote + q, end) : unescape(text.substring(quote + q, end)));
    }
    return sb.toString();
  }

  private static String unescape(String s) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      if (c != '\\' || i + 1 == s.length()) {
        sb.append(c);
        continue;
      }
      char n = s.charAt(++i);
      // Only \n, \t, escaped quotes and backslashes, and line continuations are read; others such
      // as \r stay as written, where the plug-in decodes them as Python does.
      switch (n) {
        case 'n': sb.append('\n'); break;
        case 't': sb.append('\t'); break;
        case '\n': break;
        default:
          if ("\\'\"".indexOf(n) < 0) sb.append('\\');
          sb.append(n);
      }
    }
    return sb.toString();
  }
}
