/*
 * Routine-body parsing for HSQLDB: routine_body first tries an EXTERNAL NAME 'string' reference
 * and otherwise hands over to the common routine_body.
 */
package com.intellij.sql.dialects.hsqldb;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.hsqldb.HsqlTypes.*;

/**
 * HSQLDB routine rules the other HSQLDB rules call.
 */
public class HsqlPlParsing {

  // external_body_reference_clause ::= EXTERNAL NAME STRING
  public static boolean external_body_reference_clause(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "external_body_reference_clause")) return false;
    // This cheap check on the first token lets the rule fail before any marker or error section is
    // created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, HSQL_EXTERNAL)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Once EXTERNAL NAME is consumed the rule is pinned: a string absent after it is reported as
    // an error, yet the rule still returns true, so routine_body does not fall back to the common
    // body.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 1, HSQL_EXTERNAL, HSQL_NAME);
    pinned_ = result_;
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // The marker is rolled back only when nothing was pinned; a pinned partial match keeps the
    // tokens it consumed.
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // routine_body ::= external_body_reference_clause | <common routine body>
  public static boolean routine_body(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "routine_body")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = external_body_reference_clause(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.routine_body(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }
}
