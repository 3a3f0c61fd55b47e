/*
 * Parses MySQL statements and expressions by extending the common SQL parser with the shared MySQL
 * dialect. The constructor adds the MySQL operators XOR, DIV, MOD and BINARY to the operator
 * parsers, and statement, query and data type parsing go to the generated MySQL rules. Overrides
 * cover DELIMITER commands, @@session and @@global variables, {d}, {t} and {ts} literals, SOUNDS
 * LIKE, REGEXP and RLIKE, MATCH ... AGAINST and ROW(...) expressions.
 */
package com.intellij.sql.dialects.mysql;

import static com.intellij.sql.psi.SqlElementTypes.*;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.pratt.MutableMarker;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.impl.parser.SqlParser;
import com.intellij.sql.psi.impl.parser.SqlParserUtil;

public class MysqlParser extends SqlParser {

  public MysqlParser() {
    super(MysqlDialect.INSTANCE);

    // XOR is added alongside the parser for SQL_OR, DIV and MOD join the multiplication operators,
    // and BINARY is a prefix operator added alongside the parser for SQL_COLLATE.
    registerExtraOpParser(SQL_OR, new BinaryOpParser(MysqlTokens.MYSQL_XOR));
    registerOpParser(new BinaryOpParser(SQL_OP_MUL, SQL_OP_DIV, SQL_OP_MODULO, MysqlTokens.MYSQL_DIV, MysqlTokens.MYSQL_MOD));
    registerOpParser(new UnaryOpParser(new IElementType[]{SQL_OP_MINUS, SQL_OP_PLUS, SQL_OP_INVERT, SQL_PRIOR, SQL_OP_NOT2}));
    registerExtraOpParser(SQL_COLLATE, new UnaryOpParser(new IElementType[]{MysqlTypes.MYSQL_BINARY}));
  }

  @Override
  public boolean allowStringsAsIdentifiers() {
    return true;
  }

  @Override
  protected boolean allowEmptyParenExpression() {
    return true;
  }

  @Override
  protected boolean allowNoopStringConcatenation(boolean first) {
    // After the first string, a delimited identifier may follow as another adjacent string;
    // otherwise the base rule decides.
    return !first && nextTokenIs(SQL_IDENT_DELIMITED) || super.allowNoopStringConcatenation(first);
  }

  @Override
  public boolean parseSqlStatementInner(PsiBuilder builder, int level) {
    // A DELIMITER command is consumed with one closing token after it and reported to the context
    // as a statement separator, never reaching the generated rules.
    if (nextTokenIs(MysqlTokens.MYSQL_DELIMITER)) {
      consumeToken(MysqlTokens.MYSQL_DELIMITER);
      consumeOneOfTokens(getStatementClosingTokens());
      getContext().statementSeparatorParsed();
      return true;
    }
    return MysqlGeneratedParser.statement(builder, level);
  }

  public boolean parseQueryExpression(PsiBuilder builder, int level) {
    return MysqlDmlParsing.query_expression(builder, level);
  }

  public boolean parseDataType(PsiBuilder builder, int level) {
    return MysqlDdlParsing.type_element(builder, level);
  }

  @Override
  public boolean parseReferenceExpressionOrVariable(SqlReferenceElementType refType) {
    // Either way, success means the marker produced for the reference was committed.
    if (refType == SQL_VARIABLE_REFERENCE) {
      return parseParameterOrVariableReference(false).isCommitted();
    }
    else {
      return parseReferenceExpressionInner(true, true, refType).isCommitted();
    }
  }

  @Override
  public boolean parseLValueExpression() {
    if (isVariableReference()) {
      return parseParameterOrVariableReference(false).isCommitted();
    }
    return super.parseLValueExpression();
  }

  @Override
  public void parseParameterReferenceInner(MutableMarker marker, IElementType parameterPrefix) {
    // For a system variable such as @@global.max_connections, the scope word and the period are
    // consumed first, and the name is parsed only when both were present.
    if (parameterPrefix == SQL_IDENT && (nextTokenTextIs("@@session") || nextTokenTextIs("@@global"))) {
      if (consumeToken(SQL_IDENT) && consumeToken(SQL_PERIOD)) parseIdentifier(false);
    }
    else {
      parseIdentifier(false);
    }
  }

  @Override
  public IElementType parseLiteralOther() {
    // After a brace, the word ts, d or t selects a timestamp, date or time literal, followed by a
    // string and a closing brace. With any other word the brace stays consumed and the base parser
    // continues from that word.
    if (consumeOptionalToken(SQL_LEFT_BRACE)) {
      String prefix = getContext().getBuilder().getTokenText();
      IElementType resultType;
      if ("ts".equals(prefix)) resultType = SQL_TIMESTAMP_LITERAL;
      else if ("d".equals(prefix)) resultType = SQL_DATE_LITERAL;
      else if ("t".equals(prefix)) resultType = SQL_TIME_LITERAL;
      else resultType = null;

      if (resultType != null) {
        getContext().getBuilder().advanceLexer();

        consumeStringToken(false);
        consumeToken(SQL_RIGHT_BRACE);

        return resultType;
      }
    }

    return super.parseLiteralOther();
  }

  @Override
  protected boolean isOperatorDoubleBarConcat() { return false; }

  @Override
  protected boolean areTimeQualifiersSupported() { return false; }

  @Override
  public IElementType consumeLikeMatchOverlapsOperatorToken() {
    // SOUNDS must be followed by LIKE, and the pair is reported as the SOUNDS operator; REGEXP and
    // RLIKE are returned as they are.
    if (consumeOptionalToken(MysqlTokens.MYSQL_SOUNDS)) {
      consumeToken(MysqlTypes.MYSQL_LIKE);
      return MysqlTokens.MYSQL_SOUNDS;
    }

    IElementType t = consumeOneOfTokens(true, new IElementType[]{MysqlTokens.MYSQL_REGEXP, MysqlTokens.MYSQL_RLIKE});
    if (t != null) return t;

    return super.consumeLikeMatchOverlapsOperatorToken();
  }

  @Override
  public boolean parseFunctionParametersAndParens(String functionName, SqlFunctionDefinition def, SqlLanguageDialect dialect, boolean forCallable) {
    // MATCH(columns) AGAINST(search) is parsed as one call: after the MATCH arguments, AGAINST is
    // parsed as a callable reference and its arguments are checked against the AGAINST definition
    // from the dialect. When AGAINST is missing, the next token is marked unexpected and the call
    // still counts as parsed.
    if (!super.parseFunctionParametersAndParens(functionName, def, dialect, forCallable)) return false;

    String againstKeyword = "AGAINST";
    if ("MATCH".equalsIgnoreCase(functionName)) {
      def = dialect.getSupportedFunctions().get("AGAINST");
      String againstToken = getContext().getBuilder().getTokenText();
      if (!"AGAINST".equalsIgnoreCase(againstToken)) {
        SqlParserUtil.markTokenAsUnexpectedAndAdvance(getContext(), againstKeyword);
        return true;
      }
      parseReferenceExpression(false, SQL_ANY_CALLABLE_REFERENCE);
      super.parseFunctionParametersAndParens(functionName, def, dialect, forCallable);
    }
    return true;
  }

  @Override
  public boolean parseSpecialTopPriorityExpressions() {
    if (nextTokenIs(MysqlTokens.MYSQL_ROW)) {
      // ROW(a, b) becomes the parenthesised expression with the ROW keyword folded in: the outer
      // marker is closed with the inner node's type and the inner marker is dropped. Without a
      // parenthesised expression the builder rolls back to before ROW and the base parser tries
      // instead.
      PsiBuilder.Marker m = getContext().getBuilder().mark();
      consumeToken(MysqlTokens.MYSQL_ROW);
      if (nextTokenIs(SQL_LEFT_PAREN) && parseParenthesizedExpression(false, true)) {
        LighterASTNode node = getContext().getBuilder().getLatestDoneMarker();
        m.done(node.getTokenType());
        ((PsiBuilder.Marker)node).drop();
        return true;
      }
      else {
        m.rollbackTo();
      }
    }
    return super.parseSpecialTopPriorityExpressions();
  }

}
