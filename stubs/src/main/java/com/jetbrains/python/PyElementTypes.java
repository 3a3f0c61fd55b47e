// Stand-in for the Python plug-in's token and element types (the subset the settings reader makes).
package com.jetbrains.python;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;

/**
 * Each constant is a distinct IElementType of the Python language. NAME through COMMENT are the
 * token types that PythonLexer emits, and the others name tree nodes.
 */
public interface PyElementTypes {
  IFileElementType FILE = new IFileElementType("PY_FILE", PythonLanguage.INSTANCE);

  IElementType NAME = new IElementType("Py:IDENTIFIER", PythonLanguage.INSTANCE);
  IElementType STRING = new IElementType("Py:STRING_LITERAL", PythonLanguage.INSTANCE);
  IElementType NUMBER = new IElementType("Py:NUMBER", PythonLanguage.INSTANCE);
  IElementType OPERATOR = new IElementType("Py:OPERATOR", PythonLanguage.INSTANCE);
  IElementType EQ = new IElementType("Py:EQ", PythonLanguage.INSTANCE);
  IElementType LINE_BREAK = new IElementType("Py:LINE_BREAK", PythonLanguage.INSTANCE);
  IElementType SPACE = new IElementType("Py:SPACE", PythonLanguage.INSTANCE);
  IElementType COMMENT = new IElementType("Py:END_OF_LINE_COMMENT", PythonLanguage.INSTANCE);

  IElementType ASSIGNMENT_STATEMENT = new IElementType("Py:ASSIGNMENT_STATEMENT", PythonLanguage.INSTANCE);
  IElementType OTHER_STATEMENT = new IElementType("Py:STATEMENT", PythonLanguage.INSTANCE);
  IElementType TARGET_EXPRESSION = new IElementType("Py:TARGET_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType REFERENCE_EXPRESSION = new IElementType("Py:REFERENCE_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType STRING_LITERAL_EXPRESSION = new IElementType("Py:STRING_LITERAL_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType NUMERIC_LITERAL_EXPRESSION = new IElementType("Py:NUMERIC_LITERAL_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType CALL_EXPRESSION = new IElementType("Py:CALL_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType ARGUMENT_LIST = new IElementType("Py:ARGUMENT_LIST", PythonLanguage.INSTANCE);
  IElementType BINARY_EXPRESSION = new IElementType("Py:BINARY_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType PREFIX_EXPRESSION = new IElementType("Py:PREFIX_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType PARENTHESIZED_EXPRESSION = new IElementType("Py:PARENTHESIZED_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType SUBSCRIPTION_EXPRESSION = new IElementType("Py:SUBSCRIPTION_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType LIST_LITERAL_EXPRESSION = new IElementType("Py:LIST_LITERAL_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType DICT_LITERAL_EXPRESSION = new IElementType("Py:DICT_LITERAL_EXPRESSION", PythonLanguage.INSTANCE);
  IElementType KEY_VALUE_EXPRESSION = new IElementType("Py:KEY_VALUE_EXPRESSION", PythonLanguage.INSTANCE);
}
