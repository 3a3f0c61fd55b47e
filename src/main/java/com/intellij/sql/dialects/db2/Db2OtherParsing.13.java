package com.intellij.sql.dialects.db2;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE;

public class Db2OtherParsing {
  // (RECOMMEND | EVALUATE) (INDEXES | PARTITIONINGS)
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = standard_set_2_1_0_2_1_0_0_2_0_4_0(b, l + 1);
    r = r && standard_set_2_1_0_2_1_0_0_2_0_4_1(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_0")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0_4_0_0(b, l + 1);
  }

  // RECOMMEND | EVALUATE
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_0_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_RECOMMEND);
    if (!r) r = consumeToken(b, DB2_EVALUATE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_1")) return false;
    return standard_set_2_1_0_2_1_0_0_2_0_4_1_0(b, l + 1);
  }

  // INDEXES | PARTITIONINGS
  private static boolean standard_set_2_1_0_2_1_0_0_2_0_4_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_0_2_0_4_1_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_INDEXES);
    if (!r) r = consumeToken(b, DB2_PARTITIONINGS);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // SNAPSHOT eq_opt standard_set_2_1_0_2_1_0_1_2
  private static boolean standard_set_2_1_0_2_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_SNAPSHOT);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_2_1_0_1_2(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_2_1_0_1_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1_2")) return false;
    return standard_set_2_1_0_2_1_0_1_2_0(b, l + 1);
  }

  // NO | YES | EXPLAIN | REOPT | variable reference
  private static boolean standard_set_2_1_0_2_1_0_1_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_2_1_0_1_2_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_NO);
    if (!r) r = consumeToken(b, DB2_YES);
    if (!r) r = consumeToken(b, DB2_EXPLAIN);
    if (!r) r = consumeToken(b, DB2_REOPT);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // FEDERATED ASYNCHRONY eq_opt standard_set_2_1_0_3_3
  private static boolean standard_set_2_1_0_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_FEDERATED, DB2_ASYNCHRONY);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_3_3(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_3_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3_3")) return false;
    return standard_set_2_1_0_3_3_0(b, l + 1);
  }

  // ANY | number
  private static boolean standard_set_2_1_0_3_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_3_3_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_ANY);
    if (!r) r = parseNumber(b, l + 1);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // IMPLICIT XMLPARSE OPTION eq_opt string
  private static boolean standard_set_2_1_0_4(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_4")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_IMPLICIT, DB2_XMLPARSE, DB2_OPTION);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && parseString(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // LOCALE standard_set_2_1_0_5_1 eq_opt string
  private static boolean standard_set_2_1_0_5(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_LOCALE);
    r = r && standard_set_2_1_0_5_1(b, l + 1);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && parseString(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_5_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5_1")) return false;
    return standard_set_2_1_0_5_1_0(b, l + 1);
  }

  // LC_MESSAGES | LC_TIME
  private static boolean standard_set_2_1_0_5_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_5_1_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_LC_MESSAGES);
    if (!r) r = consumeToken(b, DB2_LC_TIME);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // MAINTAINED [TABLE] TYPES [FOR OPTIMIZATION] eq_opt standard_set_2_1_0_6_5
  private static boolean standard_set_2_1_0_6(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_MAINTAINED);
    r = r && standard_set_2_1_0_6_1(b, l + 1);
    r = r && consumeToken(b, DB2_TYPES);
    r = r && standard_set_2_1_0_6_3(b, l + 1);
    r = r && eq_opt(b, l + 1);
    p = r;
    r = r && standard_set_2_1_0_6_5(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // [TABLE]
  private static boolean standard_set_2_1_0_6_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_1")) return false;
    consumeToken(b, DB2_TABLE);
    return true;
  }

  // [FOR OPTIMIZATION]
  private static boolean standard_set_2_1_0_6_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_3")) return false;
    standard_set_2_1_0_6_3_0(b, l + 1);
    return true;
  }

  // FOR OPTIMIZATION
  private static boolean standard_set_2_1_0_6_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_3_0")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 1, DB2_FOR, DB2_OPTIMIZATION);
    p = r;
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // ALL | NONE | maintained_table_types_value standard_set_2_1_0_6_5_0_2_1 | variable reference
  private static boolean standard_set_2_1_0_6_5(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5")) return false;
    return standard_set_2_1_0_6_5_0(b, l + 1);
  }

  private static boolean standard_set_2_1_0_6_5_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_ALL);
    if (!r) r = consumeToken(b, DB2_NONE);
    if (!r) r = standard_set_2_1_0_6_5_0_2(b, l + 1);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }

  // maintained_table_types_value standard_set_2_1_0_6_5_0_2_1
  private static boolean standard_set_2_1_0_6_5_0_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = maintained_table_types_value(b, l + 1);
    r = r && standard_set_2_1_0_6_5_0_2_1(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // (',' maintained_table_types_value)*
  private static boolean standard_set_2_1_0_6_5_0_2_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1")) return false;
    int offset = b.getCurrentOffset();
    while (standard_set_2_1_0_6_5_0_2_1_0(b, l + 1)) {
      int nextOffset = b.getCurrentOffset();
      if (offset == nextOffset) {
        empty_element_parsed_guard_(b, offset, "standard_set_2_1_0_6_5_0_2_1");
        break;
      }
      offset = nextOffset;
    }
    return true;
  }

  // ',' maintained_table_types_value
  private static boolean standard_set_2_1_0_6_5_0_2_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1_0")) return false;
    return standard_set_2_1_0_6_5_0_2_1_0_0(b, l + 1);
  }

  private static boolean standard_set_2_1_0_6_5_0_2_1_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_6_5_0_2_1_0_0")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_COMMA);
    r = r && maintained_table_types_value(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  // MDC ROLLOUT MODE standard_set_2_1_0_7_3
  private static boolean standard_set_2_1_0_7(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7")) return false;
    boolean r = false;
    boolean p = false;
    Marker e = b.mark();
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeTokens(b, 0, DB2_MDC, DB2_ROLLOUT, DB2_MODE);
    r = r && standard_set_2_1_0_7_3(b, l + 1);
    if (!r && !p) e.rollbackTo(); else e.drop();
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    return r || p;
  }

  private static boolean standard_set_2_1_0_7_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7_3")) return false;
    return standard_set_2_1_0_7_3_0(b, l + 1);
  }

  // NONE | immediate_deferred | variable reference
  private static boolean standard_set_2_1_0_7_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "standard_set_2_1_0_7_3_0")) return false;
    boolean r = false;
    Marker e = b.mark();
    r = consumeToken(b, DB2_NONE);
    if (!r) r = Db2DdlParsing.immediate_deferred(b, l + 1);
    if (!r) r = parseReference(b, l + 1, SQL_VARIABLE_REFERENCE);
    if (!r) e.rollbackTo(); else e.drop();
    return r;
  }
}
