package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2OtherParsing {

  private static boolean set_integrity_tail_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_OFF);
    result_ = result_ && access_mode_clause(builder_, level_ + 1);
    result_ = result_ && cascade_clause(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_FULL DB2_ACCESS
  private static boolean set_integrity_tail_0_2_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_0_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FULL, Db2Types.DB2_ACCESS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_reference table_checked_options? set_integrity_tail_1_2 DB2_IMMEDIATE DB2_CHECKED check_option*
  private static boolean set_integrity_tail_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_1_1(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_1_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_IMMEDIATE, Db2Types.DB2_CHECKED);
    result_ = result_ && set_integrity_tail_1_5(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_checked_options?
  private static boolean set_integrity_tail_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_1")) return false;
    table_checked_options(builder_, level_ + 1);
    return true;
  }

  // (set_integrity_tail_1_2_0)*
  private static boolean set_integrity_tail_1_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_1_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_1_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_integrity_tail_1_2_0_0
  private static boolean set_integrity_tail_1_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0")) return false;
    return set_integrity_tail_1_2_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference set_integrity_tail_1_2_0_0_2
  private static boolean set_integrity_tail_1_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && set_integrity_tail_1_2_0_0_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // table_checked_options?
  private static boolean set_integrity_tail_1_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_2_0_0_2")) return false;
    table_checked_options(builder_, level_ + 1);
    return true;
  }

  // (check_option)*
  private static boolean set_integrity_tail_1_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_1_5")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (check_option(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_1_5");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // table_reference table_unchecked_options set_integrity_tail_2_2 DB2_IMMEDIATE DB2_UNCHECKED
  private static boolean set_integrity_tail_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && table_unchecked_options(builder_, level_ + 1);
    result_ = result_ && set_integrity_tail_2_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_IMMEDIATE, Db2Types.DB2_UNCHECKED);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_integrity_tail_2_2_0*
  private static boolean set_integrity_tail_2_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_integrity_tail_2_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_integrity_tail_2_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_integrity_tail_2_2_0_0
  private static boolean set_integrity_tail_2_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2_0")) return false;
    return set_integrity_tail_2_2_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference table_unchecked_options
  private static boolean set_integrity_tail_2_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_integrity_tail_2_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    result_ = result_ && table_unchecked_options(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CURRENT (DB2_PACKAGE? DB2_PATH | DB2_USER) | DB2_CURRENT_PATH | DB2_CURRENT_USER | DB2_SESSION_USER | DB2_SYSTEM_USER | DB2_USER | schema_reference | string
  static boolean set_package_path_item(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_package_path_item_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_PATH);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SESSION_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_CURRENT (DB2_PACKAGE? DB2_PATH | DB2_USER)
  private static boolean set_package_path_item_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    result_ = result_ && set_package_path_item_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PACKAGE? DB2_PATH | DB2_USER
  private static boolean set_package_path_item_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1")) return false;
    return set_package_path_item_0_1_0(builder_, level_ + 1);
  }

  // set_package_path_item_0_1_0_0 | DB2_USER
  private static boolean set_package_path_item_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_package_path_item_0_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_package_path_item_0_1_0_0_0 DB2_PATH
  private static boolean set_package_path_item_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_package_path_item_0_1_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_PACKAGE?
  private static boolean set_package_path_item_0_1_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_package_path_item_0_1_0_0_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    return true;
  }

  // (DB2_SYSTEM DB2_PATH) | DB2_USER | DB2_CURRENT DB2_PACKAGE? DB2_PATH | DB2_CURRENT_PATH | schema_reference | string
  static boolean set_path_item(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = set_path_item_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = set_path_item_2(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT_PATH);
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SYSTEM DB2_PATH
  private static boolean set_path_item_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SYSTEM, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_CURRENT) set_path_item_2_1 DB2_PATH
  private static boolean set_path_item_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CURRENT);
    result_ = result_ && set_path_item_2_1(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PATH);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (DB2_PACKAGE)?
  private static boolean set_path_item_2_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_path_item_2_1")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    return true;
  }

  // DB2_SET set_statement_1
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_SET)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SET);
    pinned_ = result_;
    result_ = result_ && set_statement_1(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_SET_STATEMENT)) {
      marker_.drop();
    } else if (result_ || pinned_) {
      marker_.done(Db2Types.DB2_SET_STATEMENT);
    } else {
      marker_.rollbackTo();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // standard_set | set_statement_1_0_1
  private static boolean set_statement_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1")) return false;
    return set_statement_1_0(builder_, level_ + 1);
  }

  // standard_set | set_statement_1_0_1
  private static boolean set_statement_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = standard_set(builder_, level_ + 1);
    if (!result_) result_ = set_statement_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // set_variable set_statement_1_0_1_1
  private static boolean set_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = set_variable(builder_, level_ + 1);
    pinned_ = result_;
    result_ = result_ && set_statement_1_0_1_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_statement_1_0_1_1_0*
  private static boolean set_statement_1_0_1_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (set_statement_1_0_1_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "set_statement_1_0_1_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // set_statement_1_0_1_1_0_0
  private static boolean set_statement_1_0_1_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0")) return false;
    return set_statement_1_0_1_1_0_0(builder_, level_ + 1);
  }

  // COMMA set_variable
  private static boolean set_statement_1_0_1_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_1_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COMMA);
    pinned_ = result_;
    result_ = result_ && set_variable(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // set_assignment
  static boolean set_variable(PsiBuilder builder_, int level_) {
    return Db2DmlParsing.set_assignment(builder_, level_ + 1);
  }

  // signal_information_0 | signal_information_1
  static boolean signal_information(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "signal_information")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LEFT_PAREN)
        && !SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_SET)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = signal_information_0(builder_, level_ + 1);
    if (!result_) result_ = signal_information_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // DB2_SET DB2_MESSAGE_TEXT eq_op expression
  private static boolean signal_information_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "signal_information_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SET, Db2Types.DB2_MESSAGE_TEXT);
    result_ = result_ && Db2DmlParsing.eq_op(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

}
