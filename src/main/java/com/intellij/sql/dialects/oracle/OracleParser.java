/*
 * Oracle SQL parser that plugs Oracle rules into the shared SqlParser. Statements, queries and
 * data types are handed to the Oracle generated parsers. Overridden hooks add Oracle literals,
 * comparison and LIKE operators, AT TIME ZONE, dotted parameter references and an aggregate or
 * analytic tail after function calls. columnReferenceParsed rewraps the builder's latest done
 * marker for join, MULTISET and named-parameter forms, so it relies on that marker being the
 * column just parsed.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lang.pratt.MutableMarker;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.common.SqlGeneratedParser;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.parser.SqlParser;

import org.jetbrains.annotations.Nullable;

public class OracleParser extends SqlParser {
  public OracleParser() {
    super(OracleDialect.INSTANCE);

    // Division is the only one of the three operators for which shouldRevertOperator answers true.
    registerOpParser(new BinaryOpParser(SQL_OP_MUL, SQL_OP_DIV, SqlTokens.SQL_OP_MODULO) {
      @Override
      protected boolean shouldRevertOperator(IElementType operator) {
        return operator == SQL_OP_DIV;
      }
    });
  }

  public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
    return OraGeneratedParser.statement(builder, level);  
  }

  public boolean parseQueryExpression(PsiBuilder builder, int level) {
    return OraDmlParsing.query_expression(builder, level);
  }

  @Override
  public boolean parseDataType(PsiBuilder builder, int level) {
    return OraDdlParsing.type_element(builder, level);
  }

  @Override protected boolean allowNoopStringConcatenation(boolean first) { 
    return false; 
  }

  @Override
  public void parseJdbcProcedureCallBody() {
    // When a parameter or variable reference is committed at the start, an = or := after it is
    // consumed; the function call expression is parsed either way.
    if (parseParameterOrVariableReference(true).isCommitted()) {
      consumeOneOfTokens(SQL_OP_EQ, SQL_OP_ASSIGN);
    }
    
    SqlGeneratedParser.database_function_call_expression(getContext().getBuilder(), 0);
  }

  public IElementType parseLiteralOther() {
    // ORA_NAN or ORA_INFINITE give SQL_SPECIAL_LITERAL; any other token falls back to the base
    // literal parsing.
    if (consumeOneOfTokens(true, OracleOptionalKeywords.ORA_NAN, OracleOptionalKeywords.ORA_INFINITE) != null) return SQL_SPECIAL_LITERAL;
    return super.parseLiteralOther();
  }

  @Override
  public IElementType parseAtTimeZoneExpression() {
    // Without AT, nothing is consumed and null is returned. AT LOCAL gives a unary expression, and
    // AT TIME ZONE plus a value gives a binary one. AT followed by neither returns null with AT
    // already consumed.
    if (!consumeOptionalToken(SQL_AT)) return null;

    IElementType type = consumeOneOfTokens(SQL_LOCAL, SQL_TIME);
    if (type == SQL_LOCAL) {
      return SQL_UNARY_EXPRESSION;
    }
    else if (type == SQL_TIME) {
      consumeToken(SQL_ZONE);
      parseValueExpression(false);
      return SQL_BINARY_EXPRESSION;
    }
    else {
      return null;
    }
  }

  @Nullable
  protected IElementType consumeComparisonOperatorToken() {
    // Base comparison operators take priority; the three SQL_OP_NEQ*_WS tokens are tried only when
    // none of them matches.
    IElementType op = super.consumeComparisonOperatorToken();
    if (op != null) return op;
    

    return consumeOneOfTokens(true, SQL_OP_NEQ_WS, SQL_OP_NEQ2_WS, SQL_OP_NEQ3_WS);
  }

  protected void parseParameterReferenceInner(MutableMarker marker, final IElementType paramToken) {
    super.parseParameterReferenceInner(marker, paramToken);
    // A period after the parameter retypes it as a variable reference. A new marker preceding it
    // closes after the identifier, so :rec.col gives a column reference wrapping the variable, the
    // period and col.
    if (nextTokenIs(SQL_PERIOD)) {
      marker.finish(SQL_VARIABLE_REFERENCE);
      consumeToken(SQL_PERIOD);

      MutableMarker columnMarker = marker.precede();
      parseIdentifier(false);
      columnMarker.finish(SQL_COLUMN_REFERENCE);
    }
  }

  protected void columnReferenceParsed() {
    if (consumeOptionalToken(ORA_OP_JOIN)) {
      ((PsiBuilder.Marker)getContext().getBuilder().getLatestDoneMarker()).precede().done(SQL_UNARY_EXPRESSION);
    }
    else if (consumeOptionalToken(OracleOptionalKeywords.ORA_MULTISET)) {
      // Taken right after MULTISET is consumed and before parseReferenceExpression adds newer done
      // markers, so it is still the column node. That node becomes the left table reference, and a
      // binary expression later wraps both operands.
      LighterASTNode marker = getContext().getBuilder().getLatestDoneMarker();
      
      if (consumeOneOfTokens(OracleOptionalKeywords.ORA_UNION, OracleOptionalKeywords.ORA_EXCEPT, OracleOptionalKeywords.ORA_INTERSECT) != null) {
        consumeOneOfTokens(true, OracleOptionalKeywords.ORA_DISTINCT, OracleOptionalKeywords.ORA_ALL);
      }
      
      ((PsiBuilderImpl.ProductionMarker)marker).remapTokenType(SQL_TABLE_REFERENCE);
      parseReferenceExpression(SQL_TABLE_REFERENCE);

      ((PsiBuilder.Marker)marker).precede().done(SQL_BINARY_EXPRESSION);
    }
    else if (consumeOptionalToken(ORA_OP_NAMED_PARAM_BINDING)) {
      // The finished column is retyped as the parameter name. A lone question mark becomes its own
      // parameter reference node; otherwise any value expression is parsed. A named parameter
      // value node then wraps both name and value.
      LighterASTNode marker = getContext().getBuilder().getLatestDoneMarker();
      ((PsiBuilderImpl.ProductionMarker)marker).remapTokenType(SQL_PARAMETER_REFERENCE);

      if (nextTokenIs(SQL_QUESTION_MARK)) {
        PsiBuilder builder = getContext().getBuilder();
        PsiBuilder.Marker valueMark = builder.mark();
        builder.advanceLexer();
        valueMark.done(SQL_PARAMETER_REFERENCE);
      }
      else {
        parseValueExpression(false);
      }
      
      ((PsiBuilder.Marker)marker).precede().done(SQL_NAMED_PARAMETER_VALUE);
    }
  }

  @Nullable
  public IElementType consumeLikeMatchOverlapsOperatorToken() {
    if (consumeOneOfTokens(true, OracleOptionalKeywords.ORA_LIKE, OracleOptionalKeywords.ORA_LIKEC,
                           OracleOptionalKeywords.ORA_LIKE2, OracleOptionalKeywords.ORA_LIKE4) != null) {
      // All four LIKE variants are reported as ORA_LIKE, so callers see one operator type.
      return OracleOptionalKeywords.ORA_LIKE;
    }
    
    return super.consumeLikeMatchOverlapsOperatorToken();
  }

  @Override
  public boolean parseFunctionParametersAndParens(String functionName,
                                                  SqlFunctionDefinition definition,
                                                  SqlLanguageDialect dialect,
                                                  boolean allowNoParens) {
    // The aggregate or analytic tail is parsed only after the base parser has accepted the
    // parameters and parentheses.
    if (super.parseFunctionParametersAndParens(functionName, definition, dialect, allowNoParens)) {
      parseAnalyticAggregateFunctionTail(getContext().getBuilder(), definition);
      return true;
    }
    else {
      return false;
    }
  }

  /**
   * Driven by the definition's dialect attributes: aggregate set to "true" adds aggregate_clause,
   * and analytic set to "true" adds keep_clause then analytic_clause. A function with both gets
   * all three clauses in that order, while a null definition or a missing attribute adds nothing.
   */
  public static void parseAnalyticAggregateFunctionTail(PsiBuilder builder, SqlFunctionDefinition definition) {
    if (definition == null) return;

    if ("true".equals(definition.getDialectAttribute("aggregate"))) {
      OraGeneratedParser.aggregate_clause(builder, 0);
    }

    if ("true".equals(definition.getDialectAttribute("analytic"))) {
      OraGeneratedParser.keep_clause(builder, 0);
      OraGeneratedParser.analytic_clause(builder, 0);
    }
  }
}
