/*
 * Assembles the header text of an extracted JavaScript function: a prefix, the parenthesised
 * parameter list and, for ECMAScript L4, a return type. With function-expression mode it writes an
 * assignment or property entry, using findClassRef to qualify the name after the enclosing
 * function's owner; otherwise it writes a declaration, optionally with access and static
 * modifiers. Parameters come in handler order, unused ones are dropped and a reference to
 * arguments is moved to the end.
 */
package com.intellij.lang.javascript.refactoring.extractMethod;

import com.intellij.lang.javascript.flex.ImportUtils;
import com.intellij.lang.javascript.psi.JSAssignmentExpression;
import com.intellij.lang.javascript.psi.JSDefinitionExpression;
import com.intellij.lang.javascript.psi.JSExpression;
import com.intellij.lang.javascript.psi.JSFunctionExpression;
import com.intellij.lang.javascript.psi.JSReferenceExpression;
import com.intellij.lang.javascript.psi.JSVariable;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.lang.javascript.validation.fixes.BaseCreateFix;
import com.intellij.psi.PsiElement;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;
import java.util.Locale;

class ExtractedFunctionSignatureGenerator {
  public String fun(final JSExtractFunctionSettings settings, final JSExtractFunctionHandler.ContextInfo contextInfo) {
    // The parameter info is filled in from the context when the settings have none, so
    // variableOptions can be read below.
    JSExtractFunctionSettings.ParametersInfo parametersInfo = JSExtractFunctionHandler.getNotNullParametersInfo(settings.getParametersInfo(), contextInfo);

    final StringBuilder signature = new StringBuilder();

    // With the name foo, a property context gives "foo:function ", and code inside A.prototype.bar
    // = function(){...} gives "A.prototype.foo = function ".
    if (settings.makeFunctionExpression()) {
      if (!contextInfo.isPropertyContext()) {
        final PsiElement elt = findClassRef(contextInfo.anchor);
        if (elt != null) {
          signature.append(elt.getText()).append(".");
        }
      }

      signature.append(settings.getMethodName()).append(contextInfo.isPropertyContext() ? ":" : " = ").append("function ");
    } else {
      // Modifiers appear only for L4; access is written only inside a class and never for
      // package-local, and it is lowercased in the English locale so PRIVATE always becomes
      // "private", as in "private static function foo".
      if (contextInfo.ecmaL4) {
        if (contextInfo.classContext) {
          JSAttributeList.AccessType type = settings.getAccessType();
          if (type != JSAttributeList.AccessType.PACKAGE_LOCAL) {
            signature.append(type.name().toLowerCase(Locale.ENGLISH)).append(" ");
          }
        }
        if (settings.makeStatic() || BaseCreateFix.calculateStaticFromContext(contextInfo.anchor)) {
          signature.append("static ");
        }
      }
      signature.append("function ").append(settings.getMethodName());
    }

    signature.append("(");

    boolean first = true;
    List<JSVariable> parameters = JSExtractFunctionHandler.getOrderedParameters(parametersInfo);
    boolean referencesArguments = false;

    for (JSVariable variable : parameters) {
      // The arguments variable is not placed where it occurs but is remembered and written last.
      if (JSExtractFunctionHandler.isArgumentsReference(variable)) {
        referencesArguments = true;
        continue;
      }

      final JSExtractFunctionSettings.ParameterInfo parameterInfo = parametersInfo.variableOptions.get(variable);
      // A variable with no options entry is kept, and only one explicitly marked unused is
      // skipped.
      if (parameterInfo != null && !parameterInfo.used) continue;
      // The first flag makes sure a comma goes only between entries, never before the first one.
      if (!first) signature.append(", ");
      first = false;
      JSExtractFunctionHandler.appendVariable(contextInfo, signature, variable, parameterInfo);
    }

    // For example, a and b plus a use of arguments give "(a, b, ... arguments)" in L4 as a rest
    // parameter, or "(a, b, arguments)" otherwise.
    if (referencesArguments) {
      if (!first) signature.append(", ");
      if (contextInfo.ecmaL4) {
        signature.append("... ");
      }
      signature.append("arguments");
    }

    signature.append(")");

    if (contextInfo.ecmaL4) {
      // The short return type name is used unless at the anchor it is ambiguous or names a
      // different type, in which case the full returnType text is kept.
      String typeName = JSResolveUtil.getShortTypeName(contextInfo.returnType, true);
      if (ImportUtils.shortReferenceIsAmbiguousOrUnequal(typeName, contextInfo.anchor, contextInfo.returnType, true)) {
        typeName = contextInfo.returnType;
      }
      signature.append(":").append(typeName);
    }

    return signature.toString();
  }

  /**
   * Finds the nearest enclosing function expression and, when it is the right side of an
   * assignment whose left side defines a qualified reference, returns that qualifier; for
   * A.prototype.bar = function(){} this is A.prototype, and in every other case it returns null.
   */
  public static PsiElement findClassRef(final PsiElement anchor) {
    final JSFunctionExpression expression = PsiTreeUtil.getParentOfType(anchor, JSFunctionExpression.class);
    if (expression != null) {
      final PsiElement expressionParent = expression.getParent();
      if (expressionParent instanceof JSAssignmentExpression) {
        final JSExpression lOperand = ((JSAssignmentExpression)expressionParent).getLOperand();
        if (lOperand instanceof JSDefinitionExpression) {
          final JSExpression methodWeCurrentlyIn = ((JSDefinitionExpression)lOperand).getExpression();
          if (methodWeCurrentlyIn instanceof JSReferenceExpression) {
            final JSExpression qualifier = ((JSReferenceExpression)methodWeCurrentlyIn).getQualifier();
            if (qualifier != null) {
              return qualifier;
            }
          }
        }
      }
    }
    return null;
  }
}
