/*
 * Parses PostgreSQL on top of the generic SqlParser. The constructor picks the plain or procedural
 * dialect and registers PostgreSQL operators with the expression parser. The overrides route
 * statements, queries, data types, array literals and analytic clauses to the dialect's grammar
 * rules. The plSql flag decides whether statements use the procedural grammar and whether
 * '$'-prefixed identifiers become variable references. Other overrides extend operator handling:
 * IS [NOT] DISTINCT FROM, regex and LIKE-family operators, ROW(...) constructors, and :: casts
 * after references.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.pratt.MutableMarker;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.parser.SqlParser;
import com.intellij.sql.psi.impl.parser.SqlParserContext;

import java.util.LinkedList;

import org.jetbrains.annotations.Nullable;

public class PostgresqlParser extends SqlParser {
  private final boolean myPlSql;

  public PostgresqlParser(boolean plSql) {
    super(plSql ? PostgresqlDialect.PlDialect.INSTANCE : PostgresqlDialect.INSTANCE);

    // registerExtraOpParser ties the new parser to an already known operator (SQL_TIME here,
    // SQL_OP_MUL below), whereas registerOpParser adds a parser on its own.
    registerExtraOpParser(SQL_TIME, new UnaryOpParser(true, PG_OP_FACTORIAL, PG_OP_FACTORIAL));
    registerOpParser(new BinaryOpParser(SQL_OP_BITWISE_OR, PG_OP_BITWISE_XOR));
    registerOpParser(new BinaryOpParser(SQL_OP_MUL, SQL_OP_DIV, SQL_OP_MODULO, PG_OP_EXP));
    // When the operator stack's top is PG_OP_TYPE_CAST, the right operand is parsed as a data type
    // rather than an expression. If no type parses, an empty marker is finished so the cast still
    // gets a right-hand node. Any other operand parses as a normal binary operand.
    registerExtraOpParser(SQL_OP_MUL, new BinaryOpParser(PG_OP_TYPE_CAST) {
      @Override
      protected MutableMarker parseNext(SqlParserContext context) {
        LinkedList<IElementType> stack = getContext().getStack();
        if (stack.size() > 0 && stack.getLast() == SqlTokens.PG_OP_TYPE_CAST) {
          if (parseDataType(getContext().getBuilder(), 0)) {
            return new MutableMarker(getContext().getStack(), getContext().getBuilder());
          } else {
            MutableMarker mark = getContext().mark();
            mark.finish();
            return mark;
          }
        }
        return super.parseNext(context);
      }
    });
    registerOpParser(new UnaryOpParser(SQL_OP_MINUS, SQL_OP_PLUS, PG_OP_BITWISE_NOT, PG_OP_SQRT, PG_OP_CBRT, PG_OP_ABS, PG_OP_FACTORIAL2));

    myPlSql = plSql;
  }

  @Override
  public IElementType parseLiteralOther() {
    // ARRAY followed by input the generated array_literal rule accepts yields SQL_ARRAY_LITERAL.
    // Without ARRAY, the generic literal handling runs.
    if (consumeOptionalToken(PgTypes.PG_ARRAY) && PgGeneratedParser.array_literal(getContext().getBuilder(), 0)) {
      return SQL_ARRAY_LITERAL;
    }
    else {
      return super.parseLiteralOther();
    }
  }

  @Override
  protected boolean allowNoopStringConcatenation(boolean first) {
    // Always false, whatever first is.
    return false;
  }

  @Override
  public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
    // Procedural mode sends each statement to the PL grammar, and plain mode sends it to the
    // generated statement rule.
    return myPlSql ? PgPlParsing.pl_statement(builder, level) : PgGeneratedParser.statement(builder, level);
  }

  @Override
  public boolean parseQueryExpression(PsiBuilder builder, int level) {
    return PgDmlParsing.query_expression(builder, level);
  }

  @Override
  public boolean parseDataType(PsiBuilder builder, int level) {
    return PgDdlParsing.type_element(builder, level);
  }

  @Override
  protected boolean consumeUnderscoreAndCharSpec() {
    return false;
  }

  @Override
  protected IElementType consumePostfixUnaryComparisonOperatorToken(boolean notConsumed) {
    // ISNULL is the only postfix comparison recognized here, and only when notConsumed is false.
    // When notConsumed is true, null is returned and nothing is consumed.
    return notConsumed ? null : consumeOptionalToken(PostgresqlReservedKeywords.PG_ISNULL) ? PostgresqlReservedKeywords.PG_ISNULL : null;
  }

  @Override
  @Nullable
  protected IElementType consumeComparisonOperatorToken() {
    // An optional NOT and an optional DISTINCT FROM are consumed after IS while the result stays
    // SQL_IS, so "a IS NOT DISTINCT FROM b" parses as an IS comparison. When the generic parser
    // finds no operator, the two regex operators are tried.
    IElementType op = super.consumeComparisonOperatorToken();
    if (op == SQL_IS) {
      consumeOptionalToken(SQL_NOT) ;
      if (consumeOptionalToken(SQL_DISTINCT)) {
        consumeToken(SQL_FROM);
      }
    }

    return op != null ? op : consumeOneOfTokens(true, PG_OP_REGEXP_LIKE, PG_OP_REGEXP_ILIKE);
  }

  @Override
  public IElementType consumeLikeMatchOverlapsOperatorToken() {
    // LIKE, ILIKE, SIMILAR TO and the containment and overlap operators all return SQL_LIKE, so
    // the caller builds one node kind for them; "x ILIKE 'a%'" yields SQL_LIKE. Only the
    // regex-like operator keeps its own type. SIMILAR consumes a following TO.
    IElementType type = consumeOneOfTokens(true, PgTypes.PG_LIKE, PgTypes.PG_ILIKE, PgTypes.PG_SIMILAR, PG_OP_REGEXP_LIKE, PG_OP_CONTAINS, PG_OP_CONTAINED, PG_OP_OVERLAP);
    if (type == PgTypes.PG_SIMILAR) consumeToken(PgTypes.PG_TO);
    return type != null ? type == PG_OP_REGEXP_LIKE ? type : SQL_LIKE : super.consumeLikeMatchOverlapsOperatorToken();
  }

  @Override
  public boolean parseCustomParameterReference(MutableMarker marker) {
    // A dollar-quoted string in parameter position becomes a string literal. In PL mode, an
    // SQL_IDENT whose text starts with '$' becomes a variable reference.
    if (nextTokenIs(SQL_CUSTOM_LQUOTE)) {
      marker.setResultType(parseStringLiteralInner());
      return marker.getResultType() != null;
    }

    if (myPlSql && nextTokenIs(SQL_IDENT) && getContext().getBuilder().getTokenText().startsWith("$")) {
      consumeIdentifier();
      marker.setResultType(SQL_VARIABLE_REFERENCE);
      return true;
    }

    return super.parseCustomParameterReference(marker);
  }

  @Override
  public boolean parseSpecialTopPriorityExpressions() {
    // For ROW(a, b), the marker opened at ROW is completed with the parenthesized expression's
    // node type and the inner marker is dropped, so ROW joins that node. Without a successfully
    // parsed parenthesis after ROW, the builder rolls back and ROW is left to the generic parser.
    if (nextTokenIs(PgTypes.PG_ROW)) {
      PsiBuilder.Marker mark = getContext().getBuilder().mark();
      consumeToken(PgTypes.PG_ROW);
      if (nextTokenIs(SQL_LEFT_PAREN) && parseParenthesizedExpression(false, true)) {
        LighterASTNode marker = getContext().getBuilder().getLatestDoneMarker();
        mark.done(marker.getTokenType());
        ((PsiBuilder.Marker)marker).drop(); 
        return true;
      }
      mark.rollbackTo();
    }
    
    return super.parseSpecialTopPriorityExpressions();
  }

  @Override
  public SqlCompositeElementType parseIntervalLiteral() {
    // At most one leading sign is accepted; then a string must follow and a qualifier is parsed.
    // If no string follows, null is returned.
    if (!consumeOptionalToken(SQL_OP_PLUS)) {
      consumeOptionalToken(SQL_OP_MINUS);
    }
    if (consumeStringToken(false)) {
      parseIntervalQualifier(true);
      return SQL_INTERVAL_LITERAL;
    }

    return null;
  }

  @Override
  public boolean parseFunctionParametersAndParens(String functionName, SqlFunctionDefinition definition, SqlLanguageDialect dialect, boolean allowNoParens) {
    if (super.parseFunctionParametersAndParens(functionName, definition, dialect, allowNoParens)) {
      // Functions whose definition sets the dialect attribute "analytic" to "true" may be followed
      // by an analytic clause. The rule's result is ignored, so a missing clause does not fail the
      // call.
      if (definition != null && "true".equals(definition.getDialectAttribute("analytic"))) {
        PgGeneratedParser.analytic_clause(getContext().getBuilder(), 0);
      }
      return true;
    }
    return false;
  }

  /**
   * Extended reference parsing to handle quoted literals that should be interpreted as identifiers.
   */
  @Override
  protected boolean parseTypedReference(SqlReferenceElementType refType) {
    boolean result;

    final PsiBuilder builder = getContext().getBuilder();
    if (!(result = super.parseTypedReference(refType))) {
      // The fallback wraps a lone string token in an SQL_IDENTIFIER node and completes a preceding
      // marker as refType, so 'name' is accepted where a reference is expected.
      if (nextTokenIs(SQL_STRING_TOKEN)) {
        PsiBuilder.Marker mark = builder.mark();
        builder.advanceLexer();
        mark.done(SQL_IDENTIFIER);
        mark.precede().done(refType);
        result = true;
      }
    }

    // cast needs to affect the just parsed reference
    if (result && consumeOptionalToken(PG_OP_TYPE_CAST)) {
      // The latest done marker is the reference just built. Preceding it and finishing as
      // SQL_BINARY_EXPRESSION makes the reference the left operand and the parsed type the right,
      // as in col::text.
      PsiBuilder.Marker marker = (PsiBuilder.Marker) builder.getLatestDoneMarker();
      PgPlParsing.type_element_ext_inner(builder, 0);
      marker.precede().done(SQL_BINARY_EXPRESSION);
    }

    return result;
  }
}
