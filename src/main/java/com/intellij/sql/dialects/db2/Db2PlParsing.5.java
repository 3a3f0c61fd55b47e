package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * DB2 procedural-language parser: grammar rules for external and SQL procedure options,
 * field definitions, and FOR loop statements.
 */
public class Db2PlParsing {

  /**
   * Match CALLED ON NULL INPUT as one sequence. A partial match rolls back, so no tokens stay
   * consumed.
   */
  private static boolean external_and_sql_procedure_option_8(PsiBuilder b, int l) {
    // Every rule here fails without consuming anything when the guard rejects the depth l. Nested
    // calls pass l + 1.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_8")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_CALLED, Db2Types.DB2_ON, Db2Types.DB2_NULL,
        Db2Types.DB2_INPUT);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * COMMIT ON RETURN must be followed by a yes/no value. If the value is missing, the three
   * keywords are given back too.
   */
  private static boolean external_and_sql_procedure_option_9(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_9")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_COMMIT, Db2Types.DB2_ON, Db2Types.DB2_RETURN);
    r = r && Db2DdlParsing.yes_no(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_11(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_11")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_INHERIT, Db2Types.DB2_SPECIAL,
        Db2Types.DB2_REGISTERS);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match OLD or NEW, then SAVEPOINT LEVEL. The rollback also undoes OLD or NEW when SAVEPOINT
   * LEVEL does not follow.
   */
  private static boolean external_and_sql_procedure_option_12(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = external_and_sql_procedure_option_12_0(b, l + 1);
    r = r && SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_SAVEPOINT, Db2Types.DB2_LEVEL);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_12_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12_0")) return false;
    return external_and_sql_procedure_option_12_0_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_12_0_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_12_0_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_OLD);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NEW);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match EXTERNAL ACTION. A lone EXTERNAL fails here and is restored, which leaves it for the
   * option that accepts EXTERNAL with an optional NAME.
   */
  private static boolean external_and_sql_procedure_option_13(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_13")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * NO must be followed by SQL, EXTERNAL ACTION or DBINFO. NO alone fails and is restored.
   */
  private static boolean external_and_sql_procedure_option_14(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NO);
    r = r && external_and_sql_procedure_option_14_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_14_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1")) return false;
    return external_and_sql_procedure_option_14_1_0(b, l + 1);
  }

  /**
   * Alternatives are tried in order and the first match wins.
   */
  private static boolean external_and_sql_procedure_option_14_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SQL);
    if (!r) r = external_and_sql_procedure_option_14_1_0_1(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DBINFO);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_14_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_14_1_0_1")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match PARAMETER followed by a CCSID option. On failure PARAMETER is restored, so the PARAMETER
   * STYLE form can still match the same keyword.
   */
  private static boolean external_and_sql_procedure_option_15(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_15")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_PARAMETER);
    r = r && Db2DdlParsing.ccsid_table_option(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_PARAMETER, Db2Types.DB2_STYLE);
    r = r && external_and_sql_procedure_option_16_2(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16_2(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2")) return false;
    return external_and_sql_procedure_option_16_2_0(b, l + 1);
  }

  /**
   * Style names are tried in order and the first one that matches is taken.
   */
  private static boolean external_and_sql_procedure_option_16_2_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DB2GENERAL);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DB2SQL);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_GENERAL);
    if (!r) r = external_and_sql_procedure_option_16_2_0_3(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_JAVA);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SQL);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_16_2_0_3(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_16_2_0_3")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_GENERAL, Db2Types.DB2_WITH, Db2Types.DB2_NULLS);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match EXTERNAL with an optional NAME clause. A bare EXTERNAL is accepted.
   */
  private static boolean external_and_sql_procedure_option_17(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_EXTERNAL);
    r = r && external_and_sql_procedure_option_17_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_17_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1")) return false;
    // The result is ignored because the NAME clause is optional. If the clause is absent or
    // incomplete, the inner rollback leaves nothing consumed.
    external_and_sql_procedure_option_17_1_0(b, l + 1);
    return true;
  }

  private static boolean external_and_sql_procedure_option_17_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    // NAME must be followed by a string or an identifier, otherwise NAME itself is given back.
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_NAME);
    r = r && external_and_sql_procedure_option_17_1_0_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_17_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0_1")) return false;
    return external_and_sql_procedure_option_17_1_0_1_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_17_1_0_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_17_1_0_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.parseString(b, l + 1);
    if (!r) r = SqlGeneratedParserUtil.parseIdentifier(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * Match FENCED, optionally followed by THREADSAFE or NOT THREADSAFE.
   */
  private static boolean external_and_sql_procedure_option_18(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_FENCED);
    r = r && external_and_sql_procedure_option_18_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_18_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1")) return false;
    // The result is ignored because the thread-safety keyword is optional after FENCED.
    external_and_sql_procedure_option_18_1_0(b, l + 1);
    return true;
  }

  private static boolean external_and_sql_procedure_option_18_1_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_THREADSAFE);
    if (!r) r = external_and_sql_procedure_option_18_1_0_1(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_18_1_0_1(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_18_1_0_1")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_NOT, Db2Types.DB2_THREADSAFE);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /**
   * PROGRAM TYPE must be followed by SUB or MAIN, otherwise all three tokens are restored.
   */
  private static boolean external_and_sql_procedure_option_19(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeTokens(b, 0, Db2Types.DB2_PROGRAM, Db2Types.DB2_TYPE);
    r = r && external_and_sql_procedure_option_19_2(b, l + 1);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  private static boolean external_and_sql_procedure_option_19_2(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19_2")) return false;
    return external_and_sql_procedure_option_19_2_0(b, l + 1);
  }

  private static boolean external_and_sql_procedure_option_19_2_0(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "external_and_sql_procedure_option_19_2_0")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_SUB);
    if (!r) r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_MAIN);
    if (!r) m.rollbackTo();
    else m.drop();
    return r;
  }

  /* ********************************************************** */
  // <field reference> <type element>
  public static boolean field_definition(PsiBuilder b, int l) {
    // Both the field reference and its type are required. With no pin, a failure of either rolls
    // the input back and leaves no DB2_FIELD_DEFINITION node.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "field_definition")) return false;
    boolean r = false;
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", "<field definition>");
    r = SqlGeneratedParserUtil.parseReference(b, l + 1, Db2ElementTypes.Extra.DB2_FIELD_REFERENCE);
    r = r && Db2DdlParsing.type_element(b, l + 1);
    if (r) m.done(Db2Types.DB2_FIELD_DEFINITION);
    else m.rollbackTo();
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, false, "_SECTION_GENERAL_", null);
    return r;
  }

  /* ********************************************************** */
  // DO block_statement_list END FOR <label reference>?
  static boolean for_loop_body(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_body")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(b, Db2Types.DB2_DO)) return false;
    boolean r = false, p = false;
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_DO);
    // Pin on DO. From here a missing statement list or a missing END FOR is reported, but the
    // marker is kept and the rule returns true.
    p = r;
    // This step is gated on r, not p, so the statement list is only tried when DO was consumed.
    // The steps after it use p and run even if the list failed.
    r = r && SqlGeneratedParserUtil.report_error_(b, block_statement_list(b, l + 1));
    // END and FOR must both appear, in that order. A failure here is reported and makes r false.
    r = p && SqlGeneratedParserUtil.report_error_(b,
        SqlGeneratedParserUtil.consumeTokens(b, -1, Db2Types.DB2_END, Db2Types.DB2_FOR)) && r;
    // The trailing label is optional, so this step never turns r false by itself.
    r = p && for_loop_body_4(b, l + 1) && r;
    if (!r && !p) m.rollbackTo();
    else m.drop();
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // <label reference>?
  private static boolean for_loop_body_4(PsiBuilder b, int l) {
    // Always succeeds. A missing label consumes nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_body_4")) return false;
    SqlGeneratedParserUtil.parseReference(b, l + 1, SqlCompositeElementTypes.SQL_LABEL_REFERENCE);
    return true;
  }

  /* ********************************************************** */
  // FOR for_loop_variable_definition AS for_loop_target for_loop_body
  public static boolean for_loop_statement(PsiBuilder b, int l) {
    if (!SqlGeneratedParserUtil.recursion_guard_(b, l, "for_loop_statement")) return false;
    // Exit early when the next token is not FOR, before any marker or error section is opened.
    if (!SqlGeneratedParserUtil.nextTokenIs(b, Db2Types.DB2_FOR)) return false;
    boolean r = false, p = false;
    // Take the offset before marking, so it can be compared with the start of the latest done
    // marker below.
    int start = b.getCurrentOffset();
    PsiBuilder.Marker m = b.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_FOR);
    // Once FOR is consumed the statement is pinned. Later failures are reported as errors instead
    // of rolling back, and the rule still returns true through r || p.
    p = r;
    r = r && SqlGeneratedParserUtil.report_error_(b, for_loop_variable_definition(b, l + 1));
    // Each element is parsed before "&& r" is tested, so AS, the target and the body are all still
    // attempted after an earlier failure. Once any of them fails, r stays false.
    r = p && SqlGeneratedParserUtil.report_error_(b, SqlGeneratedParserUtil.consumeToken(b, Db2Types.DB2_AS)) && r;
    r = p && SqlGeneratedParserUtil.report_error_(b, for_loop_target(b, l + 1)) && r;
    r = p && for_loop_body(b, l + 1) && r;
    // a nested rule that already produced an extending node at the same offset replaces this one
    LighterASTNode last = r ? b.getLatestDoneMarker() : null;
    // Drop this marker instead of closing it when the last node finished by a nested rule starts
    // where FOR began and its type extends DB2_FOR_LOOP_STATEMENT. This keeps the same span from
    // being wrapped twice. The check only runs when r is true.
    if (last != null && last.getStartOffset() == start
        && Db2GeneratedParser.type_extends_(last.getTokenType(), Db2Types.DB2_FOR_LOOP_STATEMENT)) {
      m.drop();
    }
    else if (!r && !p) m.rollbackTo();
    else m.done(Db2Types.DB2_FOR_LOOP_STATEMENT);
    r = SqlGeneratedParserUtil.exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

}
