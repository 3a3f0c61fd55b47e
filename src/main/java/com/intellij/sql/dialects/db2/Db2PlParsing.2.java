package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.GeneratedParserUtilBase;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2PlParsing {
  /**
   * This is a shared, stateless callback handed to with_options_clause. It parses one option entry
   * of a function mapping at the level it is given plus one.
   */
  static final GeneratedParserUtilBase.Parser create_function_mapping_statement_6_0_0_parser_ = new GeneratedParserUtilBase.Parser() {
    @Override
    public boolean parse(PsiBuilder builder_, int level_) {
      return Db2PlParsing.create_function_mapping_statement_6_0_0(builder_, level_ + 1);
    }
  };

  /* ********************************************************** */
  // (case_when_then_clause+ case_else_clause?) | (simple_expression case_when_then_clause* case_else_clause?)
  static boolean case_statement_body(PsiBuilder builder_, int level_) {
    // The recursion guard fails the rule once nesting gets too deep, which stops unbounded
    // recursion on malformed input.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This is an ordered choice. The form that starts with WHEN is tried first. A when-then clause
    // that consumed WHEN but lacks THEN still returns true because it is pinned, so the
    // simple-expression form is then never tried.
    result_ = case_statement_body_0(builder_, level_ + 1);
    if (!result_) result_ = case_statement_body_1(builder_, level_ + 1);
    // Rolling back restores every consumed token, so a failed CASE body leaves the builder where
    // it started.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause+ case_else_clause?
  private static boolean case_statement_body_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = case_statement_body_0_0(builder_, level_ + 1);
    result_ = result_ && case_statement_body_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause+
  private static boolean case_statement_body_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = case_when_then_clause(builder_, level_ + 1);
    int offset_ = builder_.getCurrentOffset();
    // The first clause is required. Further clauses repeat only while each one succeeds.
    while (result_ && case_when_then_clause(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An iteration that succeeds without moving the offset would loop forever. The guard reports
      // the empty match and the loop stops.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "case_statement_body_0_0");
        break;
      }
      offset_ = next_offset_;
    }
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_else_clause?
  private static boolean case_statement_body_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_0_1")) return false;
    // The optional ELSE result is ignored. The rule succeeds either way.
    case_else_clause(builder_, level_ + 1);
    return true;
  }

  // simple_expression case_when_then_clause* case_else_clause?
  private static boolean case_statement_body_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && case_statement_body_1_1(builder_, level_ + 1);
    result_ = result_ && case_statement_body_1_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // case_when_then_clause*
  private static boolean case_statement_body_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Zero clauses is allowed, so this repetition always returns true.
    while (case_when_then_clause(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "case_statement_body_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // case_else_clause?
  private static boolean case_statement_body_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_statement_body_1_2")) return false;
    // The optional ELSE result is ignored. The rule succeeds either way.
    case_else_clause(builder_, level_ + 1);
    return true;
  }

  /* ********************************************************** */
  // THEN block_statement_list
  public static boolean case_then_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_then_clause")) return false;
    // This cheap first-token check rejects the rule before any marker or error section is opened.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_THEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THEN);
    // The pin point is the consumed THEN. After it, a missing or broken statement list still
    // yields a DB2_CASE_THEN_CLAUSE node, and the error is only recorded.
    pinned_ = result_;
    result_ = result_ && block_statement_list(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_THEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned rule reports success, so callers carry on after a partial clause.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // WHEN simple_expression
  public static boolean case_when_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_when_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_WHEN);
    // Once WHEN is consumed, a missing expression still completes a DB2_CASE_WHEN_CLAUSE node.
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_WHEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // case_when_clause case_then_clause
  public static boolean case_when_then_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "case_when_then_clause")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_WHEN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = case_when_clause(builder_, level_ + 1);
    // The pin point is the whole WHEN clause. A following THEN clause is expected, and its absence
    // is recorded as an error inside the completed node.
    pinned_ = result_;
    result_ = result_ && case_then_clause(builder_, level_ + 1);
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CASE_WHEN_THEN_CLAUSE);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // identifier type_element
  public static boolean column_intype_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "column_intype_definition")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The frame name is what error messages show for this rule. There is no pin, so any failure
    // rolls back completely.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<column intype definition>");
    result_ = SqlGeneratedParserUtil.parseIdentifier(builder_, level_ + 1);
    result_ = result_ && Db2DdlParsing.type_element(builder_, level_ + 1);
    // The node is typed DB2_COLUMN_DEFINITION, not something named after this rule, so the tree
    // treats it as an ordinary column definition.
    if (result_) marker_.done(Db2Types.DB2_COLUMN_DEFINITION);
    else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  /* ********************************************************** */
  // condition_reference CONDITION FOR (SQLSTATE VALUE?)? string
  public static boolean condition_definition(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<condition definition>");
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_CONDITION_REFERENCE);
    // Pin position 1 means that once CONDITION matches, a missing FOR is reported as an error
    // instead of failing the rule.
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 1, Db2Types.DB2_CONDITION, Db2Types.DB2_FOR);
    // From here on the rule is pinned. It always completes a DB2_CONDITION_DEFINITION node and
    // returns true, even when later parts are missing.
    pinned_ = result_;
    // condition_definition_3 is optional and returns true unless the recursion guard trips, so
    // this error report fires only in that case.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, condition_definition_3(builder_, level_ + 1));
    // The string is parsed before result_ is checked. This keeps it parsed after an error in the
    // optional SQLSTATE part, and pinned_ is true here only if the reference and CONDITION
    // matched.
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CONDITION_DEFINITION);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (SQLSTATE VALUE?)?
  private static boolean condition_definition_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3")) return false;
    condition_definition_3_0(builder_, level_ + 1);
    return true;
  }

  // SQLSTATE VALUE?
  private static boolean condition_definition_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0")) return false;
    return condition_definition_3_0_0(builder_, level_ + 1);
  }

  // SQLSTATE VALUE?
  private static boolean condition_definition_3_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQLSTATE);
    result_ = result_ && condition_definition_3_0_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // VALUE?
  private static boolean condition_definition_3_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "condition_definition_3_0_0_1")) return false;
    // VALUE after SQLSTATE is optional.
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_VALUE);
    return true;
  }

  /* ********************************************************** */
  // CREATE FUNCTION MAPPING (!FOR function_mapping_reference)? FOR
  //     (SPECIFIC function_reference | function_reference argument_type_list)
  //     remote_server with_options_clause? (WITH INFIX)?
  public static boolean create_function_mapping_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_CREATE)) return false;
    boolean result_ = false, pinned_ = false;
    // Start offset of the whole statement, compared at line 251 with the start of the latest
    // completed node.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CREATE);
    result_ = result_ && create_function_mapping_statement_1(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_2(builder_, level_ + 1);
    // FOR is required whether or not a mapping name was given.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    result_ = result_ && create_function_mapping_statement_4(builder_, level_ + 1);
    result_ = result_ && remote_server(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_6(builder_, level_ + 1);
    result_ = result_ && create_function_mapping_statement_7(builder_, level_ + 1);
    // Only a successful parse is checked. If the node completed last starts at this statement's
    // start offset and its type already extends the create-function-mapping type, wrapping it
    // again would nest two statement nodes over the same text, so this marker is dropped instead.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_CREATE_FUNCTION_MAPPING_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else {
      marker_.done(Db2Types.DB2_CREATE_FUNCTION_MAPPING_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // FUNCTION MAPPING
  private static boolean create_function_mapping_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_1")) return false;
    return create_function_mapping_statement_1_0(builder_, level_ + 1);
  }

  // FUNCTION MAPPING
  private static boolean create_function_mapping_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Pin 0 means both tokens must match. A partial match just fails, with no error reported.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FUNCTION, Db2Types.DB2_MAPPING);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (!FOR function_mapping_reference)?
  private static boolean create_function_mapping_statement_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2")) return false;
    create_function_mapping_statement_2_0(builder_, level_ + 1);
    return true;
  }

  // !FOR function_mapping_reference
  private static boolean create_function_mapping_statement_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A mapping name is tried only when the lookahead confirms the next token is not FOR.
    result_ = create_function_mapping_statement_2_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_FUNCTION_MAPPING_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // !FOR
  private static boolean create_function_mapping_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // This is a negative lookahead. FOR is consumed only to test for it, and the rollback on the
    // next line always restores the position, so no token is ever taken. The result is true only
    // when the next token is not FOR. This stops the optional mapping name from taking the FOR
    // keyword as its name.
    result_ = !SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FOR);
    // This rollback always runs, whatever the consume on the line above returned.
    marker_.rollbackTo();
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    return result_;
  }

  // SPECIFIC function_reference | function_reference argument_type_list
  private static boolean create_function_mapping_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4")) return false;
    return create_function_mapping_statement_4_0(builder_, level_ + 1);
  }

  // SPECIFIC function_reference | function_reference argument_type_list
  private static boolean create_function_mapping_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = create_function_mapping_statement_4_0_0(builder_, level_ + 1);
    // SPECIFIC with a reference is tried first. The second form needs a reference followed by an
    // argument type list.
    if (!result_) result_ = create_function_mapping_statement_4_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SPECIFIC function_reference
  private static boolean create_function_mapping_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SPECIFIC);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // function_reference argument_type_list
  private static boolean create_function_mapping_statement_4_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_4_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    result_ = result_ && Db2Ddl2Parsing.argument_type_list(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // with_options_clause?
  private static boolean create_function_mapping_statement_6(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6")) return false;
    // The WITH options clause is optional, so its result is ignored.
    Db2GeneratedParser.with_options_clause(builder_, level_ + 1, create_function_mapping_statement_6_0_0_parser_);
    return true;
  }

  // option: ADD? identifier string
  private static boolean create_function_mapping_statement_6_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0")) return false;
    return create_function_mapping_statement_6_0_0_0(builder_, level_ + 1);
  }

  // ADD? identifier string
  private static boolean create_function_mapping_statement_6_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = create_function_mapping_statement_6_0_0_0_0(builder_, level_ + 1);
    // An option requires an identifier followed by a string, after an optional ADD.
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ADD?
  private static boolean create_function_mapping_statement_6_0_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_6_0_0_0_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ADD);
    return true;
  }

  // (WITH INFIX)?
  private static boolean create_function_mapping_statement_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_7")) return false;
    create_function_mapping_statement_7_0(builder_, level_ + 1);
    return true;
  }

  // WITH INFIX
  private static boolean create_function_mapping_statement_7_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_function_mapping_statement_7_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // WITH and INFIX must appear together. WITH alone is rolled back and left for whatever
    // follows.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_WITH, Db2Types.DB2_INFIX);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

}
