package com.intellij.sql.dialects;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlTokens;
import com.intellij.sql.psi.impl.parser.SqlParser;

import java.util.Locale;

/**
 * The grammar classes' bridge to the hand-written SqlParser running the parse: references,
 * literals, expressions, and the dialect's own query expression, data type and statement rules.
 * A failed call records what was expected, for the error messages.
 */
public class SqlGeneratedParserUtil extends GeneratedParserUtilBase {
  private static SqlParser parser() {
    // The parser of the parse in progress, as SqlParser.getCurrentParser gives it.
    return SqlParser.getCurrentParser();
  }

  private static boolean expected(PsiBuilder builder_, boolean result, String what) {
    // Records only on failure; the result comes back unchanged.
    if (!result) addVariant(builder_, what);
    return result;
  }

  /**
   * A reference of the given reference type (a variable where it is the variable reference).
   */
  public static boolean parseReference(PsiBuilder builder_, int level_, IElementType refType) {
    boolean result = parser().parseReferenceExpressionOrVariable((SqlReferenceElementType)refType);
    // A type printed as SQL_TABLE_REFERENCE is expected as <table reference>; Locale.ENGLISH keeps
    // the lowercasing free of the default locale.
    return expected(builder_, result, "<" + refType.toString().replaceFirst("^[A-Z0-9]+_", "").replace('_', ' ').toLowerCase(Locale.ENGLISH) + ">");
  }

  public static boolean parseString(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseStringLiteral(), "<string>");
  }

  public static boolean parseNumber(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseNumericLiteral(false), "<number>");
  }

  /**
   * An expression from the given precedence level up; 0 is a whole expression.
   */
  public static boolean parseSimpleExpression(PsiBuilder builder_, int level_, int priority) {
    return expected(builder_, parser().parseExpression(priority), "<expression>");
  }

  public static boolean parseIdentifier(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseIdentifierNode(), "<identifier>");
  }

  public static boolean consumeIdentifier(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().consumeIdentifierToken(), "<identifier>");
  }

  /**
   * A function call expression; allowNoParens admits functions called without parentheses.
   */
  public static boolean parseDatabaseFunction(PsiBuilder builder_, int level_, boolean allowNoParens) {
    return expected(builder_, parser().parseFunctionCallExpression(allowNoParens), "<function call>");
  }

  /**
   * The dialect's query expression rule.
   */
  public static boolean parseQueryExpression(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseQueryExpression(builder_, level_), "<query expression>");
  }

  /**
   * The dialect's data type rule.
   */
  public static boolean parseDataType(PsiBuilder builder_, int level_) {
    // A section instead of expected(): failing at its start replaces what the dialect rule
    // recorded with <data type>.
    enterErrorRecordingSection(builder_, level_, SECTION_GENERAL, "<data type>");
    boolean result = parser().parseDataType(builder_, level_);
    return exitErrorRecordingSection(builder_, level_, result, false, SECTION_GENERAL, null);
  }

  /**
   * The dialect's statement rule, for statements inside statements (routine bodies).
   */
  public static boolean parseStatement(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseSqlStatementInner(builder_, level_), "<statement>");
  }

  /**
   * { [? =] call f(...) }
   */
  public static boolean parseJdbcCall(PsiBuilder builder_, int level_) {
    // Records nothing on failure, so a missing JDBC call adds no expected item.
    return parser().parseJdbcCall();
  }

  /**
   * The target of an assignment: a column or a variable.
   */
  public static boolean parseLValue(PsiBuilder builder_, int level_) {
    return expected(builder_, parser().parseLValueExpression(), "<column>");
  }

  /**
   * Inside a statement list (a routine body): text that is no statement, up to the next ';' or
   * END, as an error.
   */
  public static boolean parseBadStatement(PsiBuilder builder_, int level_) {
    IElementType type = builder_.getTokenType();
    // Fails at end of file, ';' or END, so the statement list can end there; otherwise at least
    // one token is consumed.
    if (type == null || type == SqlTokens.SQL_END || type == SqlTokens.SQL_SEMICOLON) return false;
    // Text of the first token, taken before it is consumed, for the message.
    String text = builder_.getTokenText();
    PsiBuilder.Marker marker = builder_.mark();
    // The ';' or END stays for the caller.
    while (!builder_.eof() && builder_.getTokenType() != SqlTokens.SQL_SEMICOLON && builder_.getTokenType() != SqlTokens.SQL_END) {
      builder_.advanceLexer();
    }
    // One error element covers all the skipped tokens.
    marker.error("statement expected, got '" + text + "'");
    // True despite the error, so the statement list goes on after the bad text.
    return true;
  }
}
