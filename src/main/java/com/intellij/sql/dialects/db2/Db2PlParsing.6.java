package com.intellij.sql.dialects.db2;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Parsing rules for Db2 procedural statements. Each rule either matches and keeps its tokens, or
 * returns false with the builder back where it started. That lets callers try alternatives one
 * after another.
 */
public class Db2PlParsing {
  // [cursor_reference asensitive_insensitive? CURSOR [WITHOUT HOLD | WITH HOLD] FOR] query_expression
  static boolean for_loop_target(PsiBuilder builder_, int level_) {
    // A false result from the recursion guard ends this rule at once with no tokens consumed.
    // Every nested call passes level_ + 1, so each wrapper below adds one to the depth.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The cursor prefix is optional and always reports success. If the prefix only partly matches,
    // for example a cursor reference with no CURSOR keyword after it, it rolls itself back.
    // query_expression then starts from the original position.
    result_ = for_loop_target_0(builder_, level_ + 1);
    result_ = result_ && Db2DmlParsing.query_expression(builder_, level_ + 1);
    if (!result_) {
      // Undoes both the prefix and a partial query, so the caller sees no consumed tokens.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0")) return false;
    // The result is ignored on purpose: a missing prefix is allowed, and a failed one has already
    // restored the position.
    for_loop_target_0_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CURSOR_REFERENCE);
    // The sensitivity keyword is optional, so CURSOR may directly follow the cursor reference.
    result_ = result_ && for_loop_target_0_0_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURSOR);
    // The hold clause is optional, so CURSOR FOR is accepted as well as CURSOR WITH HOLD FOR.
    result_ = result_ && for_loop_target_0_0_3(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    if (!result_) {
      // Rolls back everything back to the cursor reference, so an incomplete prefix leaves the
      // tokens for query_expression.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_1")) return false;
    for_loop_target_0_0_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2DdlParsing.asensitive_insensitive(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3")) return false;
    for_loop_target_0_0_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean for_loop_target_0_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0")) return false;
    return for_loop_target_0_0_3_0_0(builder_, level_ + 1);
  }

  private static boolean for_loop_target_0_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = for_loop_target_0_0_3_0_0_0(builder_, level_ + 1);
    // WITH HOLD is tried only after WITHOUT HOLD has failed and been rolled back. Both branches
    // start from the same position.
    if (!result_) result_ = for_loop_target_0_0_3_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both tokens are required. A lone WITHOUT is undone by the rollback below, so nothing is left
    // half consumed.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITHOUT, Db2Types.DB2_HOLD);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean for_loop_target_0_0_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_target_0_0_3_0_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_HOLD);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // identifier
  public static boolean for_loop_variable_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "for_loop_variable_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Errors raised while parsing the identifier belong to this section. They are reported under
    // the "<for loop variable definition>" label.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<for loop variable definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    if (result_) {
      // A DB2_VARIABLE_DEFINITION node is created only when an identifier was parsed. On failure
      // no node is created and nothing is consumed.
      marker_.done(Db2Types.DB2_VARIABLE_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    // The returned value comes from exitErrorRecordingSection, not directly from parseIdentifier.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /* ********************************************************** */
  // FROM | TO
  static boolean from_to(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "from_to")) return false;
    // Fast reject before creating a marker. This check must list exactly the tokens the body can
    // start with, or valid input would be refused here.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_FROM)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_TO)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FROM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TO);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // &(LEFT_PAREN) function_param_list returns_ex_clause function_option* SQL_function_body?
  static boolean function_definition_tail(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail")) return false;
    // Lookahead only: the parenthesis is checked but not consumed, so function_param_list must
    // consume it itself.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LEFT_PAREN)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_param_list(builder_, level_ + 1);
    // Only the parameter list and the returns clause are required. The options loop and the body
    // always succeed, even when they match nothing.
    result_ = result_ && returns_ex_clause(builder_, level_ + 1);
    result_ = result_ && function_definition_tail_2(builder_, level_ + 1);
    result_ = result_ && function_definition_tail_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // function_option*
  private static boolean function_definition_tail_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Reads options until one fails. Zero options are allowed, so this rule always returns true.
    while (true) {
      if (!function_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // An option that succeeds without advancing would loop forever. The guard reports it, and
      // the loop stops after one empty match.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "function_definition_tail_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // SQL_function_body?
  private static boolean function_definition_tail_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_definition_tail_3")) return false;
    SQL_function_body(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // One routine option; the alternatives are tried in order
  static boolean function_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option")) return false;
    boolean result_ = false;
    // The first alternative that succeeds wins, so an earlier alternative matching a prefix of a
    // later one would hide it. Each alternative must leave the position unchanged when it fails,
    // so the next one sees the same tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_option_0(builder_, level_ + 1);
    if (!result_) result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = function_option_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DETERMINISTIC);
    if (!result_) result_ = function_option_4(builder_, level_ + 1);
    if (!result_) result_ = function_option_5(builder_, level_ + 1);
    if (!result_) result_ = function_option_6(builder_, level_ + 1);
    if (!result_) result_ = function_option_7(builder_, level_ + 1);
    if (!result_) result_ = function_option_8(builder_, level_ + 1);
    if (!result_) result_ = function_option_9(builder_, level_ + 1);
    if (!result_) result_ = function_option_10(builder_, level_ + 1);
    if (!result_) result_ = function_option_11(builder_, level_ + 1);
    if (!result_) result_ = function_option_12(builder_, level_ + 1);
    // A bare SQL keyword here is separate from LANGUAGE SQL, which the first alternative handles.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = function_option_14(builder_, level_ + 1);
    if (!result_) result_ = function_option_15(builder_, level_ + 1);
    if (!result_) result_ = function_option_16(builder_, level_ + 1);
    if (!result_) result_ = function_option_17(builder_, level_ + 1);
    if (!result_) result_ = function_option_18(builder_, level_ + 1);
    if (!result_) result_ = function_option_19(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBINFO);
    if (!result_) result_ = function_option_21(builder_, level_ + 1);
    if (!result_) result_ = function_option_22(builder_, level_ + 1);
    if (!result_) result_ = function_option_23(builder_, level_ + 1);
    if (!result_) result_ = function_option_24(builder_, level_ + 1);
    if (!result_) result_ = function_option_25(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // LANGUAGE (SQL | C | JAVA | CLR | OLEDB | OLE)
  private static boolean function_option_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LANGUAGE);
    // LANGUAGE with no valid language name after it fails and is rolled back. LANGUAGE alone is
    // not an option.
    result_ = result_ && function_option_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0_1")) return false;
    return function_option_0_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_C);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_JAVA);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CLR);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OLEDB);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OLE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // EXTERNAL [ACTION | NAME (string | identifier)]
  private static boolean function_option_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXTERNAL);
    // The tail is optional, so EXTERNAL alone is accepted. For EXTERNAL NAME with no string or
    // identifier after it, the NAME branch rolls back: EXTERNAL is kept and NAME is left for the
    // next option.
    result_ = result_ && function_option_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1")) return false;
    // The result is ignored on purpose, because ACTION and NAME ... are both optional after
    // EXTERNAL.
    function_option_2_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_2_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ACTION);
    if (!result_) result_ = function_option_2_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NAME must be followed by a string or an identifier. Otherwise this branch fails and NAME is
    // given back.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NAME);
    result_ = result_ && function_option_2_1_0_1_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_2_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1_1")) return false;
    return function_option_2_1_0_1_1_0(builder_, level_ + 1);
  }

  // string | identifier
  private static boolean function_option_2_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_2_1_0_1_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A string literal is tried before an identifier.
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // STATIC DISPATCH
  private static boolean function_option_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_STATIC, Db2Types.DB2_DISPATCH);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // RETURNS NULL ON NULL INPUT
  private static boolean function_option_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // All five tokens must appear in this exact order, with NULL twice. A partial match such as
    // RETURNS NULL is rolled back whole.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RETURNS, Db2Types.DB2_NULL,
        Db2Types.DB2_ON, Db2Types.DB2_NULL, Db2Types.DB2_INPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NULL CALL
  private static boolean function_option_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_6")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Matches NULL CALL without a leading NOT. The negated form is handled under NOT in
    // function_option_8.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NULL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CALLED ON NULL INPUT
  private static boolean function_option_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CALLED, Db2Types.DB2_ON,
        Db2Types.DB2_NULL, Db2Types.DB2_INPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NOT (NULL CALL | DETERMINISTIC | FENCED THREADSAFE?)
  private static boolean function_option_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NOT commits nothing by itself. If none of the three continuations follows, NOT is rolled
    // back and later options can still try it.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NOT);
    result_ = result_ && function_option_8_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1")) return false;
    return function_option_8_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_8_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NULL CALL, DETERMINISTIC and FENCED are tried in that order after NOT. They begin with
    // different tokens, so at most one can match.
    result_ = function_option_8_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DETERMINISTIC);
    if (!result_) result_ = function_option_8_1_0_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NULL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FENCED);
    // THREADSAFE is optional, so NOT FENCED alone is accepted.
    result_ = result_ && function_option_8_1_0_2_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_8_1_0_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_8_1_0_2_1")) return false;
    // The result is ignored on purpose: a missing THREADSAFE is not an error.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THREADSAFE);
    return true;
  }

}
