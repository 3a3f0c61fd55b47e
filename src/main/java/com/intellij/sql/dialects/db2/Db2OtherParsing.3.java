package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2DmlParsing.eq_op;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_DESCRIPTOR_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_SERVER_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2ElementTypes.Extra.DB2_STATEMENT_REFERENCE;
import static com.intellij.sql.dialects.db2.Db2GeneratedParser.type_extends_;
import static com.intellij.sql.dialects.db2.Db2Types.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_COLUMN_SHORT_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;

public class Db2OtherParsing {
  // ( objects DB2_IS string ) | ( table_reference DB2_LEFT_PAREN column_short_reference DB2_IS string (DB2_COMMA column_short_reference DB2_IS string)* DB2_RIGHT_PAREN )
  private static boolean comment_statement_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = comment_statement_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = comment_statement_2_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // objects DB2_IS string
  private static boolean comment_statement_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = objects(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // table_reference DB2_LEFT_PAREN column_short_reference DB2_IS string (DB2_COMMA column_short_reference DB2_IS string)* DB2_RIGHT_PAREN
  private static boolean comment_statement_2_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    result_ = result_ && comment_statement_2_0_1_5(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_COMMA column_short_reference DB2_IS string)*
  private static boolean comment_statement_2_0_1_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (comment_statement_2_0_1_5_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "comment_statement_2_0_1_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (DB2_COMMA column_short_reference DB2_IS string)
  private static boolean comment_statement_2_0_1_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5_0")) return false;
    return comment_statement_2_0_1_5_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA column_short_reference DB2_IS string
  private static boolean comment_statement_2_0_1_5_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "comment_statement_2_0_1_5_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    result_ = result_ && consumeToken(builder_, DB2_IS);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_COMMIT DB2_WORK?
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "commit_statement")) return false;
    if (!nextTokenIs(builder_, DB2_COMMIT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_COMMIT);
    result_ = result_ && commit_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_COMMIT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_COMMIT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // DB2_WORK?
  private static boolean commit_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "commit_statement_1")) return false;
    consumeToken(builder_, DB2_WORK);
    return true;
  }

  // DB2_EXCEPTION condition_item (DB2_COMMA condition_item)*
  static boolean condition_information(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_information")) return false;
    if (!nextTokenIs(builder_, DB2_EXCEPTION)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_EXCEPTION);
    result_ = result_ && condition_item(builder_, level_ + 1);
    result_ = result_ && condition_information_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_COMMA condition_item)*
  private static boolean condition_information_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_information_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (condition_information_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "condition_information_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (DB2_COMMA condition_item)
  private static boolean condition_information_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_information_2_0")) return false;
    return condition_information_2_0_0(builder_, level_ + 1);
  }

  // DB2_COMMA condition_item
  private static boolean condition_information_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_information_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && condition_item(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // identifier eq_op (DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT)
  static boolean condition_item(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_item")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeIdentifier(builder_, level_ + 1);
    result_ = result_ && eq_op(builder_, level_ + 1);
    result_ = result_ && condition_item_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT)
  private static boolean condition_item_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_item_2")) return false;
    return condition_item_2_0(builder_, level_ + 1);
  }

  // DB2_DB2_TOKEN_STRING | DB2_MESSAGE_TEXT
  private static boolean condition_item_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "condition_item_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_DB2_TOKEN_STRING);
    if (!result_) result_ = consumeToken(builder_, DB2_MESSAGE_TEXT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CONNECT ((DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause)?
  public static boolean connect_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement")) return false;
    if (!nextTokenIs(builder_, DB2_CONNECT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_CONNECT);
    result_ = result_ && connect_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_CONNECT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_CONNECT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ((DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause)?
  private static boolean connect_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement_1")) return false;
    connect_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // (DB2_TO server_reference lock_block? authorization_clause?) | DB2_RESET | authorization_clause
  private static boolean connect_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = connect_statement_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_RESET);
    if (!result_) result_ = authorization_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_TO server_reference lock_block? authorization_clause?
  private static boolean connect_statement_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_TO);
    result_ = result_ && parseReference(builder_, level_ + 1, DB2_SERVER_REFERENCE);
    result_ = result_ && connect_statement_1_0_0_2(builder_, level_ + 1);
    result_ = result_ && connect_statement_1_0_0_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // lock_block?
  private static boolean connect_statement_1_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0_2")) return false;
    lock_block(builder_, level_ + 1);
    return true;
  }

  // authorization_clause?
  private static boolean connect_statement_1_0_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "connect_statement_1_0_0_3")) return false;
    authorization_clause(builder_, level_ + 1);
    return true;
  }

  // (DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING) DB2_TABLES
  static boolean descendent_table_type(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = descendent_table_type_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_TABLES);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING)
  private static boolean descendent_table_type_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0")) return false;
    return descendent_table_type_0_0(builder_, level_ + 1);
  }

  // DB2_MATERIALIZED DB2_QUERY | DB2_FOREIGN DB2_KEY | DB2_STAGING
  private static boolean descendent_table_type_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = descendent_table_type_0_0_0(builder_, level_ + 1);
    if (!result_) result_ = descendent_table_type_0_0_1(builder_, level_ + 1);
    if (!result_) result_ = consumeToken(builder_, DB2_STAGING);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_MATERIALIZED DB2_QUERY
  private static boolean descendent_table_type_0_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_MATERIALIZED, DB2_QUERY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_FOREIGN DB2_KEY
  private static boolean descendent_table_type_0_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "descendent_table_type_0_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_FOREIGN, DB2_KEY);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_DESCRIBE (DB2_INPUT | DB2_OUTPUT)? statement_reference DB2_INTO descriptor_reference
  public static boolean describe_io_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "describe_io_statement")) return false;
    if (!nextTokenIs(builder_, DB2_DESCRIBE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DESCRIBE);
    result_ = result_ && describe_io_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_ + 1, DB2_STATEMENT_REFERENCE));
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, DB2_INTO)) && result_;
    result_ = pinned_ && parseReference(builder_, level_ + 1, DB2_DESCRIPTOR_REFERENCE) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_DESCRIBE_IO_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_DESCRIBE_IO_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (DB2_INPUT | DB2_OUTPUT)?
  private static boolean describe_io_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "describe_io_statement_1")) return false;
    describe_io_statement_1_0(builder_, level_ + 1);
    return true;
  }

  // DB2_INPUT | DB2_OUTPUT
  private static boolean describe_io_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "describe_io_statement_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_INPUT);
    if (!result_) result_ = consumeToken(builder_, DB2_OUTPUT);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_DISCONNECT disconnect_statement_1
  public static boolean disconnect_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "disconnect_statement")) return false;
    if (!nextTokenIs(builder_, DB2_DISCONNECT)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, DB2_DISCONNECT);
    result_ = result_ && disconnect_statement_1(builder_, level_ + 1);
    pinned_ = result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), DB2_DISCONNECT_STATEMENT)
    ) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(DB2_DISCONNECT_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean disconnect_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "disconnect_statement_1")) return false;
    return disconnect_statement_1_0(builder_, level_ + 1);
  }

}
