package com.intellij.sql.dialects.mysql;
import com.intellij.lang.PsiBuilder;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeToken;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeTokens;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseNumber;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseReference;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseString;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.recursion_guard_;
import static com.intellij.sql.dialects.mysql.MysqlElementTypes.Extra.MYSQL_EVENT_REFERENCE;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TRIGGER_REFERENCE;

public class MysqlOtherParsing {
  // SHOW statement body: tries each alternative in order
  private static boolean show_statement_1_0(PsiBuilder builder_, int level_) {
    // A false guard result means nesting is too deep. The SHOW body then fails like any
    // non-matching input and consumes nothing.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0")) return false;
    boolean result_ = false;
    // One marker covers the whole choice. When every alternative fails, the rollback below returns
    // the builder to where SHOW's body began.
    PsiBuilder.Marker marker_ = builder_.mark();
    // This is an ordered choice. The first alternative that matches wins and the rest are never
    // tried. A longer form must therefore stay ahead of any alternative that matches a prefix of
    // it. Each helper rolls back its own tokens on failure, so a failed attempt leaves the
    // position unchanged for the next one.
    result_ = consumeToken(builder_, MYSQL_AUTHORS);
    if (!result_) {
      result_ = show_statement_1_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_2(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_3(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_4(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_5(builder_, level_ + 1);
    }
    if (!result_) {
      // Single-keyword alternatives are consumed inline rather than through a helper. That is why
      // the numbering skips _6, _26, _29 and _32. Keep the index gaps if helpers are renumbered.
      result_ = consumeToken(builder_, MYSQL_CONTRIBUTORS);
    }
    if (!result_) {
      result_ = show_statement_1_0_7(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_8(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_9(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_10(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_11(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_12(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_13(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_14(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_15(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_16(builder_, level_ + 1);
    }
    if (!result_) {
      // The CREATE alternatives (_8 to _13) all begin with CREATE. Each one undoes its CREATE on
      // mismatch, so the next can try its own second keyword.
      result_ = show_statement_1_0_17(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_18(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_19(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_20(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_21(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_22(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_23(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_24(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_25(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_PLUGINS);
    }
    if (!result_) {
      result_ = show_statement_1_0_27(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_28(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_PRIVILEGES);
    }
    if (!result_) {
      result_ = show_statement_1_0_30(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_31(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_PROFILES);
    }
    if (!result_) {
      result_ = show_statement_1_0_33(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_34(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_35(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_36(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_37(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_38(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_39(builder_, level_ + 1);
    }
    if (!result_) {
      result_ = show_statement_1_0_40(builder_, level_ + 1);
    }
    // A failed result must roll back and a successful one must drop. Leaving the marker open would
    // break the builder's marker nesting.
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // binary | master
  private static boolean show_statement_1_0_1_0_0(PsiBuilder builder_, int level_) {
    // The two keywords are exclusive. Whichever comes first in the input matches, and the helper
    // consumes nothing when neither is present.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_BINARY);
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_MASTER);
    }
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // binary | master
  private static boolean show_statement_1_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1_0")) return false;
    // This is a one-level wrapper that only adds a recursion level. It keeps the grammar's
    // grouping so the helper names mirror the rule structure.
    return show_statement_1_0_1_0_0(builder_, level_ + 1);
  }

  // ( binary | master ) LOGS
  private static boolean show_statement_1_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = show_statement_1_0_1_0(builder_, level_ + 1);
    // LOGS is required after BINARY or MASTER. If it is missing, the rollback also gives back the
    // keyword matched before it.
    result_ = result_ && consumeToken(builder_, MYSQL_LOGS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // BINLOG EVENTS [ IN string ] [ FROM number ] [ LIMIT [number ','] number]
  private static boolean show_statement_1_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The clauses that follow are optional and fixed in order: IN, then FROM, then LIMIT. A FROM
    // written before IN is left unconsumed for the caller to handle.
    result_ = consumeTokens(builder_, 0, MYSQL_BINLOG, MYSQL_EVENTS);
    result_ = result_ && show_statement_1_0_2_2(builder_, level_ + 1);
    result_ = result_ && show_statement_1_0_2_3(builder_, level_ + 1);
    result_ = result_ && show_statement_1_0_2_4(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // IN string
  private static boolean show_statement_1_0_2_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_IN);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ IN string ]
  private static boolean show_statement_1_0_2_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_2")) return false;
    // The inner result is ignored on purpose. An absent IN clause still counts as success, and a
    // partial one such as IN without a string is rolled back by the inner marker.
    show_statement_1_0_2_2_0(builder_, level_ + 1);
    return true;
  }

  // FROM number
  private static boolean show_statement_1_0_2_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_FROM);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FROM number ]
  private static boolean show_statement_1_0_2_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_3")) return false;
    // Same optional pattern. A FROM with no number after it rolls back, and this wrapper still
    // returns true.
    show_statement_1_0_2_3_0(builder_, level_ + 1);
    return true;
  }

  // number ','
  private static boolean show_statement_1_0_2_4_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // For input "LIMIT 5" this consumes 5, finds no comma and rolls back. The 5 is then parsed
    // again as the required count. For "LIMIT 10, 5" both tokens stay and 5 becomes the count.
    result_ = parseNumber(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [number ',']
  private static boolean show_statement_1_0_2_4_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0_1")) return false;
    show_statement_1_0_2_4_0_1_0(builder_, level_ + 1);
    return true;
  }

  // LIMIT [number ','] number
  private static boolean show_statement_1_0_2_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    result_ = result_ && show_statement_1_0_2_4_0_1(builder_, level_ + 1);
    // The last number is always required. "LIMIT" alone fails here and rolls back the LIMIT
    // keyword, which leaves the whole LIMIT clause absent.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ LIMIT [number ','] number]
  private static boolean show_statement_1_0_2_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4")) return false;
    show_statement_1_0_2_4_0(builder_, level_ + 1);
    return true;
  }

  // CHARACTER SET like-or-where
  private static boolean show_statement_1_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CHARACTER, MYSQL_SET);
    // The LIKE/WHERE filter is handled by like_or_where. Whether an empty filter is accepted
    // depends on that rule, not on this method.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // COLLATION like-or-where
  private static boolean show_statement_1_0_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_4")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COLLATION);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FULL ]
  private static boolean show_statement_1_0_5_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_0")) return false;
    // FULL is optional and always succeeds. Because of that, the alternative below cannot fail at
    // this step and goes straight on to COLUMNS.
    consumeToken(builder_, MYSQL_FULL);
    return true;
  }

  // FROM reference
  private static boolean show_statement_1_0_5_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The second FROM names the schema that holds the table. The first FROM names the table
    // itself.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FROM reference ]
  private static boolean show_statement_1_0_5_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_4")) return false;
    show_statement_1_0_5_4_0(builder_, level_ + 1);
    return true;
  }

  // [ FULL ] COLUMNS FROM reference [ FROM reference ] like-or-where
  private static boolean show_statement_1_0_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // When FULL was consumed but COLUMNS or FROM does not follow, the rollback also returns FULL.
    // The next alternative then starts from the original position.
    result_ = show_statement_1_0_5_0(builder_, level_ + 1);
    // COLUMNS and FROM must be adjacent. Both are required before the table reference.
    result_ = result_ && consumeTokens(builder_, 0, MYSQL_COLUMNS, MYSQL_FROM);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    result_ = result_ && show_statement_1_0_5_4(builder_, level_ + 1);
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // COUNT '(' '*' ')' [ ERRORS | WARNINGS ]
  private static boolean show_statement_1_0_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The count form only accepts the literal "(*)" with the tokens in this exact order. Anything
    // else, such as COUNT(1), fails and the whole alternative rolls back.
    result_ = consumeToken(builder_, MYSQL_COUNT);
    result_ = result_ && consumeToken(builder_, MYSQL_LEFT_PAREN);
    result_ = result_ && consumeToken(builder_, MYSQL_ASTERISK);
    result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
    // The ERRORS/WARNINGS suffix is optional, so a bare "COUNT(*)" is accepted too.
    result_ = result_ && show_statement_1_0_7_4(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // ERRORS | WARNINGS
  private static boolean show_statement_1_0_7_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7_4_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_ERRORS);
    if (!result_) {
      result_ = consumeToken(builder_, MYSQL_WARNINGS);
    }
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ ERRORS | WARNINGS ]
  private static boolean show_statement_1_0_7_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7_4")) return false;
    show_statement_1_0_7_4_0(builder_, level_ + 1);
    return true;
  }

  // CREATE DATABASE reference
  private static boolean show_statement_1_0_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_8")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The reference is parsed as a schema reference. DATABASE here names a schema for resolution
    // purposes.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_DATABASE);
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE EVENT event
  private static boolean show_statement_1_0_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_EVENT);
    // Events use a MySQL-specific reference type instead of one of the shared SQL reference types.
    result_ = result_ && parseReference(builder_, level_ + 1, MYSQL_EVENT_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE FUNCTION function
  private static boolean show_statement_1_0_10(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_FUNCTION);
    // Resolution goes through the function reference type, which keeps it separate from procedures
    // of the same name.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE PROCEDURE procedure
  private static boolean show_statement_1_0_11(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_PROCEDURE);
    // Resolution goes through the procedure reference type, which keeps it separate from functions
    // of the same name.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE TABLE reference
  private static boolean show_statement_1_0_12(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_12")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_TABLE);
    // A table reference is required. "SHOW CREATE TABLE" with no name fails and rolls back both
    // keywords.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE TRIGGER trigger
  private static boolean show_statement_1_0_13(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_13")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_TRIGGER);
    // Triggers resolve through the trigger reference type, not as table references.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TRIGGER_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

}
