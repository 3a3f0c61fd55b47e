// Stand-in for the JavaScript plug-in's PSI: the super keyword as an expression.
package com.intellij.lang.javascript.psi.ecmal4;

import com.intellij.lang.javascript.psi.JSExpression;

public interface JSSuperExpression extends JSExpression {
}
