/*
 * Models a SQL function call whose children are a required name reference and an optional
 * expression list holding the arguments. getFunctionDefinition looks the name up in the dialect's
 * supported-function map. getSqlType infers the result type from the prototype that
 * SqlFunctionsUtil picks for this call. That prototype's return type is either a fixed kind or a
 * pointer to the call's own arguments.
 */
package com.intellij.sql.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.dialects.functions.SqlFunctionsUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlCounterElementType;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlExpressionList;
import com.intellij.sql.psi.SqlFunctionCallExpression;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.SqlVisitor;

import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlFunctionCallExpressionImpl extends SqlExpressionImpl implements SqlFunctionCallExpression {
  public SqlFunctionCallExpressionImpl(@NotNull final ASTNode node) {
    super(node);
  }

  @Override
  public void accept(SqlVisitor visitor) {
    visitor.visitSqlFunctionCallExpression(this);
  }

  @NotNull
  @Override
  public SqlReferenceExpression getNameElement() {
    // The name child is required, so a call node without a SqlReferenceExpression child fails here
    // instead of returning null.
    return findNotNullChildByClass(SqlReferenceExpression.class);
  }

  @Override
  @NotNull
  public SqlExpression[] getParameters() {
    SqlExpressionList paramList = getParameterList();

    // When the call has no expression list child, this returns a shared empty array rather than
    // null, so callers can loop over the result directly.
    return paramList == null ? SqlExpression.EMPTY_ARRAY : paramList.getExpressions();
  }

  @Override
  public SqlExpressionList getParameterList() {
    return (SqlExpressionList)findChildByType(SqlCompositeElementTypes.SQL_EXPRESSION_LIST);
  }

  @Override
  @NotNull
  public SqlType getSqlType() {
    // A null prototype, for example for a name the dialect does not know, gives UNKNOWN instead of
    // failing.
    SqlFunctionDefinition.Prototype prototype = SqlFunctionsUtil.chooseTheBestPrototype(this);

    if (prototype == null) return SqlType.UNKNOWN;

    SqlFunctionDefinition.Type returnType = prototype.getReturnType();

    // Fixed return kinds map directly: N to INTEGER, X to REAL and STR to STRING.
    if (returnType == SqlFunctionDefinition.N) return SqlType.INTEGER;
    if (returnType == SqlFunctionDefinition.X) return SqlType.REAL;
    if (returnType == SqlFunctionDefinition.STR) return SqlType.STRING;
    if (returnType == SqlFunctionDefinition.STR) return SqlType.STRING;

    // A ParamType return type takes the result from the arguments, and its index is 1-based. With
    // three arguments, index 2 returns the type of params[1]. Index 0 merges all argument types.
    // Any other index, such as a negative one or one past the count, falls through to UNKNOWN.
    if (returnType instanceof SqlFunctionDefinition.ParamType) {
      int index = ((SqlFunctionDefinition.ParamType)returnType).getIndex();
      SqlExpression[] params = getParameters();

      if (index > 0 && index <= params.length) {
        return params[index - 1].getSqlType();
      }
      else {
        if (index == 0) {
          SqlType curType = SqlType.UNKNOWN;

          // The first known type sets the result, and INTEGER widens to REAL when a later argument
          // is REAL. Any other mismatch is ignored. For (INTEGER, REAL, STRING) the result is
          // REAL, and for (STRING, INTEGER) it is STRING.
          for (SqlExpression param : params) {
            SqlType type = param.getSqlType();

            // An UNKNOWN argument leaves the slot open, so the next argument's type is taken in
            // its place.
            if (curType == SqlType.UNKNOWN) {
              curType = type;
            }
            else if (curType == SqlType.INTEGER && type == SqlType.REAL) {
              curType = SqlType.REAL;
            }
          }


          return curType;
        }
      }
    }

    return SqlType.UNKNOWN;
  }

  @Override
  @Nullable
  public SqlFunctionDefinition getFunctionDefinition() {
    String functionName = getNameElement().getName();

    Map<String, SqlFunctionDefinition> functions = SqlImplUtil.getSqlLanguage(this).getSupportedFunctions();

    // The name is upper-cased with the English locale, so the lookup ignores letter case and does
    // not depend on the default locale. The map keys must therefore be upper case.
    return functions.get(functionName.toUpperCase(Locale.ENGLISH));
  }

  @Nullable
  private SqlFunctionDefinition.Prototype getParsedPrototype() {
    SqlFunctionDefinition definition = getFunctionDefinition();

    if (definition == null) return null;

    SqlFunctionDefinition.Prototype[] prototypes = definition.getPrototypes();

    if (prototypes.length == 1) return prototypes[0];

    SqlCounterElementType.Element paramCounterElement = findChildByClass(SqlCounterElementType.Element.class);

    if (paramCounterElement == null) return prototypes[0];

    IElementType type = paramCounterElement.getNode().getElementType();

    if (!(type instanceof SqlCounterElementType)) return prototypes[0];

    int index = ((SqlCounterElementType)type).getI();

    assert index < prototypes.length;

    return prototypes[index];
  }

  @Override
  public DbElementType getExpectedReferenceTargetType(SqlElement referenceElement) {
    // The name is expected to resolve to any callable only when this node has more than one child,
    // such as a name followed by an argument list. A lone name falls back to the inherited
    // expectation.
    return referenceElement == getNameElement() && getFirstChild() != getLastChild() ? SqlDbElementType.ANY_CALLABLE : super.getExpectedReferenceTargetType(referenceElement);
  }
}
