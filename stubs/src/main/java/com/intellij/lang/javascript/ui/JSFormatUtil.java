// Stand-in for the JavaScript plug-in's formatting of functions and visibilities for messages and trees.
package com.intellij.lang.javascript.ui;

import com.intellij.lang.javascript.psi.JSFunction;
import com.intellij.lang.javascript.psi.JSParameter;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeList;
import com.intellij.lang.javascript.psi.ecmal4.JSAttributeListOwner;
import com.intellij.psi.PsiElement;

import java.util.Locale;

public class JSFormatUtil {
  /** "name(a, b)"; the option bits of the host pick what to show, and this host shows name and parameters. */
  public static String formatMethod(JSFunction function, int options, int parameterOptions) {
    StringBuilder text = new StringBuilder(String.valueOf(function.getName())).append('(');
    JSParameter[] parameters = function.getParameterList() == null ? new JSParameter[0] : function.getParameterList().getParameters();
    for (int i = 0; i < parameters.length; i++) text.append(i > 0 ? ", " : "").append(parameters[i].getName());
    return text.append(')').toString();
  }

  public static String formatMethod(JSFunction function, int options, int parameterOptions, int maxParameters, Object substitutor) {
    return formatMethod(function, options, parameterOptions);
  }

  public static String formatVisibility(JSAttributeList.AccessType accessType) {
    return accessType == JSAttributeList.AccessType.PACKAGE_LOCAL ? "package local" : accessType.name().toLowerCase(Locale.ENGLISH);
  }

  public static String formatVisibility(PsiElement element) {
    JSAttributeList list = element instanceof JSAttributeListOwner ? ((JSAttributeListOwner)element).getAttributeList() : null;
    return formatVisibility(list != null ? list.getAccessType() : JSAttributeList.AccessType.PACKAGE_LOCAL);
  }
}
