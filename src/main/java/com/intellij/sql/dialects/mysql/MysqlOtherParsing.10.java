package com.intellij.sql.dialects.mysql;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

public class MysqlOtherParsing {
  // create view TABLE_REF
  private static boolean show_statement_1_0_14(PsiBuilder b, int l) {
    // The guard stops the parse once nesting depth l passes the shared limit. Each nested call
    // passes l + 1 so that depth keeps growing.
    if (!recursion_guard_(b, l, "show_statement_1_0_14")) return false;
    boolean r = false;
    // Every sequence below follows this pattern. The marker is taken before the first token, and
    // any failed step rewinds the builder to it. A partial match such as "create" without "view"
    // therefore leaves no consumed tokens, and a sibling alternative can start from the same
    // position.
    Marker p = b.mark();
    r = consumeTokens(b, 0, MYSQL_CREATE, MYSQL_VIEW);
    r = r && parseReference(b, l + 1, SQL_TABLE_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // databases like_or_where
  private static boolean show_statement_1_0_15(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_15")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_DATABASES);
    r = r && like_or_where(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // engine engine_name status|mutex
  private static boolean show_statement_1_0_16(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_16")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_ENGINE);
    r = r && consumeIdentifier(b, l + 1);
    r = r && show_statement_1_0_16_2(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // status|mutex
  private static boolean show_statement_1_0_16_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_16_2")) return false;
    return show_statement_1_0_16_2_0(b, l + 1);
  }

  // status|mutex
  private static boolean show_statement_1_0_16_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_16_2_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_STATUS);
    // Status is tried before mutex. Both are single tokens, so the order only changes which check
    // runs first, not which input is accepted.
    if (!r) r = consumeToken(b, MYSQL_MUTEX);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [storage] engines
  private static boolean show_statement_1_0_17(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_17")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = show_statement_1_0_17_0(b, l + 1);
    r = r && consumeToken(b, MYSQL_ENGINES);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [storage]
  private static boolean show_statement_1_0_17_0(PsiBuilder b, int l) {
    // The result of consumeToken is ignored, so "storage" is optional and "engines" alone still
    // matches in the caller.
    if (!recursion_guard_(b, l, "show_statement_1_0_17_0")) return false;
    consumeToken(b, MYSQL_STORAGE);
    return true;
  }

  // errors [limit [number,] number]
  private static boolean show_statement_1_0_18(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_18")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_ERRORS);
    r = r && show_statement_1_0_18_1(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [limit [number,] number]
  private static boolean show_statement_1_0_18_1(PsiBuilder b, int l) {
    // Always succeeds, so "errors" alone is a complete match. A malformed limit clause is rewound
    // by its own marker and leaves its tokens for whatever follows.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1")) return false;
    show_statement_1_0_18_1_0(b, l + 1);
    return true;
  }

  // limit [number,] number
  private static boolean show_statement_1_0_18_1_0(PsiBuilder b, int l) {
    // The optional "number," prefix is tried first and rolled back on its own, so "limit 5" and
    // "limit 0, 5" both parse: for "limit 5" the prefix eats 5, finds no comma, rewinds, and the
    // final parseNumber takes 5.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_LIMIT);
    r = r && show_statement_1_0_18_1_0_1(b, l + 1);
    r = r && parseNumber(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [number,]
  private static boolean show_statement_1_0_18_1_0_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0_1")) return false;
    show_statement_1_0_18_1_0_1_0(b, l + 1);
    return true;
  }

  // number,
  private static boolean show_statement_1_0_18_1_0_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0_1_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    // A number with no comma after it must not stay consumed, because the caller still needs it as
    // the row count; the rollback below gives it back.
    r = parseNumber(b, l + 1);
    r = r && consumeToken(b, MYSQL_COMMA);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // events [from|in<schema>] LIKE_OR_WHERE
  private static boolean show_statement_1_0_19(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_19")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_EVENTS);
    r = r && show_statement_1_0_19_1(b, l + 1);
    // like_or_where runs whether or not the from or in clause matched. Whether it accepts empty
    // input is decided inside like_or_where.
    r = r && like_or_where(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from|in<schema>]
  private static boolean show_statement_1_0_19_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1")) return false;
    show_statement_1_0_19_1_0(b, l + 1);
    return true;
  }

  // from|in<schema>
  private static boolean show_statement_1_0_19_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    // The schema reference is required once from or in is seen. "events from" with no name
    // rewinds, and the outer rule then treats the clause as absent.
    r = show_statement_1_0_19_1_0_0(b, l + 1);
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // from|in
  private static boolean show_statement_1_0_19_1_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0_0")) return false;
    // Only delegates to the alternative; the check that consumes from or in is one level down.
    return show_statement_1_0_19_1_0_0_0(b, l + 1);
  }

  // from|in
  private static boolean show_statement_1_0_19_1_0_0_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0_0_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_FROM);
    if (!r) r = consumeToken(b, MYSQL_IN);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // function code FUNCTION_REF
  private static boolean show_statement_1_0_20(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_20")) return false;
    boolean r = false;
    Marker p = b.mark();
    // consumeTokens is called with pin 0, so both keywords must match in order before the function
    // reference is parsed. "function status" fails here and is left for the status alternative.
    r = consumeTokens(b, 0, MYSQL_FUNCTION, MYSQL_CODE);
    r = r && parseReference(b, l + 1, SQL_FUNCTION_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // function status LIKE_OR_WHERE
  private static boolean show_statement_1_0_21(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_21")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Shares the leading "function" token with the code alternative. The rollback on mismatch lets
    // both be tried from the same start.
    r = consumeTokens(b, 0, MYSQL_FUNCTION, MYSQL_STATUS);
    r = r && like_or_where(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show grants [for MYSQL_USER_REFERENCE]
  private static boolean show_statement_1_0_22(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_22")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_GRANTS);
    r = r && show_statement_1_0_22_1(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [for MYSQL_USER_REFERENCE]
  private static boolean show_statement_1_0_22_1(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_22_1")) return false;
    // The for clause is optional. "grants" with nothing after it returns true and consumes only
    // the keyword.
    show_statement_1_0_22_1_0(b, l + 1);
    return true;
  }

  // for MYSQL_USER_REFERENCE
  private static boolean show_statement_1_0_22_1_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_22_1_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_FOR);
    r = r && parseReference(b, l + 1, SQL_USER_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // index from TABLE_REF [from SCHEMA_REF]
  private static boolean show_statement_1_0_23(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_23")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Both keywords are required. This form accepts only "index from", not "index in".
    r = consumeTokens(b, 0, MYSQL_INDEX, MYSQL_FROM);
    r = r && parseReference(b, l + 1, SQL_TABLE_REFERENCE);
    r = r && show_statement_1_0_23_3(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from SCHEMA_REF]
  private static boolean show_statement_1_0_23_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_23_3")) return false;
    // A second "from" after the table reference is read as the schema. Without it the rule still
    // succeeds after the table name.
    show_statement_1_0_23_3_0(b, l + 1);
    return true;
  }

  // from SCHEMA_REF
  private static boolean show_statement_1_0_23_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_23_3_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_FROM);
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show master status
  private static boolean show_statement_1_0_24(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_24")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Fixed two-keyword form with no trailing filter. Any tokens after "status" are left for the
    // caller.
    r = consumeTokens(b, 0, MYSQL_MASTER, MYSQL_STATUS);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show open tables [from SCHEMA_REF] LIKE_OR_WHERE
  private static boolean show_statement_1_0_25(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_25")) return false;
    boolean r = false;
    Marker p = b.mark();
    // The optional schema clause is tried before the filter, so a "from" right after "tables" is
    // always taken as the schema prefix.
    r = consumeTokens(b, 0, MYSQL_OPEN, MYSQL_TABLES);
    r = r && show_statement_1_0_25_2(b, l + 1);
    r = r && like_or_where(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from SCHEMA_REF]
  private static boolean show_statement_1_0_25_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_25_2")) return false;
    show_statement_1_0_25_2_0(b, l + 1);
    return true;
  }

  // from SCHEMA_REF
  private static boolean show_statement_1_0_25_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_25_2_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeToken(b, MYSQL_FROM);
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show procedure status LIKE_OR_WHERE
  private static boolean show_statement_1_0_27(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_27")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Matches the shape of the function status form, with procedure in place of function.
    r = consumeTokens(b, 0, MYSQL_PROCEDURE, MYSQL_STATUS);
    r = r && like_or_where(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show procedure code PROCEDURE_REF
  private static boolean show_statement_1_0_28(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_28")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = consumeTokens(b, 0, MYSQL_PROCEDURE, MYSQL_CODE);
    r = r && parseReference(b, l + 1, SQL_PROCEDURE_REFERENCE);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [full] processlist
  private static boolean show_statement_1_0_30(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_30")) return false;
    boolean r = false;
    Marker p = b.mark();
    r = show_statement_1_0_30_0(b, l + 1);
    r = r && consumeToken(b, MYSQL_PROCESSLIST);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [full]
  private static boolean show_statement_1_0_30_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_30_0")) return false;
    // Optional modifier. "processlist" matches with or without a leading "full".
    consumeToken(b, MYSQL_FULL);
    return true;
  }

  // show profile profile_type_list [for query NUMBER] [offset NUMBER] ...
  private static boolean show_statement_1_0_31(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_31")) return false;
    boolean r = false;
    Marker p = b.mark();
    // The profile type list is required. The for query and offset clauses that follow are
    // optional: each wrapper returns true even when its clause is absent, so they never make this
    // rule fail.
    r = consumeToken(b, MYSQL_PROFILE);
    r = r && profile_type_list(b, l + 1);
    r = r && show_statement_1_0_31_2(b, l + 1);
    r = r && show_statement_1_0_31_3(b, l + 1);
    r = r && show_statement_1_0_31_4(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [for query NUMBER]
  private static boolean show_statement_1_0_31_2(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_31_2")) return false;
    show_statement_1_0_31_2_0(b, l + 1);
    return true;
  }

  // for query NUMBER
  private static boolean show_statement_1_0_31_2_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_31_2_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Both keywords plus a number are needed. "for" followed by anything other than "query"
    // rewinds the whole clause.
    r = consumeTokens(b, 0, MYSQL_FOR, MYSQL_QUERY);
    r = r && parseNumber(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [offset NUMBER]
  private static boolean show_statement_1_0_31_3(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_31_3")) return false;
    show_statement_1_0_31_3_0(b, l + 1);
    return true;
  }

  // offset NUMBER
  private static boolean show_statement_1_0_31_3_0(PsiBuilder b, int l) {
    if (!recursion_guard_(b, l, "show_statement_1_0_31_3_0")) return false;
    boolean r = false;
    Marker p = b.mark();
    // Offset is checked only after the for query clause, so "offset" written before "for query" is
    // not consumed by this rule.
    r = consumeToken(b, MYSQL_OFFSET);
    r = r && parseNumber(b, l + 1);
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

}
