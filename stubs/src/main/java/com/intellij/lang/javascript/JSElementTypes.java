// Stand-in for the JavaScript plug-in's element types: the composite node types of the JavaScript tree.
package com.intellij.lang.javascript;

import com.intellij.psi.tree.IElementType;

/**
 * Lists only a few of the JavaScript plugin's node types, each a plain IElementType of
 * JavascriptLanguage; the plugin also has types for statements such as if and return, which have
 * none here.
 */
public interface JSElementTypes {
  IElementType EMBEDDED_CONTENT = new IElementType("EMBEDDED_CONTENT", JavascriptLanguage.INSTANCE);
  IElementType FUNCTION_DECLARATION = new IElementType("FUNCTION_DECLARATION", JavascriptLanguage.INSTANCE);
  IElementType FUNCTION_EXPRESSION = new IElementType("FUNCTION_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType PARAMETER_LIST = new IElementType("PARAMETER_LIST", JavascriptLanguage.INSTANCE);
  IElementType FORMAL_PARAMETER = new IElementType("FORMAL_PARAMETER", JavascriptLanguage.INSTANCE);
  IElementType VAR_STATEMENT = new IElementType("VAR_STATEMENT", JavascriptLanguage.INSTANCE);
  IElementType VARIABLE = new IElementType("VARIABLE", JavascriptLanguage.INSTANCE);
  IElementType REFERENCE_EXPRESSION = new IElementType("REFERENCE_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType CALL_EXPRESSION = new IElementType("CALL_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType NEW_EXPRESSION = new IElementType("NEW_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType ARGUMENT_LIST = new IElementType("ARGUMENT_LIST", JavascriptLanguage.INSTANCE);
  IElementType ASSIGNMENT_EXPRESSION = new IElementType("ASSIGNMENT_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType DEFINITION_EXPRESSION = new IElementType("DEFINITION_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType OBJECT_LITERAL_EXPRESSION = new IElementType("OBJECT_LITERAL_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType PROPERTY = new IElementType("PROPERTY", JavascriptLanguage.INSTANCE);
  IElementType LITERAL_EXPRESSION = new IElementType("LITERAL_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType THIS_EXPRESSION = new IElementType("THIS_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType SUPER_EXPRESSION = new IElementType("SUPER_EXPRESSION", JavascriptLanguage.INSTANCE);
  IElementType BLOCK = new IElementType("BLOCK", JavascriptLanguage.INSTANCE);
}
