package com.intellij.sql.dialects.db2;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

public class Db2OtherParsing {

  public static boolean lock_table_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement")) return false;
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, Db2Types.DB2_LOCK)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, Db2Types.DB2_LOCK, Db2Types.DB2_TABLE);
    pinned_ = result_; // pin = 2
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE));
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_IN)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, lock_table_statement_4(builder_, level_ + 1)) && result_;
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODE) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    if (last_ != null && last_.getStartOffset() == start_ && Db2GeneratedParser.type_extends_(last_.getTokenType(), Db2Types.DB2_LOCK_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      marker_.rollbackTo();
    }
    else {
      marker_.done(Db2Types.DB2_LOCK_TABLE_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  private static boolean lock_table_statement_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4")) return false;
    return lock_table_statement_4_0(builder_, level_ + 1);
  }

  private static boolean lock_table_statement_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "lock_table_statement_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SHARE);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_EXCLUSIVE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean maintained_table_types_value(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FEDERATED_TOOL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    if (!result_) result_ = maintained_table_types_value_3(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean maintained_table_types_value_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CURRENT, Db2Types.DB2_MAINTAINED);
    result_ = result_ && maintained_table_types_value_3_2(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TYPES);
    result_ = result_ && maintained_table_types_value_3_4(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean maintained_table_types_value_3_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_2")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_TABLE);
    return true;
  }

  private static boolean maintained_table_types_value_3_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_4")) return false;
    maintained_table_types_value_3_4_0(builder_, level_ + 1);
    return true;
  }

  private static boolean maintained_table_types_value_3_4_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "maintained_table_types_value_3_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FOR, Db2Types.DB2_OPTIMIZATION);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean new_owner(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner")) return false;
    return new_owner_0(builder_, level_ + 1);
  }

  private static boolean new_owner_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = new_owner_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SESSION_USER);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SYSTEM_USER);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean new_owner_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "new_owner_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_USER);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_USER_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  static boolean objects(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects")) return false;
    return objects_0(builder_, level_ + 1);
  }

  // tries each kind of object designator in turn
  private static boolean objects_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = Db2Ddl2Parsing.alias_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_1(builder_, level_ + 1);
    if (!result_) result_ = objects_0_2(builder_, level_ + 1);
    if (!result_) result_ = objects_0_3(builder_, level_ + 1);
    if (!result_) result_ = objects_0_4(builder_, level_ + 1);
    if (!result_) result_ = objects_0_5(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.function_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_7(builder_, level_ + 1);
    if (!result_) result_ = objects_0_8(builder_, level_ + 1);
    if (!result_) result_ = objects_0_9(builder_, level_ + 1);
    if (!result_) result_ = objects_0_10(builder_, level_ + 1);
    if (!result_) result_ = objects_0_11(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.procedure_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_13(builder_, level_ + 1);
    if (!result_) result_ = objects_0_14(builder_, level_ + 1);
    if (!result_) result_ = objects_0_15(builder_, level_ + 1);
    if (!result_) result_ = objects_0_16(builder_, level_ + 1);
    if (!result_) result_ = objects_0_17(builder_, level_ + 1);
    if (!result_) result_ = Db2Ddl2Parsing.service_class_designator(builder_, level_ + 1);
    if (!result_) result_ = objects_0_19(builder_, level_ + 1);
    if (!result_) result_ = objects_0_20(builder_, level_ + 1);
    if (!result_) result_ = objects_0_21(builder_, level_ + 1);
    if (!result_) result_ = objects_0_22(builder_, level_ + 1);
    if (!result_) result_ = objects_0_23(builder_, level_ + 1);
    if (!result_) result_ = objects_0_24(builder_, level_ + 1);
    if (!result_) result_ = objects_0_25(builder_, level_ + 1);
    if (!result_) result_ = objects_0_26(builder_, level_ + 1);
    if (!result_) result_ = objects_0_27(builder_, level_ + 1);
    if (!result_) result_ = objects_0_28(builder_, level_ + 1);
    if (!result_) result_ = objects_0_29(builder_, level_ + 1);
    if (!result_) result_ = objects_0_30(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // AUDIT POLICY policy_reference
  private static boolean objects_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_AUDIT, Db2Types.DB2_POLICY);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_POLICY_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // COLUMN column_reference
  private static boolean objects_0_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_COLUMN);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_COLUMN_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CONSTRAINT constraint_reference
  private static boolean objects_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CONSTRAINT);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_CONSTRAINT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DATABASE PARTITION GROUP group_reference
  private static boolean objects_0_4(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DATABASE, Db2Types.DB2_PARTITION, Db2Types.DB2_GROUP);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_DB_PARTITION_GROUP_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FUNCTION MAPPING mapping_reference
  private static boolean objects_0_5(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FUNCTION, Db2Types.DB2_MAPPING);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_FUNCTION_MAPPING_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // HISTOGRAM TEMPLATE template_reference
  private static boolean objects_0_7(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_HISTOGRAM, Db2Types.DB2_TEMPLATE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_TEMPLATE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // INDEX index_reference
  private static boolean objects_0_8(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INDEX);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_INDEX_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MODULE module_reference
  private static boolean objects_0_9(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODULE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_MODULE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NICKNAME nickname_reference
  private static boolean objects_0_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NICKNAME);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_NICKNAME_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // PACKAGE package_reference (VERSION? string)?
  private static boolean objects_0_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PACKAGE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, Db2ElementTypes.Extra.DB2_PACKAGE_REFERENCE);
    result_ = result_ && objects_0_11_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (VERSION? string)?
  private static boolean objects_0_11_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2")) return false;
    objects_0_11_2_0(builder_, level_ + 1);
    return true;
  }

  // VERSION? string
  private static boolean objects_0_11_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0")) return false;
    return objects_0_11_2_0_0(builder_, level_ + 1);
  }

  // VERSION? string
  private static boolean objects_0_11_2_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = objects_0_11_2_0_0_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // VERSION?
  private static boolean objects_0_11_2_0_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_11_2_0_0_0")) return false;
    SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_VERSION);
    return true;
  }

  // ROLE role_reference
  private static boolean objects_0_13(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_13")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_ROLE);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_ROLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SCHEMA schema_reference
  private static boolean objects_0_14(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_14")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCHEMA);
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // SECURITY followed by the rest of the security object
  private static boolean objects_0_15(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "objects_0_15")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SECURITY);
    result_ = result_ && objects_0_15_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

}
