package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Recursive-descent rules for Db2 procedural constructs. Every rule starts with a recursion guard
 * that fails once the nesting depth limit is reached. Every rule that can leave input
 * half-consumed opens a marker and either rolls back to it on failure or drops or completes it on
 * success.
 */
public class Db2PlParsing {
  // ( , simple_variable_definition )*
  private static boolean declare_statement_1_0_6_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Zero matches is allowed: the loop ends on the first failed iteration and the method still
    // returns true.
    while (declare_statement_1_0_6_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An iteration that succeeds without moving the offset would repeat forever, so the loop
      // reports it through the guard and stops instead.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "declare_statement_1_0_6_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // , simple_variable_definition
  private static boolean declare_statement_1_0_6_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1_0")) return false;
    return declare_statement_1_0_6_1_0_0(builder_, level_ + 1);
  }

  // , simple_variable_definition
  private static boolean declare_statement_1_0_6_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_1_0_0")) return false;
    boolean result_;
    boolean pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMA);
    // The comma pins the element. Once it is consumed, a missing or broken definition keeps the
    // consumed input, gets reported on exit and still counts as success, so the enclosing loop
    // carries on past it.
    pinned_ = result_;
    result_ = result_ && simple_variable_definition(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    // Returns false only when nothing was pinned; a pinned but incomplete match is recorded as an
    // error here rather than rolled back.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // RESULT_SET_LOCATOR VARYING | variable_definition_tail
  private static boolean declare_statement_1_0_6_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2")) return false;
    return declare_statement_1_0_6_2_0(builder_, level_ + 1);
  }

  // RESULT_SET_LOCATOR VARYING | variable_definition_tail
  private static boolean declare_statement_1_0_6_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = declare_statement_1_0_6_2_0_0(builder_, level_ + 1);
    // Tried only when RESULT_SET_LOCATOR VARYING did not match; that branch rolls itself back on
    // failure, so this one starts at the same offset.
    if (!result_) result_ = Db2DdlParsing.variable_definition_tail(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // result_set_locator varying
  private static boolean declare_statement_1_0_6_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declare_statement_1_0_6_2_0_0")) return false;
    boolean result_, pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 1, DB2_RESULT_SET_LOCATOR, DB2_VARYING);
    // The pin is the full token match, so the rollback below happens only when the tokens did not
    // match.
    pinned_ = result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ( sql_statement_embedded ; )*
  static boolean embedded_statement_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (embedded_statement_list_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "embedded_statement_list");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // sql_statement_embedded ;
  private static boolean embedded_statement_list_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list_0")) return false;
    return embedded_statement_list_0_0(builder_, level_ + 1);
  }

  // sql_statement_embedded ;
  private static boolean embedded_statement_list_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "embedded_statement_list_0_0")) return false;
    boolean result_;
    boolean pinned_;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = sql_statement_embedded(builder_, level_ + 1);
    // Pinned on the statement, so a statement missing its ';' stays in the tree with an error, and
    // the list keeps going.
    pinned_ = result_;
    result_ = result_ && consumeToken(builder_, DB2_SEMICOLON);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // END DECLARE SECTION
  public static boolean end_declare_section_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "end_declare_section_statement")) return false;
    // Cheap look-ahead that rejects before any marker or error section is opened.
    if (!nextTokenIs(builder_, DB2_END)) return false;
    boolean result_;
    boolean pinned_;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, DB2_END, DB2_DECLARE, DB2_SECTION);
    pinned_ = result_;
    // Only a fully consumed END DECLARE SECTION is checked against the last completed node.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If a node of this type or one extending it already starts at the same offset, it is reused
    // rather than wrapped in a second identical node.
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), DB2_END_DECLARE_SECTION_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(DB2_END_DECLARE_SECTION_STATEMENT);
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // WHEN KEY ( identifier ) USE method_reference ( identifier ( , identifier )* )
  static boolean exploitation_rule(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule")) return false;
    if (!nextTokenIs(builder_, DB2_WHEN)) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // No pins and no error section: any mismatch rolls the whole rule back, so partial input such
    // as "WHEN KEY (k) USE m (" leaves no trace. A full match looks like "WHEN KEY (k) USE m (a,
    // b)".
    result_ = consumeTokens(builder_, 0, DB2_WHEN, DB2_KEY);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    result_ = result_ && consumeToken(builder_, DB2_USE);
    result_ = result_ && parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_METHOD_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    // The list after the method reference needs at least one identifier; further ones each need a
    // leading comma.
    result_ = result_ && exploitation_rule_9(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( , identifier )*
  private static boolean exploitation_rule_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (exploitation_rule_9_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "exploitation_rule_9");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // , identifier
  private static boolean exploitation_rule_9_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9_0")) return false;
    return exploitation_rule_9_0_0(builder_, level_ + 1);
  }

  // , identifier
  private static boolean exploitation_rule_9_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "exploitation_rule_9_0_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseIdentifier(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // one option of an external or SQL procedure, tried alternative by alternative
  static boolean external_and_sql_procedure_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option")) return false;
    boolean result_;
    // Alternatives are tried in order and the first success wins. Each failed alternative has
    // already restored the position, so every try starts from the same token.
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_0(builder_, level_ + 1);
    if (!result_) result_ = specific_synonym_definition(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_2(builder_, level_ + 1);
    // A bare SQL token is its own option; LANGUAGE SQL is taken by the first alternative because
    // it starts with LANGUAGE.
    if (!result_) result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = external_and_sql_procedure_option_4(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_5(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_6(builder_, level_ + 1);
    // Plain DETERMINISTIC; the negated form is handled by the NOT alternative above, which starts
    // with a different token.
    if (!result_) result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = external_and_sql_procedure_option_8(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_9(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_AUTONOMOUS);
    if (!result_) result_ = external_and_sql_procedure_option_11(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_12(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_13(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_14(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_15(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_16(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_17(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_18(builder_, level_ + 1);
    if (!result_) result_ = external_and_sql_procedure_option_19(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_DBINFO);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // LANGUAGE ( SQL|C|JAVA|COBOL|CLR|OLE )
  private static boolean external_and_sql_procedure_option_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LANGUAGE);
    result_ = result_ && external_and_sql_procedure_option_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( SQL|C|JAVA|COBOL|CLR|OLE )
  private static boolean external_and_sql_procedure_option_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0_1")) return false;
    return external_and_sql_procedure_option_0_1_0(builder_, level_ + 1);
  }

  // SQL|C|JAVA|COBOL|CLR|OLE
  private static boolean external_and_sql_procedure_option_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_0_1_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_SQL);
    if (!result_) result_ = consumeToken(builder_, DB2_C);
    if (!result_) result_ = consumeToken(builder_, DB2_JAVA);
    if (!result_) result_ = consumeToken(builder_, DB2_COBOL);
    if (!result_) result_ = consumeToken(builder_, DB2_CLR);
    if (!result_) result_ = consumeToken(builder_, DB2_OLE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DYNAMIC? RESULT SETS number
  private static boolean external_and_sql_procedure_option_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_2")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_2_0(builder_, level_ + 1);
    // Pin 0 means RESULT and SETS must both match, otherwise the alternative fails.
    result_ = result_ && consumeTokens(builder_, 0, DB2_RESULT, DB2_SETS);
    // For example, "DYNAMIC RESULT SETS 2" and "RESULT SETS 2" both match.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DYNAMIC?
  private static boolean external_and_sql_procedure_option_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_2_0")) return false;
    // The keyword is optional, so this always succeeds whether or not DYNAMIC was consumed.
    consumeToken(builder_, DB2_DYNAMIC);
    return true;
  }

  // CONTAINS SQL
  private static boolean external_and_sql_procedure_option_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_4")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_CONTAINS, DB2_SQL);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( MODIFIES|READS ) SQL DATA
  private static boolean external_and_sql_procedure_option_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = external_and_sql_procedure_option_5_0(builder_, level_ + 1);
    result_ = result_ && consumeTokens(builder_, 0, DB2_SQL, DB2_DATA);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MODIFIES|READS
  private static boolean external_and_sql_procedure_option_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5_0")) return false;
    return external_and_sql_procedure_option_5_0_0(builder_, level_ + 1);
  }

  // MODIFIES|READS
  private static boolean external_and_sql_procedure_option_5_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_5_0_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_MODIFIES);
    if (!result_) result_ = consumeToken(builder_, DB2_READS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NOT ( DETERMINISTIC | FENCED THREADSAFE? )
  private static boolean external_and_sql_procedure_option_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // NOT alone is not an option, and a failure after NOT rolls back so later alternatives see NOT
    // again.
    result_ = consumeToken(builder_, DB2_NOT);
    result_ = result_ && external_and_sql_procedure_option_6_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // DETERMINISTIC | FENCED THREADSAFE?
  private static boolean external_and_sql_procedure_option_6_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1")) return false;
    return external_and_sql_procedure_option_6_1_0(builder_, level_ + 1);
  }

  // DETERMINISTIC
  //     | FENCED [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    // DETERMINISTIC is checked before FENCED; the two branches start with different tokens, so the
    // order does not change which one matches.
    result_ = consumeToken(builder_, DB2_DETERMINISTIC);
    if (!result_) result_ = external_and_sql_procedure_option_6_1_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // FENCED [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0_1")) return false;
    boolean result_;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_FENCED);
    result_ = result_ && external_and_sql_procedure_option_6_1_0_1_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // [ THREADSAFE ]?
  private static boolean external_and_sql_procedure_option_6_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "external_and_sql_procedure_option_6_1_0_1_1")) return false;
    // THREADSAFE is optional after FENCED, so "NOT FENCED" and "NOT FENCED THREADSAFE" are both
    // accepted.
    consumeToken(builder_, DB2_THREADSAFE);
    return true;
  }

}
