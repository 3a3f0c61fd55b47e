package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;

import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_LABEL_REFERENCE;

/**
 * Parser rules of the DB2 procedural language.
 */
public class Db2PlParsing {

  public static boolean repeat_loop_statement(PsiBuilder builder_, int level_) {
    // A false from the recursion guard ends this rule as a non-match, with nothing consumed.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repeat_loop_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_REPEAT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // This is the offset where the statement starts, compared below with the start of the latest
    // finished node.
    int start_ = builder_.getCurrentOffset();

    PsiBuilder.Marker marker_ = builder_.mark();
    // The matching exit call below is reached on every path after this point, so the
    // error-recording section is always closed.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_REPEAT);
    // The statement pins on the REPEAT keyword: from here on, failures become errors inside the
    // node instead of a rollback.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, block_statement_list(builder_, level_ + 1));
    // The part's parse runs before the check on result_, so UNTIL, the condition, END REPEAT and
    // the label are each still tried after an earlier part failed. Each failure reports its own
    // error. Swapping the operands would stop at the first error.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, DB2_UNTIL)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeTokens(builder_, -1, DB2_END, DB2_REPEAT)) && result_;
    result_ = pinned_ && repeat_loop_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If the node finished last already starts at this offset and is this statement type or
    // extends it, the outer marker is dropped rather than closed, so the same text is not wrapped
    // twice in a DB2_REPEAT_LOOP_STATEMENT.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_REPEAT_LOOP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_REPEAT_LOOP_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Once REPEAT is consumed the rule counts as matched even if later parts failed, so callers do
    // not roll back and try other statement kinds.
    return result_ || pinned_;
  }

  /**
   * The trailing label after END REPEAT is optional. The parse result is ignored, and this returns
   * true unless the recursion guard fails.
   */
  private static boolean repeat_loop_statement_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repeat_loop_statement_6")) return false;
    SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SQL_LABEL_REFERENCE);
    return true;
  }

  static boolean return_codes_declaration(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration")) return false;
    // This is a cheap lookahead. Without one of the two leading keywords, the rule fails without
    // creating a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_SQLCODE)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_SQLSTATE)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The SQLSTATE form is tried first, then the SQLCODE form. Each starts with its own keyword,
    // so at most one can match.
    result_ = return_codes_declaration_0(builder_, level_ + 1);
    if (!result_) result_ = return_codes_declaration_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQLSTATE);
    result_ = result_ && return_codes_declaration_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_LEFT_PAREN);
    // This matches the token text literally, so only a length of 5 is accepted. CHAR(10), for
    // example, fails this branch, and then the whole declaration, because the SQLCODE branch needs
    // SQLCODE.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, "5");
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, DB2_RIGHT_PAREN);
    result_ = result_ && return_codes_declaration_0_5(builder_, level_ + 1);
    // On failure the builder goes back to the rule start, so the caller can try the next
    // alternative from the same position.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_1")) return false;
    return return_codes_declaration_0_1_0(builder_, level_ + 1);
  }

  private static boolean return_codes_declaration_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_CHARACTER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_CHAR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_5")) return false;
    return_codes_declaration_0_5_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_codes_declaration_0_5_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_0_5_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // An SQLSTATE default must be a string literal. The SQLCODE form below takes a number instead.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DEFAULT);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_SQLCODE);
    result_ = result_ && return_codes_declaration_1_1(builder_, level_ + 1);
    result_ = result_ && return_codes_declaration_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_1")) return false;
    return return_codes_declaration_1_1_0(builder_, level_ + 1);
  }

  private static boolean return_codes_declaration_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_INTEGER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_INT);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_codes_declaration_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_2")) return false;
    return_codes_declaration_1_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_codes_declaration_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_codes_declaration_1_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both DEFAULT and the number are needed. A lone DEFAULT rolls back and leaves the keyword for
    // the caller.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DEFAULT);
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean return_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_RETURN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();

    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_RETURN);
    // The returned value is optional, so this part only fails through the recursion guard, and the
    // statement is in effect pinned on RETURN alone.
    result_ = result_ && return_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // This uses the same check as in repeat_loop_statement to avoid wrapping an already finished
    // return-statement node a second time.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_RETURN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_RETURN_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean return_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1")) return false;
    return_statement_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean return_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0")) return false;
    return return_statement_1_0_0(builder_, level_ + 1);
  }

  private static boolean return_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A simple expression is tried first. Only if that fails is an optionally WITH-prefixed query
    // expression tried, and the first match wins.
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) result_ = return_statement_1_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_statement_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = return_statement_1_0_0_1_0(builder_, level_ + 1);
    result_ = result_ && Db2DmlParsing.query_expression(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean return_statement_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "return_statement_1_0_0_1_0")) return false;
    // The WITH clause is optional. Its result is ignored, so a bare query expression is also
    // accepted.
    Db2DmlParsing.with_clause(builder_, level_ + 1);
    return true;
  }

  /**
   * The node is closed as DB2_RETURNS_CLAUSE. Unlike the statements above, no check is made for an
   * already finished node at the same offset.
   */
  public static boolean returns_ex_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, DB2_RETURNS)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_RETURNS);
    // The clause pins on RETURNS, so a missing or bad type after it gives an error inside the
    // clause instead of a rollback.
    pinned_ = result_;
    result_ = result_ && returns_ex_clause_1(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(DB2_RETURNS_CLAUSE);
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean returns_ex_clause_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1")) return false;
    return returns_ex_clause_1_0(builder_, level_ + 1);
  }

  private static boolean returns_ex_clause_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The table form is tried before a single type. A single type may be followed by CAST FROM
    // <type> and then AS LOCATOR, each optional and in that order only.
    result_ = table_type_element(builder_, level_ + 1);
    if (!result_) result_ = returns_ex_clause_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DdlParsing.type_element(builder_, level_ + 1);
    result_ = result_ && returns_ex_clause_1_0_1_1(builder_, level_ + 1);
    result_ = result_ && returns_ex_clause_1_0_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_1")) return false;
    returns_ex_clause_1_0_1_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean returns_ex_clause_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The keyword pair is matched only as a whole. If the type after it fails, the marker puts
    // back both keywords.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_CAST, DB2_FROM);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean returns_ex_clause_1_0_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_2")) return false;
    returns_ex_clause_1_0_1_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean returns_ex_clause_1_0_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "returns_ex_clause_1_0_1_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, DB2_AS, DB2_LOCATOR);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * This is an identifier, optionally followed by "/" and a second identifier. A "/" with no
   * identifier after it is rolled back and left unconsumed.
   */
  static boolean server_type(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && server_type_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean server_type_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type_1")) return false;
    server_type_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean server_type_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_type_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "/");
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean server_version(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "server_version")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The alternatives are tried in this order and the first match wins, so a token that would
    // also parse as a float or number is taken as the earlier kind.
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, DB2_DOT_INTS_TOKEN);
    if (!result_) result_ = SqlGeneratedParserUtil.parseFloat(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  public static boolean simple_variable_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "simple_variable_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name is given to the error section for use in error reporting. No pin is set, so
    // failure rolls back and returns false.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<simple variable definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    // The identifier alone becomes a DB2_VARIABLE_DEFINITION node. It has no type or default part.
    if (result_) marker_.done(DB2_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

}
