// Stand-in for the Python plug-in's PyUtil: the entries of a dict literal by string key.
package com.jetbrains.python.psi;

import com.jetbrains.python.psi.impl.PyPsiUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PyUtil {
  public static Map<String, PyExpression> dictValue(PyDictLiteralExpression dict) {
    Map<String, PyExpression> result = new LinkedHashMap<>();
    for (PyKeyValueExpression element : dict.getElements()) {
      String key = PyPsiUtils.strValue(element.getKey());
      if (key != null) result.put(key, element.getValue());
    }
    return result;
  }
}
