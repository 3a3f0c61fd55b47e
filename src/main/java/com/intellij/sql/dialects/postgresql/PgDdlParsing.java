/*
 * Adds PostgreSQL array suffixes to the common type grammar. The common type is parsed first. Only
 * when a '[' follows are the bracket pairs, each with an optional size, wrapped together with that
 * type in an outer type node.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.psi.SqlElementTypes.*;

/**
 * PostgreSQL's data types: the common ones, as arrays too (int[], text[][], int[3]).
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class PgDdlParsing {

  // <<common type_element>> ('[' <<number>>? ']')*
  public static boolean type_element(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_element")) return false;
    boolean result_ = false;
    // The marker comes before the common type, so for int[3][] the outer node spans int and both
    // bracket pairs. With no '[' the marker is dropped and only the common node remains.
    Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParser.type_element(builder_, level_ + 1);
    if (result_ && nextTokenIs(builder_, SQL_LEFT_BRACKET)) {
      while (consumeToken(builder_, SQL_LEFT_BRACKET)) {
        parseNumber(builder_, level_ + 1);
        // A bracket pair without its ']' ends the suffix loop, but the type still counts as
        // parsed.
        if (!report_error_(builder_, consumeToken(builder_, SQL_RIGHT_BRACKET))) break;
      }
      marker_.done(SQL_TYPE_ELEMENT);
    }
    else if (result_) marker_.drop();
    else marker_.rollbackTo();
    return result_;
  }
}
