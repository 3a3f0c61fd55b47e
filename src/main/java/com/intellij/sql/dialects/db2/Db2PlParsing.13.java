package com.intellij.sql.dialects.db2;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_SERVER_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_SYNONYM_REFERENCE;

/**
 * Parser rules for the DB2 procedural language.
 */
public class Db2PlParsing {

  /*
    source_procedure_clause: SOURCE procedure_reference
                             (LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number)?
                             (UNIQUE ID string)?
                             FOR SERVER server_reference
  */
  public static boolean source_procedure_clause(PsiBuilder b, int l) {
    // l is the nesting depth, and every nested call passes l + 1 so the recursion guard can cut
    // off runaway descent. The same pattern repeats in every rule below.
    if (!recursion_guard_(b, l, "source_procedure_clause")) return false;
    // This cheap look-ahead returns before any marker or error section is opened, so a
    // non-matching token costs nothing.
    if (!nextTokenIs(b, DB2_SOURCE)) return false;
    boolean r = false, p = false;
    Marker m = b.mark();
    // This must be paired with exitErrorRecordingSection at the end. Keep any early return above
    // this line, or the section is left open.
    enterErrorRecordingSection(b, l, "_SECTION_GENERAL_", null);
    r = consumeToken(b, DB2_SOURCE);
    // This pins the rule. Once SOURCE is consumed, the clause is committed, and later gaps are
    // reported as errors instead of undoing the parse.
    p = r;
    r = r && report_error_(b, parseReference(b, l + 1, SQL_PROCEDURE_REFERENCE));
    // p is tested before the call and r after it, so each remaining part is still parsed after an
    // earlier part failed. Writing r first would short-circuit and skip the rest of the clause.
    r = p && report_error_(b, source_procedure_clause_2(b, l + 1)) && r;
    r = p && report_error_(b, source_procedure_clause_3(b, l + 1)) && r;
    r = p && report_error_(b, consumeTokens(b, -1, DB2_FOR, DB2_SERVER)) && r;
    // A missing server reference still makes r false. Because p is already true, the node is kept
    // either way.
    r = p && parseReference(b, l + 1, DB2_SERVER_REFERENCE) && r;
    // Rollback happens only when SOURCE itself was absent. A clause with SOURCE but errors later
    // still becomes a DB2_SOURCE_PROCEDURE_CLAUSE node.
    if (!r && !p) m.rollbackTo(); else m.done(DB2_SOURCE_PROCEDURE_CLAUSE);
    r = exitErrorRecordingSection(b, l, r, p, "_SECTION_GENERAL_", null);
    // This returns true for a pinned but incomplete clause, so a caller choosing between
    // alternatives will not try another one after SOURCE.
    return r || p;
  }

  // (LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number)?
  private static boolean source_procedure_clause_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2")) return false;
    // The result is ignored on purpose because the group is optional. Absence is success and
    // consumes nothing.
    source_procedure_clause_2_0(b, l + 1);
    return true;
  }

  // LEFT_PAREN RIGHT_PAREN | NUMBER OF PARAMETERS number
  private static boolean source_procedure_clause_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = source_procedure_clause_2_0_0(b, l + 1);
    // Alternatives are tried in order, and the first match wins. A failed first branch has already
    // rolled itself back, so the second branch starts from the same token.
    if (!r) r = source_procedure_clause_2_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // LEFT_PAREN RIGHT_PAREN
  private static boolean source_procedure_clause_2_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_LEFT_PAREN);
    r = r && consumeToken(b, DB2_RIGHT_PAREN);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NUMBER OF PARAMETERS number
  private static boolean source_procedure_clause_2_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_2_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_NUMBER, DB2_OF, DB2_PARAMETERS);
    r = r && parseNumber(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (UNIQUE ID string)?
  private static boolean source_procedure_clause_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_3")) return false;
    // The group is optional, so "UNIQUE ID" followed by a non-string rolls back and still returns
    // true. The following FOR SERVER check then reports the error.
    source_procedure_clause_3_0(b, l + 1);
    return true;
  }

  // UNIQUE ID string
  private static boolean source_procedure_clause_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "source_procedure_clause_3_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_UNIQUE, DB2_ID);
    r = r && parseString(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    sourced_procedure_option: specific_synonym_definition
                              | WITH RETURN TO (CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN))
                              | SQL
                              | CONTAINS SQL
                              | (MODIFIES | READS) SQL DATA
                              | DETERMINISTIC
                              | EXTERNAL ACTION
                              | NO (SQL | EXTERNAL ACTION)
                              | NOT DETERMINISTIC
  */
  static boolean sourced_procedure_option(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option")) return false;
    boolean r = false;
    Marker m = b.mark();
    // The first successful alternative wins. Each branch starts with a different keyword
    // (SPECIFIC, WITH, SQL, CONTAINS, MODIFIES/READS, DETERMINISTIC, EXTERNAL, NO, NOT), so their
    // order does not change what is accepted.
    r = specific_synonym_definition(b, l + 1);
    if (!r) r = sourced_procedure_option_1(b, l + 1);
    if (!r) r = consumeToken(b, DB2_SQL);
    if (!r) r = sourced_procedure_option_3(b, l + 1);
    if (!r) r = sourced_procedure_option_4(b, l + 1);
    if (!r) r = consumeToken(b, DB2_DETERMINISTIC);
    if (!r) r = sourced_procedure_option_6(b, l + 1);
    if (!r) r = sourced_procedure_option_7(b, l + 1);
    if (!r) r = sourced_procedure_option_8(b, l + 1);
    // Nothing stays consumed on failure, so the caller can try other rules from the same position.
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // WITH RETURN TO (CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN))
  private static boolean sourced_procedure_option_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_WITH, DB2_RETURN, DB2_TO);
    r = r && sourced_procedure_option_1_3(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3")) return false;
    return sourced_procedure_option_1_3_0(b, l + 1);
  }

  // CALLER ALL | CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sourced_procedure_option_1_3_0_0(b, l + 1);
    if (!r) r = sourced_procedure_option_1_3_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CALLER ALL
  private static boolean sourced_procedure_option_1_3_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_CALLER, DB2_ALL);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CLIENT (ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN)
  private static boolean sourced_procedure_option_1_3_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_CLIENT);
    r = r && sourced_procedure_option_1_3_0_1_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1")) return false;
    return sourced_procedure_option_1_3_0_1_1_0(b, l + 1);
  }

  // ALL | LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_ALL);
    if (!r) r = sourced_procedure_option_1_3_0_1_1_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // LEFT_PAREN number (COMMA number)* RIGHT_PAREN
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_LEFT_PAREN);
    // At least one number is required, so "CLIENT ()" fails. Example: "CLIENT (1, 2)" parses. With
    // "CLIENT (1,)" the trailing comma is rolled back, RIGHT_PAREN then meets COMMA, and the whole
    // WITH RETURN TO option is undone.
    r = r && parseNumber(b, l + 1);
    r = r && sourced_procedure_option_1_3_0_1_1_0_1_2(b, l + 1);
    r = r && consumeToken(b, DB2_RIGHT_PAREN);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (COMMA number)*
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2")) return false;
    // The offset is recorded before each pass so the loop can detect an iteration that succeeded
    // without advancing.
    int c = b.getCurrentOffset();
    while (sourced_procedure_option_1_3_0_1_1_0_1_2_0(b, l + 1)) {
      int next = b.getCurrentOffset();
      // stop when an iteration consumed nothing
      if (c == next) {
        // Without this break, an element that matches empty input would loop forever at the same
        // offset.
        empty_element_parsed_guard_(b, c, "sourced_procedure_option_1_3_0_1_1_0_1_2");
        break;
      }
      c = next;
    }
    // Zero repetitions is valid, so this always returns true.
    return true;
  }

  // COMMA number
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2_0")) return false;
    return sourced_procedure_option_1_3_0_1_1_0_1_2_0_0(b, l + 1);
  }

  // COMMA number
  private static boolean sourced_procedure_option_1_3_0_1_1_0_1_2_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_1_3_0_1_1_0_1_2_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_COMMA);
    r = r && parseNumber(b, l + 1);
    // A comma without a following number is undone here, so the loop stops before that comma
    // instead of consuming it.
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // CONTAINS SQL
  private static boolean sourced_procedure_option_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_3")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_CONTAINS, DB2_SQL);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (MODIFIES | READS) SQL DATA
  private static boolean sourced_procedure_option_4(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sourced_procedure_option_4_0(b, l + 1);
    r = r && consumeTokens(b, 0, DB2_SQL, DB2_DATA);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // MODIFIES | READS
  private static boolean sourced_procedure_option_4_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4_0")) return false;
    return sourced_procedure_option_4_0_0(b, l + 1);
  }

  // MODIFIES | READS
  private static boolean sourced_procedure_option_4_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_4_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_MODIFIES);
    if (!r) r = consumeToken(b, DB2_READS);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // EXTERNAL ACTION
  private static boolean sourced_procedure_option_6(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_6")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NO (SQL | EXTERNAL ACTION)
  private static boolean sourced_procedure_option_7(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_NO);
    r = r && sourced_procedure_option_7_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // SQL | EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1")) return false;
    return sourced_procedure_option_7_1_0(b, l + 1);
  }

  // SQL | EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_SQL);
    if (!r) r = sourced_procedure_option_7_1_0_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // EXTERNAL ACTION
  private static boolean sourced_procedure_option_7_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_7_1_0_1")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_EXTERNAL, DB2_ACTION);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // NOT DETERMINISTIC
  private static boolean sourced_procedure_option_8(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "sourced_procedure_option_8")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeTokens(b, 0, DB2_NOT, DB2_DETERMINISTIC);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    specific_condition_compiled_value: sqlstate_or_condition (COMMA sqlstate_or_condition)*
  */
  static boolean specific_condition_compiled_value(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = sqlstate_or_condition(b, l + 1);
    // Only the first item is required. The repeated ", item" tail may be empty.
    r = r && specific_condition_compiled_value_1(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  // (COMMA sqlstate_or_condition)*
  private static boolean specific_condition_compiled_value_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1")) return false;
    int c = b.getCurrentOffset();
    // This uses the same empty-iteration guard as the number list above.
    while (specific_condition_compiled_value_1_0(b, l + 1)) {
      int next = b.getCurrentOffset();
      // stop when an iteration consumed nothing
      if (c == next) {
        empty_element_parsed_guard_(b, c, "specific_condition_compiled_value_1");
        break;
      }
      c = next;
    }
    // This always returns true, which allows zero repetitions.
    return true;
  }

  // COMMA sqlstate_or_condition
  private static boolean specific_condition_compiled_value_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1_0")) return false;
    return specific_condition_compiled_value_1_0_0(b, l + 1);
  }

  // COMMA sqlstate_or_condition
  private static boolean specific_condition_compiled_value_1_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_condition_compiled_value_1_0_0")) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_COMMA);
    r = r && sqlstate_or_condition(b, l + 1);
    if (!r) m.rollbackTo(); else m.drop();
    return r;
  }

  /*
    specific_synonym_definition: SPECIFIC synonym_reference
  */
  public static boolean specific_synonym_definition(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "specific_synonym_definition")) return false;
    // This look-ahead check happens before a marker is opened, matching the one in
    // source_procedure_clause.
    if (!nextTokenIs(b, DB2_SPECIFIC)) return false;
    boolean r = false;
    Marker m = b.mark();
    r = consumeToken(b, DB2_SPECIFIC);
    r = r && parseReference(b, l + 1, SQL_SYNONYM_REFERENCE);
    // Unlike source_procedure_clause, nothing is pinned here. "SPECIFIC" without a valid synonym
    // reference is rolled back completely, which lets sourced_procedure_option try its other
    // branches.
    if (r) m.done(DB2_SYNONYM_DEFINITION); else m.rollbackTo();
    return r;
  }
}
