package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Parsing rules for DB2 procedural statements (IF, ITERATE, LEAVE, LOOP, labels) and method
 * definitions. Each rule fails fast with false when recursion_guard_ rejects the nesting level,
 * and nested calls pass level_ + 1.
 */
public class Db2PlParsing {

  // DB2_ELSEIF expression if_then_clause
  public static boolean if_elseif_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_elseif_clause")) return false;
    if (!nextTokenIs(builder_, DB2_ELSEIF)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pinned rules report errors on their own, so a pinned partial parse still builds its node and
    // returns true instead of rolling back.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ELSEIF);
    // Pins right after ELSEIF, so a bad condition or THEN part is reported and kept in this clause
    // rather than ending the loop in if_statement_3.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    // pinned_ comes first so that if_then_clause still runs after a failed condition, which lets
    // parsing carry on past it.
    result_ = pinned_ && if_then_clause(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_ELSEIF_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  //if_statement
  public static boolean if_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement")) return false;
    if (!nextTokenIs(builder_, DB2_IF)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_IF);
    result_ = result_ && parseSimpleExpression(builder_, level_ + 1, 0);
    // Pins only after IF and its condition both parse. A lone IF keyword with no usable condition
    // is rolled back.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, if_then_clause(builder_, level_ + 1));
    // Each later part runs whenever the rule is pinned, even if an earlier part failed.
    // report_error_ records the failure but does not stop the chain.
    result_ = pinned_ && report_error_(builder_, if_statement_3(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, if_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_END, DB2_IF)) && result_;
    // When a child just completed a node of this same kind at the same start offset, this marker
    // is dropped so the node is not wrapped twice. This check only happens on full success.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_IF_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (if_elseif_clause)*
  private static boolean if_statement_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement_3")) return false;
    // Zero or more ELSEIF clauses. This helper always returns true.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!if_elseif_clause(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If a clause reports success without consuming input, the loop would never end. The guard
      // reports it and stops.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "if_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // if_else_clause?
  private static boolean if_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement_4")) return false;
    // ELSE is optional, so its result is ignored.
    if_else_clause(builder_, level_ + 1);
    return true;
  }

  // DB2_THEN block_statement_list
  public static boolean if_then_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_then_clause")) return false;
    if (!nextTokenIs(builder_, DB2_THEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_THEN);
    // Pins on THEN. A missing or broken statement list still yields DB2_IF_THEN_CLAUSE.
    pinned_ = result_;
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_IF_THEN_CLAUSE);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DB2_SEARCH DB2_BY DB2_EXACT? DB2_INDEX DB2_EXTENSION index_extension_reference exploitation_rule (exploitation_rule)*
  static boolean index_exploitation(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation")) return false;
    if (!nextTokenIs(builder_, DB2_SEARCH)) return false;
    boolean result_ = false;
    // This rule has no node type of its own. On success its marker is dropped and its tokens go to
    // the caller's node. Any failure rolls back the whole clause.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_SEARCH, DB2_BY);
    result_ = result_ && index_exploitation_2(builder_, level_ + 1);
    result_ = result_ && consumeTokens(builder_, 0, DB2_INDEX, DB2_EXTENSION);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_INDEX_EXTENSION_REFERENCE);
    // At least one exploitation_rule is required. Any further ones come from index_exploitation_7.
    result_ = result_ && exploitation_rule(builder_, level_ + 1);
    result_ = result_ && index_exploitation_7(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // EXACT?
  private static boolean index_exploitation_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_2")) return false;
    consumeToken(builder_, DB2_EXACT);
    return true;
  }

  // (exploitation_rule)*
  private static boolean index_exploitation_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_7")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!index_exploitation_7_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "index_exploitation_7");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // exploitation_rule
  private static boolean index_exploitation_7_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "index_exploitation_7_0")) return false;
    boolean result_ = false;
    // Each repeat is rolled back on its own, so a half-parsed rule leaves the input where it was.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = exploitation_rule(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  //iterate_statement
  public static boolean iterate_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "iterate_statement")) return false;
    if (!nextTokenIs(builder_, DB2_ITERATE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_ITERATE);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    // Pins only after the label reference, so here pinned_ always equals result_. Without a label
    // the statement is rolled back.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_ITERATE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_ITERATE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // identifier ':'
  public static boolean label_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "label_definition")) return false;
    boolean result_ = false;
    // There is no first-token check because an identifier can begin with many token types. An
    // identifier not followed by ':' is rolled back and left to other rules.
    PsiBuilder.Marker marker_ = builder_.mark();
    // "<label definition>" is the name shown in errors for this frame.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<label definition>");
    result_ = parseIdentifier(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, ":");
    if (result_) {
      marker_.done(DB2_LABEL_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  //leave_statement
  public static boolean leave_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "leave_statement")) return false;
    if (!nextTokenIs(builder_, DB2_LEAVE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LEAVE);
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_LEAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_LEAVE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  //loop_statement
  public static boolean loop_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement")) return false;
    if (!nextTokenIs(builder_, DB2_LOOP)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_LOOP);
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    // Pins after the body, so a missing END LOOP is reported without discarding the parsed body.
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, consumeTokens(builder_, -1, DB2_END, DB2_LOOP));
    // The trailing label is optional, so this step never fails.
    result_ = pinned_ && loop_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_LOOP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(DB2_LOOP_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // SQL_LABEL_REFERENCE?
  private static boolean loop_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement_4")) return false;
    parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    return true;
  }

  //method_definition_0 DB2_METHOD DB2_METHOD_REFERENCE method_parameter_list returns_clause method_definition_5
  public static boolean method_definition(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition")) return false;
    // Lookahead: the rule can only start with METHOD or OVERRIDING. Otherwise it leaves before
    // making a marker, and the expected-token hint reads "<method definition>".
    if (!nextTokenIs(builder_, DB2_METHOD) && !nextTokenIs(builder_, DB2_OVERRIDING) &&
        replaceVariants(builder_, 2, "<method definition>")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<method definition>");
    result_ = method_definition_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_METHOD);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_METHOD_REFERENCE);
    result_ = result_ && Db2DdlParsing.method_parameter_list(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.returns_clause(builder_, level_ + 1);
    result_ = result_ && method_definition_5(builder_, level_ + 1);
    // Nothing is pinned here, so any failure, even in the trailing options, rolls back the whole
    // definition, including OVERRIDING.
    if (result_) {
      marker_.done(DB2_METHOD_DEFINITION);
    }
    else {
      marker_.rollbackTo();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // DB2_OVERRIDING?
  private static boolean method_definition_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition_0")) return false;
    consumeToken(builder_, DB2_OVERRIDING);
    return true;
  }

  // method_option*
  private static boolean method_definition_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_definition_5")) return false;
    // Zero or more options in any order. The offset check stops on an option that consumes
    // nothing.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      if (!method_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "method_definition_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // specific_synonym_definition
  // | method_option_1
  // | method_option_2
  // | method_option_3
  // | DB2_DETERMINISTIC
  // | method_option_5
  // | method_option_6
  // | method_option_7
  // | DB2_SQL
  // | method_option_9
  // | method_option_10
  // | method_option_11
  // | method_option_12
  // | method_option_13
  // | method_option_14
  // | method_option_15
  // | method_option_16
  // | method_option_17
  // | DB2_DBINFO
  static boolean method_option(PsiBuilder builder_, int level_) {
    // Ordered choice where the first alternative that succeeds wins. The marker is dropped on
    // success, so options add no node of their own.
    if (!recursion_guard_(builder_, level_, "method_option")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = method_option_1(builder_, level_ + 1);
    if (!result_) result_ = method_option_2(builder_, level_ + 1);
    if (!result_) result_ = method_option_3(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = method_option_5(builder_, level_ + 1);
    if (!result_) result_ = method_option_6(builder_, level_ + 1);
    if (!result_) result_ = method_option_7(builder_, level_ + 1);
    // A bare SQL is tried only after LANGUAGE ... has failed. "LANGUAGE SQL" is consumed whole by
    // method_option_2.
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = method_option_9(builder_, level_ + 1);
    if (!result_) result_ = method_option_10(builder_, level_ + 1);
    if (!result_) result_ = method_option_11(builder_, level_ + 1);
    if (!result_) result_ = method_option_12(builder_, level_ + 1);
    if (!result_) result_ = method_option_13(builder_, level_ + 1);
    if (!result_) result_ = method_option_14(builder_, level_ + 1);
    if (!result_) result_ = method_option_15(builder_, level_ + 1);
    if (!result_) result_ = method_option_16(builder_, level_ + 1);
    if (!result_) result_ = method_option_17(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DBINFO);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SELF DB2_AS DB2_RESULT
  private static boolean method_option_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // All three tokens must be present. A partial match such as "SELF AS" is rolled back.
    result_ = consumeTokens(builder_, 0, DB2_SELF, DB2_AS, DB2_RESULT);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_LANGUAGE method_option_2_1
  private static boolean method_option_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LANGUAGE);
    // LANGUAGE followed by anything other than C, JAVA, OLE or SQL is rolled back, and the next
    // alternative is tried from LANGUAGE again.
    result_ = result_ && method_option_2_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // method_option_2_1_0
  private static boolean method_option_2_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2_1")) return false;
    // Pass-through wrapper. It has no marker or error handling of its own.
    return method_option_2_1_0(builder_, level_ + 1);
  }

  // DB2_C | DB2_JAVA | DB2_OLE | DB2_SQL
  private static boolean method_option_2_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_2_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Only one of these tokens is consumed, and the first match ends the choice.
    result_ = consumeToken(builder_, DB2_C);
    if (!result_) result_ = consumeToken(builder_, DB2_JAVA);
    if (!result_) result_ = consumeToken(builder_, DB2_OLE);
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PARAMETER method_option_3_1
  private static boolean method_option_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_PARAMETER);
    // PARAMETER without a valid continuation is rolled back as a whole.
    result_ = result_ && method_option_3_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else {
      marker_.drop();
    }
    return result_;
  }

  // method_option_3_1_0
  private static boolean method_option_3_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "method_option_3_1")) return false;
    return method_option_3_1_0(builder_, level_ + 1);
  }

}
