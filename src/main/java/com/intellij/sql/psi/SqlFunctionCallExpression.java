/*
 * Interface for function calls. It exposes the called name, the arguments and the matched function
 * definition; the argument list and the definition may be null.
 */
package com.intellij.sql.psi;

import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import org.jetbrains.annotations.Nullable;

/**
 * A function call.
 */
public interface SqlFunctionCallExpression extends SqlExpression {
  SqlReferenceExpression getNameElement();
  SqlExpression[] getParameters();
  @Nullable
  SqlExpressionList getParameterList();
  @Nullable
  SqlFunctionDefinition getFunctionDefinition();
}
