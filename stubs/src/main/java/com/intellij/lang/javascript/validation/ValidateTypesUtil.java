// Stand-in for the JavaScript plug-in's validation: how many arguments a parameter list takes.
package com.intellij.lang.javascript.validation;

import com.intellij.lang.javascript.psi.JSParameter;
import com.intellij.openapi.util.Trinity;

public class ValidateTypesUtil {
  /** (required count, total count or Integer.MAX_VALUE with a rest parameter, has a rest parameter). */
  public static Trinity<Integer, Integer, Boolean> getMinMaxParameters(JSParameter[] parameters) {
    int min = 0;
    boolean rest = false;
    for (JSParameter parameter : parameters) {
      if (parameter.isRest()) rest = true;
      else if (parameter.getInitializerText() == null) min++;
    }
    return new Trinity<>(min, rest ? Integer.MAX_VALUE : parameters.length, rest);
  }
}
