package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;

public class MysqlOtherParsing {
  // lock_tables_statement: MYSQL_LOCK MYSQL_TABLES table_or_table_alias lock_type (MYSQL_COMMA table_or_table_alias lock_type)*
  public static boolean lock_tables_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_tables_statement")) return false;
    // Cheap early exit: without a leading LOCK no marker or error section is opened, so callers
    // trying other statements pay nothing.
    if (!nextTokenIs(builder_, MYSQL_LOCK)) return false;
    boolean result_ = false, pinned_ = false;
    final int start_ = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, MYSQL_LOCK, MYSQL_TABLES);
    // Pin point. Once LOCK TABLES has been consumed the rule is committed. Later failures are
    // reported as errors instead of rolling back, so the statement node is kept even when the rest
    // is malformed.
    pinned_ = result_; // pin = 2
    result_ = result_ && report_error_(builder_, MysqlDmlParsing.table_or_table_alias(builder_, level_ + 1));
    // The pinned_ test comes before result_ so lock_type is still attempted after a bad table
    // reference. Each missing piece gets its own error and parsing keeps advancing. With result_
    // first, one early failure would silence the rest.
    result_ = pinned_ && report_error_(builder_, lock_type(builder_, level_ + 1)) && result_;
    // The repeated tail is tried whenever the rule is pinned. Because lock_tables_statement_4
    // always returns true, it adds no failure of its own.
    result_ = pinned_ && lock_tables_statement_4(builder_, level_ + 1) && result_;
    final LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If a node whose type extends MYSQL_LOCK_TABLES_STATEMENT was already completed at this same
    // start offset, this marker is dropped. That keeps the tree from holding two nested nodes for
    // one statement.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_LOCK_TABLES_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Only an unpinned failure rewinds. That means LOCK was seen but TABLES did not follow, so
      // the tokens are handed back for other statement rules.
      marker_.rollbackTo();
    }
    else {
      // Reached on success, or on a pinned failure. In the failure case the node still covers the
      // partial input and its errors.
      marker_.done(MYSQL_LOCK_TABLES_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned parse reports success to the caller even when result_ is false. This stops
    // enclosing alternatives from retrying the same text.
    return result_ || pinned_;
  }

  // (MYSQL_COMMA table_or_table_alias lock_type)*
  private static boolean lock_tables_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4")) return false;
    int offset_ = builder_.getCurrentOffset();
    // Zero repetitions are valid. The loop stops at the first comma group that does not fully
    // parse.
    while (lock_tables_statement_4_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // Guards against an iteration that succeeds without consuming input, which would otherwise
      // loop forever. It cannot happen while each group begins with a comma, but the check keeps
      // the loop finite regardless.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "lock_tables_statement_4");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // MYSQL_COMMA table_or_table_alias lock_type
  private static boolean lock_tables_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4_0")) return false;
    return lock_tables_statement_4_0_0(builder_, level_ + 1);
  }

  private static boolean lock_tables_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4_0_0")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    result_ = result_ && MysqlDmlParsing.table_or_table_alias(builder_, level_ + 1);
    result_ = result_ && lock_type(builder_, level_ + 1);
    // The whole comma group is rewound when any part is missing. For "t1 READ, t2" the trailing ",
    // t2" is left unconsumed for the pinned caller to report, rather than half-absorbed here.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // lock_type_0 | lock_type_1
  static boolean lock_type(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_type")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // READ [LOCAL] is tried before [LOW_PRIORITY] WRITE. Their first tokens differ, so order only
    // matters for speed.
    result_ = lock_type_0(builder_, level_ + 1);
    if (!result_) result_ = lock_type_1(builder_, level_ + 1);
    // Rewinds anything the failed alternatives left behind, such as a LOW_PRIORITY that was not
    // followed by WRITE.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_READ lock_type_0_1
  private static boolean lock_type_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_type_0")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_READ);
    result_ = result_ && lock_type_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_LOCAL?
  private static boolean lock_type_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_type_0_1")) return false;
    // Optional token. Its absence is fine, so the result of the consume is ignored and true is
    // always returned.
    consumeToken(builder_, MYSQL_LOCAL);
    return true;
  }

  // lock_type_1_0 MYSQL_WRITE
  private static boolean lock_type_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_type_1")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // lock_type_1_0 always succeeds, so this alternative fails only when WRITE is absent. In that
    // case the marker rewinds a consumed LOW_PRIORITY.
    result_ = lock_type_1_0(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, MYSQL_WRITE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_LOW_PRIORITY?
  private static boolean lock_type_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_type_1_0")) return false;
    // Optional modifier. The method returns true whether or not LOW_PRIORITY is present.
    consumeToken(builder_, MYSQL_LOW_PRIORITY);
    return true;
  }

  // MYSQL_BINARY | MYSQL_ENGINE | MYSQL_ERROR | MYSQL_GENERAL | MYSQL_RELAY | MYSQL_SLOW
  static boolean log_type(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "log_type")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // Exactly one log-type keyword is consumed. The first match wins and no node is created, so
    // the caller sees only the token.
    result_ = consumeToken(builder_, MYSQL_BINARY);
    if (!result_) result_ = consumeToken(builder_, MYSQL_ENGINE);
    if (!result_) result_ = consumeToken(builder_, MYSQL_ERROR);
    if (!result_) result_ = consumeToken(builder_, MYSQL_GENERAL);
    if (!result_) result_ = consumeToken(builder_, MYSQL_RELAY);
    if (!result_) result_ = consumeToken(builder_, MYSQL_SLOW);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // master_option_clause_0 | master_option_clause_1 | ... | master_option_clause_20
  // (each alternative is one "option = value" pair)
  public static boolean master_option_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // The "<master option clause>" label is what the error section uses to describe the expected
    // input when no alternative matches.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<master option clause>");
    // Ordered choice: alternatives are tried in sequence and the first one that parses completely
    // wins. Each begins with a different option keyword, so at most one can get past its first
    // token.
    result_ = master_option_clause_0(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_1(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_2(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_3(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_4(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_5(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_6(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_7(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_8(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_9(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_10(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_11(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_12(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_13(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_14(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_15(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_16(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_17(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_18(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_19(builder_, level_ + 1);
    if (!result_) result_ = master_option_clause_20(builder_, level_ + 1);
    // A node is made only on success. This rule is never pinned, so a failure rewinds fully and
    // lets the caller try something else.
    if (result_) {
      marker_.done(MYSQL_MASTER_OPTION_CLAUSE);
    }
    else {
      marker_.rollbackTo();
    }
    // pinned is passed as false, so a partial match such as "MASTER_PORT =" with no number counts
    // as a plain failure here.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    return result_;
  }

  // MYSQL_MASTER_BIND MYSQL_OP_EQ string
  private static boolean master_option_clause_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_0")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // Each alternative is keyword, "=", value, all required. A missing piece rewinds the whole
    // pair, so "MASTER_BIND =" alone does not match.
    result_ = consumeToken(builder_, MYSQL_MASTER_BIND);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_HOST MYSQL_OP_EQ string
  private static boolean master_option_clause_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_1")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_HOST);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_USER MYSQL_OP_EQ string
  private static boolean master_option_clause_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_2")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_USER);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_PASSWORD MYSQL_OP_EQ string
  private static boolean master_option_clause_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_3")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_PASSWORD);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_PORT MYSQL_OP_EQ number
  private static boolean master_option_clause_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_4")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_PORT);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // Port takes a number, not a string. Writing MASTER_PORT = '3306' fails this alternative, and
    // the choice above then finds no match.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_CONNECT_RETRY MYSQL_OP_EQ number
  private static boolean master_option_clause_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_5")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_CONNECT_RETRY);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // Numeric value. Clauses 4 through 8, 10 and 12 use parseNumber, while the host, user,
    // password, file and SSL path options use parseString.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_RETRY_COUNT MYSQL_OP_EQ number
  private static boolean master_option_clause_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_6")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_RETRY_COUNT);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_DELAY MYSQL_OP_EQ number
  private static boolean master_option_clause_7(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_7")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_DELAY);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_HEARTBEAT_PERIOD MYSQL_OP_EQ number
  private static boolean master_option_clause_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_8")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_HEARTBEAT_PERIOD);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_LOG_FILE MYSQL_OP_EQ string
  private static boolean master_option_clause_9(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_9")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_FILE);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The log file name is a string, while its companion position option (clause 10) is a number.
    // The two must be given separately.
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_LOG_POS MYSQL_OP_EQ number
  private static boolean master_option_clause_10(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_10")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_POS);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_RELAY_LOG_FILE MYSQL_OP_EQ string
  private static boolean master_option_clause_11(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_11")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // The RELAY_LOG_* options begin with RELAY rather than MASTER, but they share this same
    // option-clause node type.
    result_ = consumeToken(builder_, MYSQL_RELAY_LOG_FILE);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_RELAY_LOG_POS MYSQL_OP_EQ number
  private static boolean master_option_clause_12(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_12")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_RELAY_LOG_POS);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_SSL_CAPATH MYSQL_OP_EQ string
  private static boolean master_option_clause_13(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_13")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    // SSL_CAPATH is listed before SSL_CA. The two are distinct tokens, so consumeToken never
    // confuses them and either order would parse the same.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CAPATH);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_SSL_CA MYSQL_OP_EQ string
  private static boolean master_option_clause_14(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_14")) return false;
    boolean result_ = false;
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CA);
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }
}
