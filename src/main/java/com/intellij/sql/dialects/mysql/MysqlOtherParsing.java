package com.intellij.sql.dialects.mysql;

import com.intellij.lang.LighterASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.lang.PsiBuilder.Marker;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.dialects.mysql.MysqlGeneratedParser.type_extends_;
import static com.intellij.sql.dialects.mysql.MysqlDmlParsing.select_statement;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_VARIABLE_REFERENCE;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeToken;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.consumeTokens;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseNumber;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseReference;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.parseString;
import static com.intellij.sql.dialects.SqlGeneratedParserUtil.recursion_guard_;
import static com.intellij.sql.dialects.mysql.MysqlElementTypes.Extra.MYSQL_EVENT_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_PROCEDURE_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TRIGGER_REFERENCE;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * Parser rules for miscellaneous MySQL statements: other statements, partition and profile
 * type lists, binary log purging, and table repair.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlOtherParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlOtherParsing");

  // analyze_table_statement: ANALYZE (NO_WRITE_TO_BINLOG|LOCAL)? TABLE table_ref_list
  public static boolean analyze_table_statement(PsiBuilder builder_, int level_) {
    // If the recursion guard refuses this nesting level, the rule fails before it touches the
    // builder. Each nested call below gets level_ + 1 so that the depth keeps counting down the
    // call chain.
    if (!recursion_guard_(builder_, level_, "analyze_table_statement")) return false;
    // A quick test of the first token: anything other than ANALYZE returns false before a marker
    // exists, so a dispatcher that tries many statements pays almost nothing for this one.
    if (!nextTokenIs(builder_, MYSQL_ANALYZE)) return false;
    boolean result_ = false, pinned_ = false;
    // start_ records where the statement begins, so the check after parsing can tell whether a
    // completed child node already starts exactly here.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This opens an error-recording section that is closed by the exitErrorRecordingSection call
    // at the end. Nothing between the two returns early, so the pair stays balanced on every path.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_ANALYZE);
    // The optional NO_WRITE_TO_BINLOG or LOCAL step succeeds whenever the guard allows it, so
    // result_ here mostly reflects whether ANALYZE itself was consumed.
    result_ = result_ && analyze_table_statement_1(builder_, level_ + 1);
    // Pin point. From here on, a missing TABLE keyword or a bad table list still yields a
    // MYSQL_ANALYZE_TABLE_STATEMENT node and a true return. For example, "ANALYZE LOCAL" on its
    // own becomes a statement node carrying an error instead of being rolled back for another rule
    // to try.
    pinned_ = result_; // pin = 2
    // report_error_ wraps the TABLE check so that a missing keyword is recorded at this position
    // while parsing carries on.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MYSQL_TABLE));
    // pinned_ comes first in the conjunction, so the table list is still attempted when TABLE was
    // missing: "ANALYZE t1" still parses t1 as a table reference. result_ stays false if either
    // step failed.
    result_ = pinned_ && table_ref_list(builder_, level_ + 1) && result_;
    // The latest completed marker is inspected only after full success; on failure last_ is null
    // and the drop branch cannot be taken.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // When a node that starts at this same offset, and whose type type_extends_ accepts for the
    // statement type, has already been completed, a second wrapper over the same text would only
    // nest duplicates, so the outer marker is dropped.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_ANALYZE_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Nothing was committed, so the builder is rewound to the marker and the caller can try its
      // next alternative from the same token.
      marker_.rollbackTo();
    }
    else {
      // This covers both a full match and a pinned partial match; either way the node spans
      // everything consumed since the marker.
      marker_.done(MysqlTypes.MYSQL_ANALYZE_TABLE_STATEMENT);
    }
    // The section exit receives the final result and pin flag, and its return value replaces
    // result_.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned partial parse reports success, which stops the enclosing dispatcher from trying
    // further statements on this text.
    return result_ || pinned_;
  }

  // (NO_WRITE_TO_BINLOG|LOCAL)?
  private static boolean analyze_table_statement_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analyze_table_statement_1")) return false;
    // The inner result is ignored: when neither keyword follows, the inner rule has already
    // rewound its own marker, so this optional part consumes nothing.
    analyze_table_statement_1_0(builder_, level_ + 1);
    // Because the modifier is optional, this returns true even when it matched nothing, which lets
    // the caller reach its pin.
    return true;
  }

  // NO_WRITE_TO_BINLOG|LOCAL
  private static boolean analyze_table_statement_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "analyze_table_statement_1_0")) return false;
    boolean result_ = false;
    // The marker is taken before the first attempt so that a failed choice restores the builder
    // exactly.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    // LOCAL is tried only when NO_WRITE_TO_BINLOG was absent, so at most one of the two keywords
    // is consumed.
    if (!result_) result_ = consumeToken(builder_, MYSQL_LOCAL);
    if (!result_) {
      // Neither keyword was present, so the builder returns to the marker and false goes back to
      // the optional wrapper.
      marker_.rollbackTo();
    }
    else {
      // drop keeps the consumed keyword but adds no tree node, so the keyword sits directly under
      // the statement node.
      marker_.drop();
    }
    return result_;
  }

  // '=' | ':='
  static boolean assign_op(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "assign_op")) return false;
    // Only the two assignment spellings pass this quick check. For "x := 1" the second test
    // matches; any other token returns false with no marker created.
    if (!nextTokenIs(builder_, MYSQL_OP_ASSIGN) && !nextTokenIs(builder_, MYSQL_OP_EQ)) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // '=' is tried before ':='. The two are different tokens, so the order does not change which
    // input is accepted.
    result_ = consumeToken(builder_, MYSQL_OP_EQ);
    if (!result_) result_ = consumeToken(builder_, MYSQL_OP_ASSIGN);
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    // No node is built, so the operator token belongs to whichever rule called this one.
    return result_;
  }

  // BINLOG string_
  public static boolean binlog_statement(PsiBuilder builder_, int level_) {
    // BINLOG followed by a string literal, as in "BINLOG 'AbCd'". The recursion guard and the
    // quick token check both run before any marker work.
    if (!recursion_guard_(builder_, level_, "binlog_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_BINLOG)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_BINLOG);
    // parseString must succeed for the rule to count at all, because the pin is placed after it.
    result_ = result_ && parseString(builder_, level_ + 1);
    // The pin comes after the last element, so pinned_ equals full success. A bare "BINLOG" is
    // therefore rolled back and returns false, which lets other_administration_statement go on to
    // its later alternatives.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // If a completed child already starting at start_ counts as a BINLOG statement for
    // type_extends_, it is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_BINLOG_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reached only when BINLOG or its string failed; the builder is rewound to the BINLOG token.
      marker_.rollbackTo();
    }
    else {
      // A successful BINLOG 'string' becomes one MYSQL_BINLOG_STATEMENT node.
      marker_.done(MysqlTypes.MYSQL_BINLOG_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Because pinned_ mirrors result_ here, the return value is the plain success of the rule.
    return result_ || pinned_;
  }

  // CACHE INDEX cache_tbl_index_list (COMMA cache_tbl_index_list)* [PARTITION (partition_list | ALL)] IN (IDENTIFIER|string_)
  public static boolean cache_index_statement(PsiBuilder builder_, int level_) {
    // For "CACHE INDEX t1, t2 PARTITION (ALL) IN hot" the steps run as CACHE INDEX, the first
    // table entry, the comma loop, the optional partition clause, IN, and the cache name.
    if (!recursion_guard_(builder_, level_, "cache_index_statement")) return false;
    // The quick check rejects anything that does not start with CACHE without creating a marker.
    if (!nextTokenIs(builder_, MYSQL_CACHE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The two leading keywords are consumed as a sequence; the 2 passed to consumeTokens is the
    // pin position of this rule.
    result_ = consumeTokens(builder_, 2, MYSQL_CACHE, MYSQL_INDEX);
    // Once CACHE INDEX matched, the rule commits; later failures are recorded as errors inside the
    // node instead of causing a rollback.
    pinned_ = result_; // pin = 2
    // The first table entry is required, and a failure is reported at this position through
    // report_error_.
    result_ = result_ && report_error_(builder_, cache_tbl_index_list(builder_, level_ + 1));
    // The comma loop is attempted whenever the rule is pinned; it returns true after zero or more
    // entries.
    result_ = pinned_ && report_error_(builder_, cache_index_statement_3(builder_, level_ + 1)) && result_;
    // The partition clause is optional, so this step only fails if the recursion guard refuses.
    result_ = pinned_ && report_error_(builder_, cache_index_statement_4(builder_, level_ + 1)) && result_;
    // IN is mandatory; if it is missing, an error is reported and the cache name is still tried.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_IN)) && result_;
    // The last element is not wrapped in report_error_, so its failure only turns result_ false;
    // the pinned return below still reports true.
    result_ = pinned_ && cache_index_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids wrapping a child node that already starts here and counts as this statement type.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CACHE_INDEX_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reached only if CACHE INDEX did not match, because pinning happens right after those
      // tokens.
      marker_.rollbackTo();
    }
    else {
      // The statement node is completed for both full and pinned partial parses.
      marker_.done(MysqlTypes.MYSQL_CACHE_INDEX_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returning true on a pinned partial parse keeps the dispatcher from reinterpreting the text.
    return result_ || pinned_;
  }

  // (COMMA cache_tbl_index_list)*
  private static boolean cache_index_statement_3(PsiBuilder builder_, int level_) {
    // This loop parses the ", table [INDEX (...)]" repetitions after the first entry.
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3")) return false;
    // offset_ holds the position after the last successful repetition, so progress can be checked.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop ends at the first repetition that fails, for example when the next token is IN
      // instead of a comma.
      if (!cache_index_statement_3_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition that succeeded without moving the builder would repeat forever, so the guard
      // helper is told about it and the loop stops.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "cache_index_statement_3");
        break;
      }
      // The new position becomes the baseline for the next progress check.
      offset_ = next_offset_;
    }
    // Zero repetitions are fine, so the star loop succeeds whenever the recursion guard allows it
    // to run.
    return true;
  }

  // COMMA cache_tbl_index_list
  private static boolean cache_index_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3_0")) return false;
    // This wrapper level only adds a recursion-guard step before the comma-plus-entry sequence.
    return cache_index_statement_3_0_0(builder_, level_ + 1);
  }

  private static boolean cache_index_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_3_0_0")) return false;
    boolean result_ = false;
    // The marker covers the comma as well, so a failed entry gives the comma back to the stream.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // If cache_tbl_index_list fails, for example on "t1, IN c", the whole pair is undone and the
    // loop ends before the comma.
    result_ = result_ && cache_tbl_index_list(builder_, level_ + 1);
    if (!result_) {
      // Both the comma and any partial entry are removed, and the caller continues from the comma.
      marker_.rollbackTo();
    }
    else {
      // On success no node is added here; the entry's own node already covers the table and index
      // part.
      marker_.drop();
    }
    return result_;
  }

  // [PARTITION (partition_list | ALL)]
  private static boolean cache_index_statement_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4")) return false;
    // The optional partition clause is attempted, and its result is discarded on purpose.
    cache_index_statement_4_0(builder_, level_ + 1);
    // The clause is optional, so "CACHE INDEX t1 IN c" passes straight through to the IN check.
    return true;
  }

  private static boolean cache_index_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0")) return false;
    boolean result_ = false;
    // The marker spans PARTITION and its operand, so both are undone together.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_PARTITION);
    // PARTITION must be followed by a partition list or ALL. "PARTITION IN c" fails here,
    // PARTITION is given back, and the caller's IN check then reports the leftover PARTITION
    // token.
    result_ = result_ && cache_index_statement_4_0_1(builder_, level_ + 1);
    if (!result_) {
      // Rewinds to before PARTITION so the optional wrapper sees no consumption.
      marker_.rollbackTo();
    }
    else {
      // The keyword and its operand are kept without an extra node.
      marker_.drop();
    }
    return result_;
  }

  // partition_list | ALL
  private static boolean cache_index_statement_4_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0_1")) return false;
    // A thin guard-counting wrapper around the choice between a list and ALL.
    return cache_index_statement_4_0_1_0(builder_, level_ + 1);
  }

  private static boolean cache_index_statement_4_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_4_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // partition_list is tried first; it pins on its first partition reference, so once a name is
    // read it reports success even if a later comma entry is incomplete.
    result_ = partition_list(builder_, level_ + 1);
    // ALL is the fallback when no partition reference could be parsed.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    if (!result_) {
      // Neither a list nor ALL was present; the builder goes back to the marker.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // IDENTIFIER|string_
  private static boolean cache_index_statement_6(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_6")) return false;
    // This wrapper is the key-cache name alternative, reached after IN.
    return cache_index_statement_6_0(builder_, level_ + 1);
  }

  private static boolean cache_index_statement_6_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "cache_index_statement_6_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A bare identifier is tried first, so "IN hot_cache" is taken as an identifier before any
    // string attempt.
    result_ = consumeIdentifier(builder_, level_ + 1);
    // A quoted name such as 'hot_cache' is accepted through parseString when the identifier
    // attempt fails.
    if (!result_) result_ = parseString(builder_, level_ + 1);
    if (!result_) {
      // Neither form matched; the failure reaches the statement rule, which is already pinned by
      // then.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // table_ref tbl_index_index_clause
  public static boolean cache_tbl_index_list(PsiBuilder builder_, int level_) {
    // Parses one "table [INDEX|KEY (index, ...)]" entry for CACHE INDEX and wraps it in its own
    // node.
    if (!recursion_guard_(builder_, level_, "cache_tbl_index_list")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<cache tbl index list>", which names this rule in the
    // error-recording helpers.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<cache tbl index list>");
    // The table reference is the first element and is required.
    result_ = parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The pin is on the table reference: once a table name is read, the entry is committed.
    pinned_ = result_; // pin = 1
    // tbl_index_index_clause is optional and returns true whenever the guard allows it, so after
    // the pin result_ normally stays true.
    result_ = result_ && tbl_index_index_clause(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      // Reached only when no table reference could be parsed; the builder is rewound so the comma
      // loop can undo its comma.
      marker_.rollbackTo();
    }
    else {
      // The entry node is typed MYSQL_TABLE_COLUMN_LIST and is completed without the type_extends_
      // check the statement rules use.
      marker_.done(MysqlTypes.MYSQL_TABLE_COLUMN_LIST);
    }
    // The section is closed with the pin flag so partial entries can be recovered.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed entry reports success even when the index clause had problems.
    return result_ || pinned_;
  }

  // CHANGE MASTER TO master_option_clause [, master_option_clause]*
  public static boolean change_master_to_statement(PsiBuilder builder_, int level_) {
    // Parses "CHANGE MASTER TO MASTER_HOST = 'h', MASTER_PORT = 3306" as one statement holding
    // option-clause nodes.
    if (!recursion_guard_(builder_, level_, "change_master_to_statement")) return false;
    // Text not starting with CHANGE is rejected before any marker is created.
    if (!nextTokenIs(builder_, MYSQL_CHANGE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // CHANGE, MASTER and TO are consumed in order, with 2 passed as the pin position.
    result_ = consumeTokens(builder_, 2, MYSQL_CHANGE, MysqlTypes.MYSQL_MASTER, MysqlTypes.MYSQL_TO);
    // Once the keyword run matched, the statement is committed.
    pinned_ = result_; // pin = 2
    // At least one option clause is required, and a failure is reported here.
    result_ = result_ && report_error_(builder_, master_option_clause(builder_, level_ + 1));
    // Any further ", option" pairs are parsed; the loop itself succeeds even after zero pairs.
    result_ = pinned_ && change_master_to_statement_4(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // The statement marker is dropped when a child already forms this statement at the same start.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHANGE_MASTER_TO_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Rewinds when the keyword run did not match, so "CHANGE" used in some other statement can
      // be tried elsewhere.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses both produce MYSQL_CHANGE_MASTER_TO_STATEMENT.
      marker_.done(MysqlTypes.MYSQL_CHANGE_MASTER_TO_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // The pin flag makes partial statements count as consumed.
    return result_ || pinned_;
  }

  // [COMMA master_option_clause]*
  private static boolean change_master_to_statement_4(PsiBuilder builder_, int level_) {
    // This star loop collects the ", option = value" pairs that follow the first option clause.
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4")) return false;
    // offset_ tracks the builder position to detect repetitions that consume nothing.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first pair that does not parse, for example at the end of the
      // statement.
      if (!change_master_to_statement_4_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A successful repetition without progress triggers the guard helper and ends the loop,
      // which prevents an endless loop.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "change_master_to_statement_4");
        break;
      }
      offset_ = next_offset_;
    }
    // The loop succeeds with zero or more pairs.
    return true;
  }

  // COMMA master_option_clause
  private static boolean change_master_to_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4_0")) return false;
    // A guard-counting wrapper around the comma-plus-option sequence.
    return change_master_to_statement_4_0_0(builder_, level_ + 1);
  }

  private static boolean change_master_to_statement_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "change_master_to_statement_4_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma so that a comma followed by an unknown option is given
    // back.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // master_option_clause has no pin, so an unrecognised option name fails here and the comma is
    // rolled back with it.
    result_ = result_ && master_option_clause(builder_, level_ + 1);
    if (!result_) {
      // The builder returns to before the comma, ending the repetition loop cleanly.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // FOR UPGRADE | QUICK | FAST | MEDIUM | EXTENDED | CHANGED
  static boolean check_table_option(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_option")) return false;
    // Delegates to the choice among the six CHECK TABLE options.
    return check_table_option_0(builder_, level_ + 1);
  }

  private static boolean check_table_option_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "check_table_option_0")) return false;
    boolean result_ = false;
    // The marker covers whichever option is consumed, so a failed choice leaves the builder
    // unchanged.
    PsiBuilder.Marker marker_ = builder_.mark();
    // FOR UPGRADE is tried first because it is the only two-token option.
    result_ = check_table_option_0_0(builder_, level_ + 1);
    // The single-keyword options follow in a fixed order; at most one of them is consumed per
    // call.
    if (!result_) result_ = consumeToken(builder_, MYSQL_QUICK);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_FAST);
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MEDIUM);
    if (!result_) result_ = consumeToken(builder_, MYSQL_EXTENDED);
    if (!result_) result_ = consumeToken(builder_, MYSQL_CHANGED);
    // None of the options matched, so check_table_statement_3 stops collecting options.
    if (!result_) {
      marker_.rollbackTo();
    }
    else {
      // The option token is kept without an extra node.
      marker_.drop();
    }
    return result_;
  }

  // FOR UPGRADE
  private static boolean check_table_option_0_0(PsiBuilder builder_, int level_) {
    // FOR UPGRADE must appear as a pair; FOR on its own is not a CHECK TABLE option.
    if (!recursion_guard_(builder_, level_, "check_table_option_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both tokens are consumed as a sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_FOR, MYSQL_UPGRADE);
    if (!result_) {
      // If only FOR was present, the rollback gives it back so the next option alternatives start
      // from FOR.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // CHECK TABLE table_ref_list [check_table_option]*
  public static boolean check_table_statement(PsiBuilder builder_, int level_) {
    // Parses "CHECK TABLE t1, t2 QUICK FAST" into MYSQL_CHECK_TABLE_STATEMENT with the table list
    // and option keywords as children.
    if (!recursion_guard_(builder_, level_, "check_table_statement")) return false;
    // Any first token other than CHECK makes the rule return false immediately.
    if (!nextTokenIs(builder_, MYSQL_CHECK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // CHECK TABLE is consumed as one sequence, with 2 passed as the pin position.
    result_ = consumeTokens(builder_, 2, MYSQL_CHECK, MYSQL_TABLE);
    // After CHECK TABLE the statement is committed, so a missing table list is reported inside the
    // node.
    pinned_ = result_; // pin = 2
    // The table list is required; table_ref_list pins on its first table reference.
    result_ = result_ && report_error_(builder_, table_ref_list(builder_, level_ + 1));
    // Options are collected whenever the rule is pinned, and the loop succeeds after zero options.
    result_ = pinned_ && check_table_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A child already completed at start_ with a matching type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHECK_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Only an unmatched CHECK TABLE prefix leads to a rollback.
      marker_.rollbackTo();
    }
    else {
      // The statement node is completed for full and pinned partial parses.
      marker_.done(MysqlTypes.MYSQL_CHECK_TABLE_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Pinned statements report success.
    return result_ || pinned_;
  }

  // [check_table_option]*
  private static boolean check_table_statement_3(PsiBuilder builder_, int level_) {
    // Collects any number of options; "CHECK TABLE t QUICK MEDIUM" consumes both keywords.
    if (!recursion_guard_(builder_, level_, "check_table_statement_3")) return false;
    // The loop keeps the last position to detect repetitions that consume nothing.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop ends at the first token that is not a CHECK TABLE option.
      if (!check_table_option(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A successful option that consumed nothing would loop forever, so the guard helper is
      // called and the loop breaks.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "check_table_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero options are acceptable.
    return true;
  }

  // Parses "CHECKSUM TABLE t1, t2 QUICK" with at most one QUICK or EXTENDED keyword after the
  // table list.
  public static boolean checksum_table_statement(PsiBuilder builder_, int level_) {
    // The recursion guard runs first, and the rule returns false when it refuses.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement"))
      return false;
    // Text not starting with CHECKSUM is rejected without creating a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_CHECKSUM))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    // The marker opened here becomes the statement node or is rolled back.
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is closed at the end of the method on every path.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // CHECKSUM TABLE is consumed as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_CHECKSUM, MysqlTypes.MYSQL_TABLE);
    // The pin follows the two keywords, so "CHECKSUM TABLE" with no table still yields a node.
    pinned_ = result_;
    // A missing table list is reported at this point.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, table_ref_list(builder_, level_ + 1));
    // The optional QUICK/EXTENDED step is attempted whenever the rule is pinned.
    result_ = pinned_ && checksum_table_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A same-start child of a type accepted by type_extends_ is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CHECKSUM_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback happens only when the keywords did not match; otherwise the statement node is
      // completed.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CHECKSUM_TABLE_STATEMENT);
    }
    // The section exit result becomes the rule's result before the pin is applied.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Pinned partial statements report success.
    return result_ || pinned_;
  }

  private static boolean checksum_table_statement_3(PsiBuilder builder_, int level_) {
    // A wrapper for the optional checksum mode, so its absence does not fail the statement.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement_3")) return false;
    // The inner result is ignored because the mode is optional.
    checksum_table_statement_3_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it, so the caller's conjunction keeps result_.
    return true;
  }

  private static boolean checksum_table_statement_3_0(PsiBuilder builder_, int level_) {
    // Chooses between the two checksum modes.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "checksum_table_statement_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // QUICK is tried before EXTENDED; they are distinct tokens, so the order does not matter for
    // acceptance.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_QUICK);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_EXTENDED);
    // Neither mode was present; the marker is rolled back and the optional wrapper ignores the
    // failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    // At most one mode keyword is consumed; "QUICK EXTENDED" leaves EXTENDED for the caller.
    return result_;
  }

  // Parses "COMMIT [WORK] [AND [NO] CHAIN | [NO] RELEASE]" into MYSQL_COMMIT_STATEMENT.
  public static boolean commit_statement(PsiBuilder builder_, int level_) {
    // The recursion guard is checked first.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement"))
      return false;
    // Anything not starting with COMMIT returns false without a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_COMMIT))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit call near the end.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The COMMIT keyword itself.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMIT);
    // The optional WORK step succeeds whenever the guard allows it, so result_ depends on COMMIT
    // alone.
    result_ = result_ && commit_statement_1(builder_, level_ + 1);
    // The pin lands after the optional WORK, so a matched COMMIT commits the rule.
    pinned_ = result_;
    // The optional tail succeeds even when it matches nothing, so a plain "COMMIT" is a full
    // match.
    result_ = result_ && commit_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids wrapping a same-start child that already counts as a commit statement.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_COMMIT_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback is reached only when COMMIT did not match; otherwise the node is completed.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_COMMIT_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned COMMIT reports success.
    return result_ || pinned_;
  }

  private static boolean commit_statement_1(PsiBuilder builder_, int level_) {
    // The optional WORK keyword.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_1")) return false;
    // The result of consumeToken is ignored; WORK is consumed if present and skipped otherwise.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    // Returns true whenever the guard allows it, keeping the caller's chain intact.
    return true;
  }

  private static boolean commit_statement_2(PsiBuilder builder_, int level_) {
    // A wrapper for the optional chain/release tail.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2")) return false;
    // The tail's result is discarded because the tail is optional.
    commit_statement_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean commit_statement_2_0(PsiBuilder builder_, int level_) {
    // Chooses between the AND [NO] CHAIN form and the [NO] RELEASE form.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The CHAIN form is tried first; it starts with AND, so it cannot take any RELEASE text.
    result_ = commit_statement_2_0_0(builder_, level_ + 1);
    // The RELEASE form is the fallback, for example for "COMMIT NO RELEASE".
    if (!result_) result_ = commit_statement_2_0_1(builder_, level_ + 1);
    // Neither form matched, so the builder goes back to the end of COMMIT [WORK].
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean commit_statement_2_0_0(PsiBuilder builder_, int level_) {
    // AND, an optional NO, then CHAIN, all or nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // AND must come first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_AND);
    // The optional NO succeeds whether or not it is present.
    result_ = result_ && commit_statement_2_0_0_1(builder_, level_ + 1);
    // CHAIN ends the form. For "AND RELEASE" this fails and the rollback gives back AND, so the
    // RELEASE form then sees AND and also fails.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CHAIN);
    // A partial "AND NO" is undone completely.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean commit_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    // The optional NO inside "AND NO CHAIN".
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_0_1")) return false;
    // NO is consumed when present; its absence is not an error.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  private static boolean commit_statement_2_0_1(PsiBuilder builder_, int level_) {
    // An optional NO followed by the required RELEASE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional NO always succeeds, so this line cannot fail on its own.
    result_ = commit_statement_2_0_1_0(builder_, level_ + 1);
    // RELEASE is required. "COMMIT NO" with nothing after it fails here, and the rollback gives
    // back NO.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELEASE);
    // Undoes the optional NO when RELEASE is missing.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean commit_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    // The optional NO before RELEASE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "commit_statement_2_0_1_0")) return false;
    // The result is ignored; NO is optional.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    return true;
  }

  // Parses "PREPARE stmt1 FROM 'SELECT 1'" into MYSQL_CREATE_PREPARED_STATEMENT.
  public static boolean create_prepared_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_prepared_statement"))
      return false;
    // Rejects text not starting with PREPARE before any marker is created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_PREPARE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit near the end.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The PREPARE keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PREPARE);
    // The statement name becomes a MYSQL_STATEMENT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    // The pin follows the name, so "PREPARE" alone is rolled back while "PREPARE s" without FROM
    // is committed.
    pinned_ = result_;
    // A missing FROM is reported here.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_FROM));
    // The source is parsed as a simple expression at priority 0; it is attempted even when FROM
    // was missing, because the pin, not result_, gates it.
    result_ = pinned_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CREATE_PREPARED_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback only when the keyword and name did not match.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CREATE_PREPARED_STATEMENT);
    }
    // The section exit gives the final result before the pin is applied.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned PREPARE reports success.
    return result_ || pinned_;
  }

  // Parses "SAVEPOINT sp1" into MYSQL_CREATE_SAVEPOINT_STATEMENT with a savepoint reference child.
  public static boolean create_savepoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "create_savepoint_statement"))
      return false;
    // A first token other than SAVEPOINT returns false at once.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SAVEPOINT))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit call below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The SAVEPOINT keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SAVEPOINT);
    // The savepoint name becomes an SQL_SAVEPOINT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    // The pin is set after the last element, so it equals full success and a bare "SAVEPOINT" is
    // rolled back.
    pinned_ = result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids a duplicate wrapper over a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_CREATE_SAVEPOINT_STATEMENT)) {
      marker_.drop();
    }
    else {
      // A failed SAVEPOINT statement is rolled back completely.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_CREATE_SAVEPOINT_STATEMENT);
    }
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // The return value is the plain success of the rule.
    return result_ || pinned_;
  }

  // Parses "DEALLOCATE PREPARE s" or "DROP PREPARE s" into MYSQL_DEALLOCATE_STATEMENT.
  public static boolean deallocate_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement"))
      return false;
    // The early exit happens only when neither DEALLOCATE nor DROP is next and replaceVariants
    // also returns true; the string argument names this rule for that helper.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DEALLOCATE) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DROP) &&
        SqlGeneratedParserUtil.replaceVariants(builder_, 2,"<deallocate statement>")
    )
      return false;
    // The result and pin flags start false for every attempt.
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // Unlike most statement rules here, this section carries the "<deallocate statement>" label.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<deallocate statement>");
    // DEALLOCATE or DROP is consumed first.
    result_ = deallocate_statement_0(builder_, level_ + 1);
    // PREPARE must follow; for "DROP TABLE t" this fails, and because the pin is not reached the
    // whole statement is rolled back for other rules.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PREPARE);
    // The pin is after DROP/DEALLOCATE PREPARE, so a missing statement name is reported inside the
    // node.
    pinned_ = result_;
    // The prepared statement's name becomes a MYSQL_STATEMENT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DEALLOCATE_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback when the leading keywords did not match, which leaves DROP for other statement
      // rules.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DEALLOCATE_STATEMENT);
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  private static boolean deallocate_statement_0(PsiBuilder builder_, int level_) {
    // Delegates to the choice between the two leading keywords.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement_0")) return false;
    return deallocate_statement_0_0(builder_, level_ + 1);
  }

  private static boolean deallocate_statement_0_0(PsiBuilder builder_, int level_) {
    // A choice of DEALLOCATE or DROP.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "deallocate_statement_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // DEALLOCATE is tried first; the two are distinct tokens.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DEALLOCATE);
    // DROP is the alternative spelling.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DROP);
    // Neither keyword matched; the marker is rolled back.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // Parses "DESCRIBE t" or "DESC t 'col%'" into MYSQL_DESCRIBE_STATEMENT.
  public static boolean describe_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement"))
      return false;
    // The quick exit happens only when neither DESC nor DESCRIBE is next and replaceVariants
    // returns true.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DESC) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_DESCRIBE) &&
        SqlGeneratedParserUtil.replaceVariants(builder_, 2,"<describe statement>")
    )
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section label names this rule.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<describe statement>");
    // DESCRIBE or DESC is consumed first.
    result_ = describe_statement_0(builder_, level_ + 1);
    // The described table becomes an SQL_TABLE_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The pin is set after the table reference, so "DESC" alone rolls back while "DESC t" is
    // committed.
    pinned_ = result_;
    // An optional column name or pattern follows; it cannot make the rule fail.
    result_ = result_ && describe_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DESCRIBE_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback only when keyword or table reference failed.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DESCRIBE_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // The return includes the pin flag.
    return result_ || pinned_;
  }

  private static boolean describe_statement_0(PsiBuilder builder_, int level_) {
    // Delegates to the keyword choice.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_0")) return false;
    return describe_statement_0_0(builder_, level_ + 1);
  }

  private static boolean describe_statement_0_0(PsiBuilder builder_, int level_) {
    // A choice of DESCRIBE or DESC.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // DESCRIBE is tried first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DESCRIBE);
    // DESC is the short form.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_DESC);
    // Neither form matched.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean describe_statement_2(PsiBuilder builder_, int level_) {
    // A wrapper making the column filter optional.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_2")) return false;
    // The inner result is ignored, so "DESC t" with nothing after it succeeds.
    describe_statement_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean describe_statement_2_0(PsiBuilder builder_, int level_) {
    // A choice between a pattern string and a column name.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "describe_statement_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // A quoted pattern is tried first, as in "DESC t 'a%'".
    result_ = SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // Otherwise a bare column name becomes an SQL_COLUMN_SHORT_REFERENCE node.
    if (!result_) result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_COLUMN_SHORT_REFERENCE);
    // Neither matched; nothing is consumed.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // Parses "RELEASE SAVEPOINT sp1" into MYSQL_DROP_SAVEPOINT_STATEMENT.
  public static boolean drop_savepoint_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "drop_savepoint_statement"))
      return false;
    // Text not starting with RELEASE returns false immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_RELEASE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // RELEASE SAVEPOINT is consumed as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_RELEASE, MysqlTypes.MYSQL_SAVEPOINT);
    // After both keywords the rule commits, so a missing savepoint name is reported inside the
    // node.
    pinned_ = result_;
    // The name becomes an SQL_SAVEPOINT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_DROP_SAVEPOINT_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback only when RELEASE SAVEPOINT did not match.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_DROP_SAVEPOINT_STATEMENT);
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // Parses "EXECUTE s USING @a, @b" into MYSQL_EXECUTE_STATEMENT.
  public static boolean execute_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement"))
      return false;
    // A first token other than EXECUTE returns false immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_EXECUTE))
      return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is closed on every path below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The EXECUTE keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_EXECUTE);
    // The statement name becomes a MYSQL_STATEMENT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_STATEMENT_REFERENCE);
    // The pin follows the name, so "EXECUTE" alone rolls back.
    pinned_ = result_;
    // The optional USING clause succeeds even when absent.
    result_ = result_ && execute_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids a redundant wrapper over a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_EXECUTE_STATEMENT)) {
      marker_.drop();
    }
    else {
      // Rollback only when EXECUTE or its name failed.
      if (!result_ && !pinned_) marker_.rollbackTo();
      else marker_.done(MysqlTypes.MYSQL_EXECUTE_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Pinned statements report success.
    return result_ || pinned_;
  }

  private static boolean execute_statement_2(PsiBuilder builder_, int level_) {
    // A wrapper making the USING clause optional.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "execute_statement_2")) return false;
    // The USING clause result is ignored, so "EXECUTE s" is complete without it.
    execute_using_clause(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // Parses "USING @a, @b" into a MYSQL_EXECUTE_USING_CLAUSE node holding variable references.
  public static boolean execute_using_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause")) return false;
    // Without USING the clause is absent, and the method returns false before creating a marker.
    if (!nextTokenIs(builder_, MYSQL_USING)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The USING keyword.
    result_ = consumeToken(builder_, MYSQL_USING);
    // The pin is on USING itself, so "USING" followed by nothing still yields a clause node with
    // an error.
    pinned_ = result_; // pin = 1
    // The first variable is required and is reported if missing.
    result_ = result_ && report_error_(builder_, parseReference(builder_, level_+1, SQL_VARIABLE_REFERENCE));
    // Further ", variable" pairs are attempted whenever the clause is pinned.
    result_ = pinned_ && execute_using_clause_2(builder_, level_+1) && result_;
    // Rollback is reachable only if USING did not match, which the quick check above already
    // excludes.
    if (!result_ && !pinned_) {
      marker_.rollbackTo();
    } else {
      // The clause node is completed without a type_extends_ check.
      marker_.done(MYSQL_EXECUTE_USING_CLAUSE);
    }
    // The section is closed with the pin flag.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Pinned clauses report success.
    return result_ || pinned_;
  }

  // (COMMA variable)*
  private static boolean execute_using_clause_2(PsiBuilder builder_, int level_) {
    // Collects the ", variable" pairs after the first variable.
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2")) return false;
    // The last position is kept to detect repetitions that consume nothing.
    int offset_ = builder_.getCurrentOffset();
    // The loop runs while another comma-and-variable pair parses.
    while (execute_using_clause_2_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // A successful repetition without progress would never end, so the guard helper is called
      // and the loop breaks.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "execute_using_clause_2");
        break;
      }
      offset_ = next_offset_;
    }
    // The loop succeeds after zero or more pairs.
    return true;
  }

  // COMMA variable
  private static boolean execute_using_clause_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2_0")) return false;
    // A guard-counting wrapper around the comma-and-variable sequence.
    return execute_using_clause_2_0_0(builder_, level_+1);
  }

  // COMMA variable
  private static boolean execute_using_clause_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "execute_using_clause_2_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma so that a dangling comma is given back.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // Each variable after a comma becomes an SQL_VARIABLE_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_+1, SQL_VARIABLE_REFERENCE);
    if (!result_) {
      // "USING @a," with nothing after the comma rolls back here, and the comma is left for the
      // caller.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // Parses "EXPLAIN [EXTENDED|PARTITIONS] SELECT ..." or "EXPLAIN t" into MYSQL_EXPLAIN_STATEMENT.
  public static boolean explain_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "explain_statement")) return false;
    // A first token other than EXPLAIN is rejected without a marker.
    if (!nextTokenIs(builder_, MYSQL_EXPLAIN)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit at the end.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The EXPLAIN keyword.
    result_ = consumeToken(builder_, MYSQL_EXPLAIN);
    // The optional modifier succeeds even when it is absent.
    result_ = result_ && explain_statement_1(builder_, level_+1);
    // The pin comes after the optional modifier, so any matched EXPLAIN commits the rule.
    pinned_ = result_; // pin = 2
    // The explained target is required, but after the pin its failure only makes result_ false.
    result_ = result_ && explain_statement_2(builder_, level_+1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // The statically imported type_extends_ decides whether a same-start child already counts as
    // an EXPLAIN statement.
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), MYSQL_EXPLAIN_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      // Reachable only if EXPLAIN itself did not match.
      marker_.rollbackTo();
    } else {
      // Full and pinned partial parses both produce the statement node.
      marker_.done(MYSQL_EXPLAIN_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned EXPLAIN reports success even without a valid target.
    return result_ || pinned_;
  }

  private static boolean explain_statement_1(PsiBuilder builder_, int level_) {
    // A wrapper making EXTENDED/PARTITIONS optional.
    if (!recursion_guard_(builder_, level_, "explain_statement_1")) return false;
    // The inner result is ignored because the modifier is optional.
    explain_statement_1_0(builder_, level_+1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // EXTENDED | PARTITIONS
  private static boolean explain_statement_1_0(PsiBuilder builder_, int level_) {
    // A choice between the two EXPLAIN modifiers.
    if (!recursion_guard_(builder_, level_, "explain_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // EXTENDED is tried first.
    result_ = consumeToken(builder_, MYSQL_EXTENDED);
    // PARTITIONS is the other modifier; at most one is consumed.
    if (!result_) result_ = consumeToken(builder_, MYSQL_PARTITIONS);
    if (!result_) {
      // Neither was present; the optional wrapper ignores the failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean explain_statement_2(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the target choice.
    if (!recursion_guard_(builder_, level_, "explain_statement_2")) return false;
    // Passes the target alternatives through.
    return explain_statement_2_0(builder_, level_+1);
  }

  // select_statement | table_reference
  private static boolean explain_statement_2_0(PsiBuilder builder_, int level_) {
    // A SELECT is tried before a bare table name.
    if (!recursion_guard_(builder_, level_, "explain_statement_2_0")) return false;
    boolean result_ = false;
    // The marker lets a failed SELECT attempt be undone before the table reference is tried.
    PsiBuilder.Marker marker_ = builder_.mark();
    // select_statement comes from MysqlDmlParsing, so "EXPLAIN SELECT * FROM t" yields a full
    // select node here.
    result_ = select_statement(builder_, level_+1);
    // If no SELECT parses, a single table reference is accepted, as in "EXPLAIN t1".
    if (!result_) result_ = parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    if (!result_) {
      // Neither target parsed; the caller is already pinned and records the failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // DES_KEY_FILE |
  //     HOSTS |
  //     (log_type? LOGS) |
  //     MASTER |
  //     PRIVILEGES |
  //     (QUERY CACHE) |
  //     SLAVE |
  //     STATUS |
  //     (TABLES (!WITH flush_table_ref_list)? with_read_lock) |
  //     (TABLE flush_table_ref_list?) |
  //     USER_RESOURCES
  static boolean flush_option(PsiBuilder builder_, int level_) {
    // Tries the eleven FLUSH options in this order and consumes at most one per call; there is no
    // quick check because several options begin with different words.
    if (!recursion_guard_(builder_, level_, "flush_option")) return false;
    boolean result_ = false;
    // The marker covers whichever alternative matches.
    PsiBuilder.Marker marker_ = builder_.mark();
    // DES_KEY_FILE is a single keyword.
    result_ = consumeToken(builder_, MYSQL_DES_KEY_FILE);
    // HOSTS is a single keyword.
    if (!result_) result_ = consumeToken(builder_, MYSQL_HOSTS);
    // The optional-log-type-then-LOGS form accepts "LOGS", "BINARY LOGS", "ERROR LOGS" and
    // similar.
    if (!result_) result_ = flush_option_2(builder_, level_+1);
    // MASTER is a single keyword.
    if (!result_) result_ = consumeToken(builder_, MYSQL_MASTER);
    // PRIVILEGES is a single keyword.
    if (!result_) result_ = consumeToken(builder_, MYSQL_PRIVILEGES);
    // QUERY CACHE must appear as a pair.
    if (!result_) result_ = flush_option_5(builder_, level_+1);
    // SLAVE is a single keyword.
    if (!result_) result_ = consumeToken(builder_, MYSQL_SLAVE);
    // STATUS is a single keyword.
    if (!result_) result_ = consumeToken(builder_, MYSQL_STATUS);
    // The TABLES form, with an optional table list and optional WITH READ LOCK.
    if (!result_) result_ = flush_option_8(builder_, level_+1);
    // The TABLE form with an optional table list. It comes after TABLES; the two are different
    // tokens, so neither hides the other.
    if (!result_) result_ = flush_option_9(builder_, level_+1);
    // USER_RESOURCES is the last alternative.
    if (!result_) result_ = consumeToken(builder_, MYSQL_USER_RESOURCES);
    if (!result_) {
      // No option matched; the statement or the comma loop that called this records the failure.
      marker_.rollbackTo();
    } else {
      // The option tokens are kept without an extra node.
      marker_.drop();
    }
    return result_;
  }

  // log_type? LOGS
  private static boolean flush_option_2(PsiBuilder builder_, int level_) {
    // An optional log type followed by LOGS, as one unit.
    if (!recursion_guard_(builder_, level_, "flush_option_2")) return false;
    boolean result_ = false;
    // The marker also covers the log type, so "ERROR" without LOGS is given back.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional log type succeeds whether or not it is present.
    result_ = flush_option_2_0(builder_, level_+1);
    // LOGS is required. "FLUSH ERROR" alone fails here and rolls back ERROR.
    result_ = result_ && consumeToken(builder_, MYSQL_LOGS);
    if (!result_) {
      // Both the log type and a missing LOGS are undone together.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // log_type?
  private static boolean flush_option_2_0(PsiBuilder builder_, int level_) {
    // A wrapper making the log type optional.
    if (!recursion_guard_(builder_, level_, "flush_option_2_0")) return false;
    // The result of log_type is ignored because the type is optional.
    log_type(builder_, level_+1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // QUERY CACHE
  private static boolean flush_option_5(PsiBuilder builder_, int level_) {
    // QUERY CACHE as an all-or-nothing pair.
    if (!recursion_guard_(builder_, level_, "flush_option_5")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Both tokens are consumed as a sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_QUERY, MYSQL_CACHE);
    if (!result_) {
      // "QUERY" without CACHE is given back.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // TABLES (!WITH flush_table_ref_list)? with_read_lock
  private static boolean flush_option_8(PsiBuilder builder_, int level_) {
    // For "TABLES t1, t2 WITH READ LOCK" or bare "TABLES", the table list and the lock suffix are
    // both optional.
    if (!recursion_guard_(builder_, level_, "flush_option_8")) return false;
    boolean result_ = false;
    // The marker covers TABLES and whatever follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The TABLES keyword is the only required part of this alternative.
    result_ = consumeToken(builder_, MYSQL_TABLES);
    // The optional table list is guarded by a lookahead so that WITH is not mistaken for a table
    // name.
    result_ = result_ && flush_option_8_1(builder_, level_+1);
    // with_read_lock is optional and succeeds even when absent, so this alternative succeeds
    // whenever TABLES is present.
    result_ = result_ && with_read_lock(builder_, level_+1);
    if (!result_) {
      // Reachable only when TABLES itself was missing or the guard refused.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (!WITH flush_table_ref_list)?
  private static boolean flush_option_8_1(PsiBuilder builder_, int level_) {
    // A wrapper making the lookahead-guarded table list optional.
    if (!recursion_guard_(builder_, level_, "flush_option_8_1")) return false;
    // The result is ignored, so "FLUSH TABLES WITH READ LOCK" simply skips the list.
    flush_option_8_1_0(builder_, level_+1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // !WITH flush_table_ref_list
  private static boolean flush_option_8_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0")) return false;
    // A guard-counting wrapper around the lookahead and list.
    return flush_option_8_1_0_0(builder_, level_+1);
  }

  // !WITH flush_table_ref_list
  private static boolean flush_option_8_1_0_0(PsiBuilder builder_, int level_) {
    // The table list is read only when the next token is not WITH.
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0_0")) return false;
    boolean result_ = false;
    // The marker undoes any partial list when the sequence fails.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The negative lookahead consumes nothing and fails when WITH is next.
    result_ = flush_option_8_1_0_0_0(builder_, level_+1);
    // The table list is parsed only after the lookahead passed.
    result_ = result_ && flush_table_ref_list(builder_, level_+1);
    if (!result_) {
      // For "TABLES WITH READ LOCK" the lookahead fails and nothing is consumed here.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // !WITH (lookahead, consumes nothing)
  private static boolean flush_option_8_1_0_0_0(PsiBuilder builder_, int level_) {
    // A negative lookahead: true exactly when the next tokens do not start with WITH.
    if (!recursion_guard_(builder_, level_, "flush_option_8_1_0_0_0")) return false;
    boolean result_ = false;
    // The marker exists only so the probe can be undone.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A "_SECTION_NOT_" section frames the probe, so its failure is handled as lookahead instead
    // of as a parse error.
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // The result is inverted: a consumed WITH means the lookahead fails.
    result_ = !consumeToken(builder_, MYSQL_WITH);
    // The rollback is unconditional, so the probe never moves the builder, whether WITH was found
    // or not.
    marker_.rollbackTo();
    // The section is closed with the pin flag false, since a lookahead never commits.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    // The final value is whatever the section exit returns.
    return result_;
  }

  // TABLE flush_table_ref_list?
  private static boolean flush_option_9(PsiBuilder builder_, int level_) {
    // The TABLE keyword followed by an optional table list.
    if (!recursion_guard_(builder_, level_, "flush_option_9")) return false;
    boolean result_ = false;
    // The marker covers TABLE and the list.
    PsiBuilder.Marker marker_ = builder_.mark();
    // TABLE is required for this alternative.
    result_ = consumeToken(builder_, MYSQL_TABLE);
    // The optional list succeeds even when empty, so "FLUSH TABLE" alone matches.
    result_ = result_ && flush_option_9_1(builder_, level_+1);
    if (!result_) {
      // Reachable only when TABLE was absent.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // flush_table_ref_list?
  private static boolean flush_option_9_1(PsiBuilder builder_, int level_) {
    // A wrapper making the table list after TABLE optional.
    if (!recursion_guard_(builder_, level_, "flush_option_9_1")) return false;
    // The list result is ignored; flush_table_ref_list pins on its first table, so a partial list
    // still moves forward.
    flush_table_ref_list(builder_, level_+1);
    // Returns true whenever the guard allows it.
    return true;
  }

  /* ********************************************************** */
  // FLUSH ((NO_WRITE_TO_BINLOG | LOCAL))? flush_option (COMMA flush_option)*
  public static boolean flush_statement(PsiBuilder builder_, int level_) {
    // For "FLUSH LOCAL PRIVILEGES, STATUS", the optional modifier comes first, then one option,
    // then comma-separated further options.
    if (!recursion_guard_(builder_, level_, "flush_statement")) return false;
    // A first token other than FLUSH is rejected without a marker.
    if (!nextTokenIs(builder_, MYSQL_FLUSH)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The FLUSH keyword.
    result_ = consumeToken(builder_, MYSQL_FLUSH);
    // The optional modifier succeeds even when absent.
    result_ = result_ && flush_statement_1(builder_, level_+1);
    // The pin comes after the optional modifier, so any matched FLUSH commits the statement.
    pinned_ = result_; // pin = 2
    // At least one option is required; a missing option, as in "FLUSH;", is reported here.
    result_ = result_ && report_error_(builder_, flush_option(builder_, level_+1));
    // The comma-separated further options are tried whenever the statement is pinned.
    result_ = pinned_ && flush_statement_3(builder_, level_+1) && result_;
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child of a compatible type.
    if (last_ != null && last_.getStartOffset() == start_ && type_extends_(last_.getTokenType(), MYSQL_FLUSH_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      // Reachable only when FLUSH itself failed.
      marker_.rollbackTo();
    } else {
      // Full and pinned partial parses produce MYSQL_FLUSH_STATEMENT.
      marker_.done(MYSQL_FLUSH_STATEMENT);
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned FLUSH reports success.
    return result_ || pinned_;
  }

  // (NO_WRITE_TO_BINLOG | LOCAL)?
  private static boolean flush_statement_1(PsiBuilder builder_, int level_) {
    // A wrapper making NO_WRITE_TO_BINLOG or LOCAL optional.
    if (!recursion_guard_(builder_, level_, "flush_statement_1")) return false;
    // The inner result is ignored because the modifier is optional.
    flush_statement_1_0(builder_, level_+1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // NO_WRITE_TO_BINLOG | LOCAL
  private static boolean flush_statement_1_0(PsiBuilder builder_, int level_) {
    // A choice between the two binary-log modifiers.
    if (!recursion_guard_(builder_, level_, "flush_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NO_WRITE_TO_BINLOG is tried first.
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    // LOCAL is the alternative; at most one modifier is consumed.
    if (!result_) result_ = consumeToken(builder_, MYSQL_LOCAL);
    if (!result_) {
      // Neither present; the builder is unchanged.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // (COMMA flush_option)*
  private static boolean flush_statement_3(PsiBuilder builder_, int level_) {
    // Collects the ", option" repetitions after the first FLUSH option.
    if (!recursion_guard_(builder_, level_, "flush_statement_3")) return false;
    // The last position is kept to detect repetitions that consume nothing.
    int offset_ = builder_.getCurrentOffset();
    // The loop continues while another comma-and-option pair parses.
    while (flush_statement_3_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition that consumed nothing would loop forever, so the guard helper is called and
      // the loop breaks.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "flush_statement_3");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  // COMMA flush_option
  private static boolean flush_statement_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_3_0")) return false;
    // A guard-counting wrapper around the comma-and-option pair.
    return flush_statement_3_0_0(builder_, level_+1);
  }

  // COMMA flush_option
  private static boolean flush_statement_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_statement_3_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma so that it can be given back.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // An unknown option after the comma, as in "FLUSH HOSTS, FOO", rolls back the comma so the
    // loop ends at it.
    result_ = result_ && flush_option(builder_, level_+1);
    if (!result_) {
      // The comma and any partial option are undone together.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // table_reference flush_table_ref_list_1
  static boolean flush_table_ref_list(PsiBuilder builder_, int level_) {
    // Parses "t1, t2" inside FLUSH TABLE(S) without building a node of its own, so the table
    // references sit directly under the statement.
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list")) return false;
    boolean result_ = false, pinned_ = false;
    // The marker is only used for rollback or drop; no node type is ever given to it.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section lets a pinned partial list be recovered.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The first table reference is required.
    result_ = parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    // The pin is on the first table, so once one name is read the list is committed.
    pinned_ = result_; // pin = 1
    // Further ", table" entries succeed even after zero repetitions.
    result_ = result_ && flush_table_ref_list_1(builder_, level_+1);
    if (!result_ && !pinned_) {
      // Reachable only when no first table reference parsed.
      marker_.rollbackTo();
    } else {
      // drop keeps the references in place without wrapping them.
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed list reports success.
    return result_ || pinned_;
  }

  // (flush_table_ref_list_1_0)*
  private static boolean flush_table_ref_list_1(PsiBuilder builder_, int level_) {
    // Collects the ", table" entries after the first table.
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    // The loop runs while another entry parses.
    while (flush_table_ref_list_1_0(builder_, level_+1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // An entry that succeeded without moving the builder would repeat forever, so the guard
      // helper is called and the loop breaks.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "flush_table_ref_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero extra entries are fine.
    return true;
  }

  // COMMA flush_table_ref_list_1_0_0_1 table_reference
  private static boolean flush_table_ref_list_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0")) return false;
    // A guard-counting wrapper around one comma-guarded entry.
    return flush_table_ref_list_1_0_0(builder_, level_+1);
  }

  // COMMA flush_table_ref_list_1_0_0_1 table_reference
  private static boolean flush_table_ref_list_1_0_0(PsiBuilder builder_, int level_) {
    // One ", table" entry, where the comma is pinned and a lookahead checks that a flush option
    // does not follow it.
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0")) return false;
    boolean result_ = false, pinned_ = false;
    // The marker covers the comma and the entry.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section handles the pinned comma if the table is missing.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The comma comes first.
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // The pin is on the comma, so once a comma is consumed this entry commits even if no table
    // follows.
    pinned_ = result_; // pin = 1
    // The negative lookahead fails when the tokens after the comma form a flush option, so option
    // words are not read as table names.
    result_ = result_ && flush_table_ref_list_1_0_0_1(builder_, level_+1);
    // The table reference itself becomes an SQL_TABLE_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_+1, SQL_TABLE_REFERENCE);
    if (!result_ && !pinned_) {
      // Reachable only when no comma was present, which ends the repetition loop.
      marker_.rollbackTo();
    } else {
      // A pinned entry keeps its comma even when the reference was missing.
      marker_.drop();
    }
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // The pin keeps a committed entry counted as success.
    return result_ || pinned_;
  }

  // negative lookahead on flush_table_ref_list_1_0_0_1_0, consumes nothing
  private static boolean flush_table_ref_list_1_0_0_1(PsiBuilder builder_, int level_) {
    // A negative lookahead around flush_option: true exactly when no flush option starts here.
    if (!recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0_1")) return false;
    boolean result_ = false;
    // The probe marker is always rolled back below.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The "_SECTION_NOT_" label marks this as a lookahead section.
    enterErrorRecordingSection(builder_, level_, "_SECTION_NOT_", null);
    // The result is inverted: a parsable flush option makes this lookahead fail.
    result_ = !flush_table_ref_list_1_0_0_1_0(builder_, level_+1);
    // The rollback is unconditional, so the probe leaves the builder where it was.
    marker_.rollbackTo();
    // The section is closed unpinned.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_NOT_", null);
    // The caller sees only the inverted probe result.
    return result_;
  }

  private static boolean flush_table_ref_list_1_0_0_1_0(PsiBuilder builder_, int level_)
  {
    // Runs flush_option as the probe inside the lookahead above.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "flush_table_ref_list_1_0_0_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker undoes the probe's consumption when it fails.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A general section frames the probe.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The flush option is attempted exactly as in a real statement.
    result_ = flush_option(builder_, level_ + 1);
    // pinned_ copies result_, so the pin adds nothing beyond success itself.
    pinned_ = result_;
    if (!result_ && !pinned_) {
      // A failed probe is undone.
      marker_.rollbackTo();
    }
    else {
      // A successful probe is dropped here; the lookahead caller rewinds it anyway.
      marker_.drop();
    }
    // The section exit result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // The value returned is the probe's success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [GLOBAL | SESSION | LOCAL]
  static boolean global_session(PsiBuilder builder_, int level_)
  {
    // An optional GLOBAL/SESSION/LOCAL scope, used by SET and by SHOW STATUS/VARIABLES.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "global_session")) return false;
    // The inner result is ignored because the scope is optional.
    global_session_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it, so callers continue when no scope is given.
    return true;
  }

  // GLOBAL | SESSION | LOCAL
  private static boolean global_session_0(PsiBuilder builder_, int level_)
  {
    // A choice among the three scope keywords.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "global_session_0")) return false;
    boolean result_ = false;
    // The marker lets a failed choice leave the builder unchanged.
    PsiBuilder.Marker marker_ = builder_.mark();
    // GLOBAL is tried first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_GLOBAL);
    // SESSION is tried next.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SESSION);
    // LOCAL is the last scope keyword.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LOCAL);
    if (!result_) {
      // None matched, so the optional wrapper sees no consumption.
      marker_.rollbackTo();
    }
    else {
      // The scope keyword is kept without its own node.
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // HELP STRING
  public static boolean help_statement(PsiBuilder builder_, int level_)
  {
    // Parses "HELP 'contents'" into MYSQL_HELP_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "help_statement")) return false;
    // A first token other than HELP is rejected without a marker.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_HELP)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The HELP keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_HELP);
    // The topic must be a string literal.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // The pin equals full success, so a bare "HELP" is rolled back.
    pinned_ = result_;
    // The latest completed marker is looked at only after success.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_HELP_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // A failed HELP is undone completely.
      marker_.rollbackTo();
    }
    else {
      // A successful HELP becomes one statement node.
      marker_.done(MysqlTypes.MYSQL_HELP_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Because pin and result agree here, this is the plain success value.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // INSTALL PLUGIN id SONAME STRING
  public static boolean install_plugin_statement(PsiBuilder builder_, int level_)
  {
    // Parses "INSTALL PLUGIN name SONAME 'lib.so'" into MYSQL_INSTALL_PLUGIN_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "install_plugin_statement")) return false;
    // A first token other than INSTALL is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_INSTALL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit at the end.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // INSTALL PLUGIN is consumed as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_INSTALL, MysqlTypes.MYSQL_PLUGIN);
    pinned_ = result_; // pin = 2
    // The plugin name must be an identifier; a missing name is reported here.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1));
    // SONAME is checked even when the name failed, because the step is gated by the pin.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SONAME)) && result_;
    // The library name must be a string; its failure only makes result_ false.
    result_ = pinned_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_INSTALL_PLUGIN_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Rollback only when INSTALL PLUGIN did not match.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses produce the statement node.
      marker_.done(MysqlTypes.MYSQL_INSTALL_PLUGIN_STATEMENT);
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // KILL [CONNECTION | QUERY] NUMBER
  public static boolean kill_statement(PsiBuilder builder_, int level_)
  {
    // Parses "KILL [CONNECTION|QUERY] 42" into MYSQL_KILL_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement")) return false;
    // A first token other than KILL is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_KILL)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The KILL keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_KILL);
    // The optional modifier succeeds even when absent.
    result_ = result_ && kill_statement_1(builder_, level_ + 1);
    // The pin comes after the optional modifier, so a matched KILL commits the rule; "KILL abc"
    // yields a node with an error instead of a rollback.
    pinned_ = result_; // pin = 2
    // The thread id must be a number.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_KILL_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reachable only if KILL itself did not match.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses produce the node.
      marker_.done(MysqlTypes.MYSQL_KILL_STATEMENT);
    }
    // The section exit result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned KILL reports success.
    return result_ || pinned_;
  }

  // [CONNECTION | QUERY]
  private static boolean kill_statement_1(PsiBuilder builder_, int level_)
  {
    // A wrapper making CONNECTION or QUERY optional.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement_1")) return false;
    // The inner result is ignored because the modifier is optional.
    kill_statement_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // CONNECTION | QUERY
  private static boolean kill_statement_1_0(PsiBuilder builder_, int level_)
  {
    // A choice between the two KILL modifiers.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "kill_statement_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // CONNECTION is tried first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CONNECTION);
    // QUERY is the alternative; at most one is consumed.
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_QUERY);
    if (!result_) {
      // Neither present, so the number is expected directly after KILL.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  static boolean known_system_var_assignment(PsiBuilder builder_, int level_)
  {
    // Assignments to two specific variables whose value must be a literal 0 or 1, as in
    // "autocommit = 0".
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment")) return false;
    boolean result_ = false;
    // The marker covers whichever form matches.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The autocommit form is tried first.
    result_ = known_system_var_assignment_0(builder_, level_ + 1);
    // The sql_log_bin form follows; the names differ, so the order does not affect acceptance.
    if (!result_) result_ = known_system_var_assignment_1(builder_, level_ + 1);
    if (!result_) {
      // Neither matched; the caller then tries the generic assignment forms.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // "autocommit" assign_op zero_one
  private static boolean known_system_var_assignment_0(PsiBuilder builder_, int level_)
  {
    // "autocommit", then '=' or ':=', then 0 or 1, all or nothing.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment_0")) return false;
    boolean result_ = false;
    // The marker undoes the name and operator if the value is not 0 or 1.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The variable name is matched through the string passed to consumeToken, not through a token
    // type constant.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "autocommit");
    // Either assignment spelling is accepted.
    result_ = result_ && assign_op(builder_, level_ + 1);
    // Only 0 or 1 is accepted; "autocommit = 2" fails and the name and operator are given back.
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      // The full rollback lets the generic identifier-assignment form try the same text.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // "sql_log_bin" assign_op zero_one
  private static boolean known_system_var_assignment_1(PsiBuilder builder_, int level_)
  {
    // The same shape as the autocommit form, for sql_log_bin.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "known_system_var_assignment_1")) return false;
    boolean result_ = false;
    // The marker covers the whole name-operator-value triple.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The variable name is again matched through the string passed to consumeToken.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, "sql_log_bin");
    // '=' or ':='.
    result_ = result_ && assign_op(builder_, level_ + 1);
    // The value must be 0 or 1.
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      // A non-0/1 value undoes the triple so other forms can try.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // LIKE STRING
  public static boolean like_clause(PsiBuilder builder_, int level_)
  {
    // Parses "LIKE 'pattern'" into a MYSQL_LIKE_CLAUSE node for SHOW statements.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_clause")) return false;
    // Without LIKE the clause is absent, and false comes back before a marker is created.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_LIKE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The LIKE keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LIKE);
    // The pin is on LIKE itself, so "LIKE" with no string still yields a clause node with an
    // error.
    pinned_ = result_; // pin = 1
    // The pattern must be a string literal.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      // Reachable only if LIKE did not match, which the quick check already excludes.
      marker_.rollbackTo();
    }
    else {
      // The clause node is completed without a type_extends_ check.
      marker_.done(MysqlTypes.MYSQL_LIKE_CLAUSE);
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned LIKE clause reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [like_clause | where_clause]
  static boolean like_or_where(PsiBuilder builder_, int level_)
  {
    // An optional LIKE or WHERE filter; the SHOW alternatives end with it.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_or_where")) return false;
    // The filter's result is ignored, so a SHOW without a filter still matches.
    like_or_where_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // like_clause | where_clause
  private static boolean like_or_where_0(PsiBuilder builder_, int level_)
  {
    // A choice between a LIKE pattern and a WHERE condition.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "like_or_where_0")) return false;
    boolean result_ = false;
    // The marker undoes a failed attempt.
    PsiBuilder.Marker marker_ = builder_.mark();
    // LIKE is tried first; because it pins on LIKE, a malformed pattern still ends the choice
    // here.
    result_ = like_clause(builder_, level_ + 1);
    // WHERE is parsed by where_clause in MysqlDmlParsing.
    if (!result_) result_ = MysqlDmlParsing.where_clause(builder_, level_ + 1);
    if (!result_) {
      // Neither filter present; nothing is consumed.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // LOAD INDEX INTO CACHE load_tbl_index_list (COMMA load_tbl_index_list)*
  public static boolean load_index_statement(PsiBuilder builder_, int level_)
  {
    // Parses "LOAD INDEX INTO CACHE t1 IGNORE LEAVES, t2" into MYSQL_LOAD_INDEX_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement")) return false;
    // A first token other than LOAD is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_LOAD)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The four keywords LOAD INDEX INTO CACHE are consumed as one sequence, with 2 passed as the
    // pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_LOAD, MysqlTypes.MYSQL_INDEX, MysqlTypes.MYSQL_INTO, MysqlTypes.MYSQL_CACHE);
    // After the keyword run the statement commits.
    pinned_ = result_; // pin = 2
    // The first table entry is required and is reported if missing.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list(builder_, level_ + 1));
    // Further comma entries are attempted whenever the statement is pinned.
    result_ = pinned_ && load_index_statement_5(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null &&
        last_.getStartOffset() == start_ &&
        MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_LOAD_INDEX_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Rollback when the keyword run did not match.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses produce the node.
      marker_.done(MysqlTypes.MYSQL_LOAD_INDEX_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // (COMMA load_tbl_index_list)*
  private static boolean load_index_statement_5(PsiBuilder builder_, int level_)
  {
    // Collects the ", entry" repetitions after the first table entry; the loop starts on the same
    // line as the offset capture.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5")) return false;
    int offset_ = builder_.getCurrentOffset();while(true) {
      // The loop stops at the first comma entry that fails.
      if(!load_index_statement_5_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition that consumed nothing calls the guard helper and ends the loop.
      if(offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "load_index_statement_5"); break;
      }
      // The new position becomes the baseline for the next check.
      offset_ = next_offset_;
    }
    // Zero extra entries are fine.
    return true;
  }

  private static boolean load_index_statement_5_0(PsiBuilder builder_, int level_)
  {
    // A guard-counting wrapper around the comma-and-entry pair.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5_0")) return false;
    // Passes the pair through.
    return load_index_statement_5_0_0(builder_, level_ + 1);
  }

  // COMMA load_tbl_index_list
  private static boolean load_index_statement_5_0_0(PsiBuilder builder_, int level_)
  {
    // The comma and the following entry are parsed as one unit.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_index_statement_5_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // load_tbl_index_list pins on its table reference, so once a table follows the comma this pair
    // succeeds.
    result_ = result_ && load_tbl_index_list(builder_, level_ + 1);
    if (!result_) {
      // A comma without a table after it is given back.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  /* ********************************************************** */
  // table_reference [PARTITION '(' (ALL | partition_list) ')'] tbl_index_index_clause [IGNORE LEAVES]
  public static boolean load_tbl_index_list(PsiBuilder builder_, int level_)
  {
    // Parses one LOAD INDEX entry: a table, an optional PARTITION (...) part, an optional index
    // list, and an optional IGNORE LEAVES.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker becomes this entry's node or is rolled back.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<load tbl index list>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<load tbl index list>");
    // The table reference is required.
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // The pin is on the table reference.
    pinned_ = result_; // pin = 1
    // The optional partition part, wrapped in report_error_; it fails only when PARTITION itself
    // started the part and the guard refuses.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list_1(builder_, level_ + 1));
    // The index clause is optional and is attempted whenever the entry is pinned.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, tbl_index_index_clause(builder_, level_ + 1)) && result_;
    // IGNORE LEAVES is optional and attempted last.
    result_ = pinned_ && load_tbl_index_list_3(builder_, level_ + 1) && result_;
    if (!result_ && !pinned_) {
      // Reachable only when no table reference was found.
      marker_.rollbackTo();
    }
    else {
      // As for CACHE INDEX entries, the node is typed MYSQL_TABLE_COLUMN_LIST.
      marker_.done(MysqlTypes.MYSQL_TABLE_COLUMN_LIST);
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed entry reports success.
    return result_ || pinned_;
  }

  // [PARTITION '(' (ALL | partition_list) ')']
  private static boolean load_tbl_index_list_1(PsiBuilder builder_, int level_)
  {
    // A wrapper making the PARTITION part optional.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1")) return false;
    // The inner result is ignored; a pinned PARTITION part already returns true.
    load_tbl_index_list_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // PARTITION '(' (ALL | partition_list) ')'
  private static boolean load_tbl_index_list_1_0(PsiBuilder builder_, int level_)
  {
    // "PARTITION (ALL)" or "PARTITION (p1, p2)", pinned on the PARTITION keyword.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker covers PARTITION and the parenthesised operand.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section lets a pinned PARTITION with a broken operand be recovered.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The PARTITION keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_PARTITION);
    // The pin is on PARTITION, so "PARTITION p1" without parentheses is committed and reported
    // rather than rolled back.
    pinned_ = result_; // pin = 1
    // The opening parenthesis is required and reported if missing.
    result_ = result_ && SqlGeneratedParserUtil.report_error_(builder_, SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LEFT_PAREN));
    // The operand is attempted even when the parenthesis was missing.
    result_ = pinned_ && SqlGeneratedParserUtil.report_error_(builder_, load_tbl_index_list_1_0_2(builder_, level_ + 1)) && result_;
    // The closing parenthesis is checked whenever the part is pinned.
    result_ = pinned_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RIGHT_PAREN) && result_;
    if (!result_ && !pinned_) {
      // Reachable only when PARTITION was absent, which leaves the builder untouched.
      marker_.rollbackTo();
    }
    else {
      // No node is built; the tokens stay under the entry node.
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned PARTITION part reports success.
    return result_ || pinned_;
  }

  // ALL | partition_list
  private static boolean load_tbl_index_list_1_0_2(PsiBuilder builder_, int level_)
  {
    // A guard-counting wrapper around the operand choice.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0_2")) return false;
    // Passes the choice through.
    return load_tbl_index_list_1_0_2_0(builder_, level_ + 1);
  }

  // ALL | partition_list
  private static boolean load_tbl_index_list_1_0_2_0(PsiBuilder builder_, int level_)
  {
    // ALL or a partition list inside the parentheses.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_1_0_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALL is tried first; in the CACHE INDEX form the list is tried first, which makes no
    // difference since ALL is not a partition name token.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    // Otherwise a list of partition references, pinned on its first name.
    if (!result_) result_ = partition_list(builder_, level_ + 1);
    if (!result_) {
      // Neither was present; the pinned caller reports the missing operand.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [IGNORE LEAVES]
  private static boolean load_tbl_index_list_3(PsiBuilder builder_, int level_)
  {
    // A wrapper making IGNORE LEAVES optional.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_3")) return false;
    // The result is ignored because the suffix is optional.
    load_tbl_index_list_3_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // IGNORE LEAVES
  private static boolean load_tbl_index_list_3_0(PsiBuilder builder_, int level_)
  {
    // The IGNORE LEAVES pair.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "load_tbl_index_list_3_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A general section frames the pair.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Both tokens are consumed as a sequence, with 1 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 1, MysqlTypes.MYSQL_IGNORE, MysqlTypes.MYSQL_LEAVES);
    // pinned_ copies result_, so a failed sequence is rolled back below.
    pinned_ = result_;
    if (!result_ && !pinned_) {
      // The builder is restored when the pair did not parse.
      marker_.rollbackTo();
    }
    else {
      // A matched pair is kept without a node.
      marker_.drop();
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns the pair's success.
    return result_ || pinned_;
  }

  // lock_tables_statement: MYSQL_LOCK MYSQL_TABLES table_or_table_alias lock_type (MYSQL_COMMA table_or_table_alias lock_type)*
  public static boolean lock_tables_statement(PsiBuilder builder_, int level_) {
    // Parses "LOCK TABLES t1 READ LOCAL, t2 AS x LOW_PRIORITY WRITE" into
    // MYSQL_LOCK_TABLES_STATEMENT.
    if (!recursion_guard_(builder_, level_, "lock_tables_statement")) return false;
    // A first token other than LOCK is rejected immediately.
    if (!nextTokenIs(builder_, MYSQL_LOCK)) return false;
    boolean result_ = false, pinned_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    final int start_ = builder_.getCurrentOffset();
    final PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // LOCK TABLES is consumed as a sequence, with 2 passed as the pin position.
    result_ = consumeTokens(builder_, 2, MYSQL_LOCK, MYSQL_TABLES);
    // After LOCK TABLES the statement commits.
    pinned_ = result_; // pin = 2
    // The first table, optionally aliased, is parsed by table_or_table_alias in MysqlDmlParsing.
    result_ = result_ && report_error_(builder_, MysqlDmlParsing.table_or_table_alias(builder_, level_ + 1));
    // A READ or WRITE lock type must follow and is reported if missing.
    result_ = pinned_ && report_error_(builder_, lock_type(builder_, level_ + 1)) && result_;
    // Further ", table lock_type" pairs are attempted whenever pinned.
    result_ = pinned_ && lock_tables_statement_4(builder_, level_ + 1) && result_;
    // The latest completed marker is examined only after success.
    final LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_LOCK_TABLES_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Rollback only when LOCK TABLES did not match.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses produce the node.
      marker_.done(MYSQL_LOCK_TABLES_STATEMENT);
    }
    // The section is closed with the pin flag.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // (MYSQL_COMMA table_or_table_alias lock_type)*
  private static boolean lock_tables_statement_4(PsiBuilder builder_, int level_) {
    // Collects the ", table lock_type" repetitions.
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    // The loop continues while another pair parses.
    while (lock_tables_statement_4_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "lock_tables_statement_4");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero extra pairs are fine.
    return true;
  }

  // MYSQL_COMMA table_or_table_alias lock_type
  private static boolean lock_tables_statement_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4_0")) return false;
    // A guard-counting wrapper around one comma-table-lock triple.
    return lock_tables_statement_4_0_0(builder_, level_ + 1);
  }

  private static boolean lock_tables_statement_4_0_0(PsiBuilder builder_, int level_) {
    // Comma, table, lock type, all or nothing.
    if (!recursion_guard_(builder_, level_, "lock_tables_statement_4_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma.
    final Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // The table may carry an alias, as parsed by MysqlDmlParsing.
    result_ = result_ && MysqlDmlParsing.table_or_table_alias(builder_, level_ + 1);
    // A missing lock type, as in ", t2" alone, rolls back the comma and the table.
    result_ = result_ && lock_type(builder_, level_ + 1);
    // The triple is undone as a whole on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // lock_type_0 | lock_type_1
  static boolean lock_type(PsiBuilder builder_, int level_) {
    // READ [LOCAL] or [LOW_PRIORITY] WRITE, with READ tried first.
    if (!recursion_guard_(builder_, level_, "lock_type")) return false;
    boolean result_ = false;
    // The marker covers whichever form matches.
    final Marker marker_ = builder_.mark();
    // The READ form; it starts with READ, so it cannot take WRITE text.
    result_ = lock_type_0(builder_, level_ + 1);
    // The WRITE form, with optional LOW_PRIORITY.
    if (!result_) result_ = lock_type_1(builder_, level_ + 1);
    // Neither form matched.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_READ lock_type_0_1
  private static boolean lock_type_0(PsiBuilder builder_, int level_) {
    // READ followed by an optional LOCAL.
    if (!recursion_guard_(builder_, level_, "lock_type_0")) return false;
    boolean result_ = false;
    // The marker undoes READ if the optional step fails, which can only happen when the guard
    // refuses.
    final Marker marker_ = builder_.mark();
    // The READ keyword.
    result_ = consumeToken(builder_, MYSQL_READ);
    // The optional LOCAL succeeds whether present or not.
    result_ = result_ && lock_type_0_1(builder_, level_ + 1);
    // A failed READ form leaves nothing consumed.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_LOCAL?
  private static boolean lock_type_0_1(PsiBuilder builder_, int level_) {
    // An optional LOCAL after READ.
    if (!recursion_guard_(builder_, level_, "lock_type_0_1")) return false;
    // The result is ignored because LOCAL is optional.
    consumeToken(builder_, MYSQL_LOCAL);
    // Returns true whenever the guard allows it.
    return true;
  }

  // lock_type_1_0 MYSQL_WRITE
  private static boolean lock_type_1(PsiBuilder builder_, int level_) {
    // An optional LOW_PRIORITY followed by the required WRITE.
    if (!recursion_guard_(builder_, level_, "lock_type_1")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    final Marker marker_ = builder_.mark();
    // The optional prefix succeeds even when absent.
    result_ = lock_type_1_0(builder_, level_ + 1);
    // WRITE is required. "LOW_PRIORITY" alone fails and the rollback gives it back.
    result_ = result_ && consumeToken(builder_, MYSQL_WRITE);
    // The prefix is undone when WRITE is missing.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_LOW_PRIORITY?
  private static boolean lock_type_1_0(PsiBuilder builder_, int level_) {
    // The optional LOW_PRIORITY prefix.
    if (!recursion_guard_(builder_, level_, "lock_type_1_0")) return false;
    // The result is ignored.
    consumeToken(builder_, MYSQL_LOW_PRIORITY);
    // Returns true whenever the guard allows it.
    return true;
  }

  // MYSQL_BINARY | MYSQL_ENGINE | MYSQL_ERROR | MYSQL_GENERAL | MYSQL_RELAY | MYSQL_SLOW
  static boolean log_type(PsiBuilder builder_, int level_) {
    // One of six log-type keywords, used before LOGS in FLUSH.
    if (!recursion_guard_(builder_, level_, "log_type")) return false;
    boolean result_ = false;
    // The marker covers the single keyword.
    final Marker marker_ = builder_.mark();
    // BINARY is tried first.
    result_ = consumeToken(builder_, MYSQL_BINARY);
    // ENGINE is the next candidate.
    if (!result_) result_ = consumeToken(builder_, MYSQL_ENGINE);
    // ERROR is the next candidate.
    if (!result_) result_ = consumeToken(builder_, MYSQL_ERROR);
    // GENERAL is the next candidate.
    if (!result_) result_ = consumeToken(builder_, MYSQL_GENERAL);
    // RELAY is the next candidate.
    if (!result_) result_ = consumeToken(builder_, MYSQL_RELAY);
    // SLOW is the last candidate.
    if (!result_) result_ = consumeToken(builder_, MYSQL_SLOW);
    // No log type is present, so the optional wrapper passes through.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // master_option_clause_0 | master_option_clause_1 | ... | master_option_clause_20
  // (each alternative is one "option = value" pair)
  public static boolean master_option_clause(PsiBuilder builder_, int level_) {
    // Tries the 21 option forms in order and wraps the first match in a MYSQL_MASTER_OPTION_CLAUSE
    // node; there is no pin, so an unrecognised option fails cleanly.
    if (!recursion_guard_(builder_, level_, "master_option_clause")) return false;
    boolean result_ = false;
    // The marker becomes the clause node only on success.
    final Marker marker_ = builder_.mark();
    // The section is labelled "<master option clause>".
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<master option clause>");
    // MASTER_BIND is tried first; each alternative starts with a different option keyword, so at
    // most one can match.
    result_ = master_option_clause_0(builder_, level_ + 1);
    // MASTER_HOST.
    if (!result_) result_ = master_option_clause_1(builder_, level_ + 1);
    // MASTER_USER.
    if (!result_) result_ = master_option_clause_2(builder_, level_ + 1);
    // MASTER_PASSWORD.
    if (!result_) result_ = master_option_clause_3(builder_, level_ + 1);
    // MASTER_PORT, the first alternative with a numeric value.
    if (!result_) result_ = master_option_clause_4(builder_, level_ + 1);
    // MASTER_CONNECT_RETRY.
    if (!result_) result_ = master_option_clause_5(builder_, level_ + 1);
    // MASTER_RETRY_COUNT.
    if (!result_) result_ = master_option_clause_6(builder_, level_ + 1);
    // MASTER_DELAY.
    if (!result_) result_ = master_option_clause_7(builder_, level_ + 1);
    // MASTER_HEARTBEAT_PERIOD.
    if (!result_) result_ = master_option_clause_8(builder_, level_ + 1);
    // MASTER_LOG_FILE, a string value.
    if (!result_) result_ = master_option_clause_9(builder_, level_ + 1);
    // MASTER_LOG_POS, a number value.
    if (!result_) result_ = master_option_clause_10(builder_, level_ + 1);
    // RELAY_LOG_FILE.
    if (!result_) result_ = master_option_clause_11(builder_, level_ + 1);
    // RELAY_LOG_POS.
    if (!result_) result_ = master_option_clause_12(builder_, level_ + 1);
    // MASTER_SSL_CAPATH.
    if (!result_) result_ = master_option_clause_13(builder_, level_ + 1);
    // MASTER_SSL_CA.
    if (!result_) result_ = master_option_clause_14(builder_, level_ + 1);
    // MASTER_SSL_CERT.
    if (!result_) result_ = master_option_clause_15(builder_, level_ + 1);
    // MASTER_SSL_CIPHER.
    if (!result_) result_ = master_option_clause_16(builder_, level_ + 1);
    // MASTER_SSL_KEY.
    if (!result_) result_ = master_option_clause_17(builder_, level_ + 1);
    // MASTER_SSL_VERIFY_SERVER_CERT, a 0/1 value.
    if (!result_) result_ = master_option_clause_18(builder_, level_ + 1);
    // MASTER_SSL, a 0/1 value.
    if (!result_) result_ = master_option_clause_19(builder_, level_ + 1);
    // IGNORE_SERVER_IDS, a parenthesised list.
    if (!result_) result_ = master_option_clause_20(builder_, level_ + 1);
    if (result_) {
      // Success produces one clause node per option pair.
      marker_.done(MYSQL_MASTER_OPTION_CLAUSE);
    }
    else {
      // No option matched; the builder is restored for the caller's comma loop.
      marker_.rollbackTo();
    }
    // The section is closed with pin false, since this rule never commits partially.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns the plain success of the choice.
    return result_;
  }

  // MYSQL_MASTER_BIND MYSQL_OP_EQ string
  private static boolean master_option_clause_0(PsiBuilder builder_, int level_) {
    // "MASTER_BIND = 'iface'": the keyword, '=' and a string.
    if (!recursion_guard_(builder_, level_, "master_option_clause_0")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_BIND);
    // Only MYSQL_OP_EQ is accepted here; the ':=' spelling that assign_op allows elsewhere fails
    // this option.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The value must be a string literal.
    result_ = result_ && parseString(builder_, level_ + 1);
    // A partial triple is undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_HOST MYSQL_OP_EQ string
  private static boolean master_option_clause_1(PsiBuilder builder_, int level_) {
    // "MASTER_HOST = 'h'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_1")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_HOST);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The host must be a quoted string; a bare identifier fails the whole option.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure so the next alternative starts from the option keyword.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_USER MYSQL_OP_EQ string
  private static boolean master_option_clause_2(PsiBuilder builder_, int level_) {
    // "MASTER_USER = 'u'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_2")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_USER);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    // A partial triple is undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_PASSWORD MYSQL_OP_EQ string
  private static boolean master_option_clause_3(PsiBuilder builder_, int level_) {
    // "MASTER_PASSWORD = '...'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_3")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_PASSWORD);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_PORT MYSQL_OP_EQ number
  private static boolean master_option_clause_4(PsiBuilder builder_, int level_) {
    // "MASTER_PORT = 3306".
    if (!recursion_guard_(builder_, level_, "master_option_clause_4")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_PORT);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The value goes through parseNumber, so a quoted '3306' fails this alternative, and because
    // every later alternative starts with another keyword, the clause fails as a whole.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // A partial triple is undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_CONNECT_RETRY MYSQL_OP_EQ number
  private static boolean master_option_clause_5(PsiBuilder builder_, int level_) {
    // "MASTER_CONNECT_RETRY = 60".
    if (!recursion_guard_(builder_, level_, "master_option_clause_5")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_CONNECT_RETRY);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A numeric value.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_RETRY_COUNT MYSQL_OP_EQ number
  private static boolean master_option_clause_6(PsiBuilder builder_, int level_) {
    // "MASTER_RETRY_COUNT = 10".
    if (!recursion_guard_(builder_, level_, "master_option_clause_6")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_RETRY_COUNT);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A numeric value.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_DELAY MYSQL_OP_EQ number
  private static boolean master_option_clause_7(PsiBuilder builder_, int level_) {
    // "MASTER_DELAY = 30".
    if (!recursion_guard_(builder_, level_, "master_option_clause_7")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_DELAY);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A numeric value.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_HEARTBEAT_PERIOD MYSQL_OP_EQ number
  private static boolean master_option_clause_8(PsiBuilder builder_, int level_) {
    // "MASTER_HEARTBEAT_PERIOD = 5".
    if (!recursion_guard_(builder_, level_, "master_option_clause_8")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_HEARTBEAT_PERIOD);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The value is read by parseNumber.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_LOG_FILE MYSQL_OP_EQ string
  private static boolean master_option_clause_9(PsiBuilder builder_, int level_) {
    // "MASTER_LOG_FILE = 'name'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_9")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_FILE);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The log file name is a string.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_LOG_POS MYSQL_OP_EQ number
  private static boolean master_option_clause_10(PsiBuilder builder_, int level_) {
    // "MASTER_LOG_POS = 4".
    if (!recursion_guard_(builder_, level_, "master_option_clause_10")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_POS);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The position is a number.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_RELAY_LOG_FILE MYSQL_OP_EQ string
  private static boolean master_option_clause_11(PsiBuilder builder_, int level_) {
    // "RELAY_LOG_FILE = 'name'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_11")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_RELAY_LOG_FILE);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_RELAY_LOG_POS MYSQL_OP_EQ number
  private static boolean master_option_clause_12(PsiBuilder builder_, int level_) {
    // "RELAY_LOG_POS = 4".
    if (!recursion_guard_(builder_, level_, "master_option_clause_12")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_RELAY_LOG_POS);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A numeric value.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_SSL_CAPATH MYSQL_OP_EQ string
  private static boolean master_option_clause_13(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_CAPATH = 'dir'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_13")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword; it is tried before MASTER_SSL_CA, but the two are distinct tokens.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CAPATH);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_SSL_CA MYSQL_OP_EQ string
  private static boolean master_option_clause_14(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_CA = 'file'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_14")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    final Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CA);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MYSQL_MASTER_SSL_CERT = '<string>'
  private static boolean master_option_clause_15(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_CERT = 'file'", built like the other string options.
    if (!recursion_guard_(builder_, level_, "master_option_clause_15")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CERT);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      // A partial triple is undone.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_CIPHER = '<string>'
  private static boolean master_option_clause_16(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_CIPHER = 'list'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_16")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_CIPHER);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_KEY = '<string>'
  private static boolean master_option_clause_17(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_KEY = 'file'".
    if (!recursion_guard_(builder_, level_, "master_option_clause_17")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_KEY);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // A string value.
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL_VERIFY_SERVER_CERT = zero_one
  private static boolean master_option_clause_18(PsiBuilder builder_, int level_) {
    // "MASTER_SSL_VERIFY_SERVER_CERT = 1": the value is restricted to 0 or 1.
    if (!recursion_guard_(builder_, level_, "master_option_clause_18")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL_VERIFY_SERVER_CERT);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // zero_one matches the literal texts 0 and 1, so "= 2" fails the option.
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_MASTER_SSL = zero_one
  private static boolean master_option_clause_19(PsiBuilder builder_, int level_) {
    // "MASTER_SSL = 0".
    if (!recursion_guard_(builder_, level_, "master_option_clause_19")) return false;
    boolean result_ = false;
    // The marker covers the triple.
    Marker marker_ = builder_.mark();
    // The option keyword. It is tried after the longer MASTER_SSL_* options, but each is a
    // separate token.
    result_ = consumeToken(builder_, MYSQL_MASTER_SSL);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The value is 0 or 1.
    result_ = result_ && zero_one(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // MYSQL_IGNORE_SERVER_IDS = '(' server_id_list ')'
  private static boolean master_option_clause_20(PsiBuilder builder_, int level_) {
    // "IGNORE_SERVER_IDS = (2, 3)": the keyword, '=', parentheses and an optional comma list of
    // server references.
    if (!recursion_guard_(builder_, level_, "master_option_clause_20")) return false;
    boolean result_ = false;
    // The marker covers the whole option.
    Marker marker_ = builder_.mark();
    // The option keyword.
    result_ = consumeToken(builder_, MYSQL_IGNORE_SERVER_IDS);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The opening parenthesis.
    result_ = result_ && consumeToken(builder_, MYSQL_LEFT_PAREN);
    // The list inside may be empty, so "IGNORE_SERVER_IDS = ()" is accepted.
    result_ = result_ && master_option_clause_20_3(builder_, level_ + 1);
    // The closing parenthesis is required.
    result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
    if (!result_) {
      // Any missing piece undoes the whole option.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [server_reference (',' server_reference)*]
  private static boolean master_option_clause_20_3(PsiBuilder builder_, int level_) {
    // A wrapper making the server list optional.
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3")) return false;
    // The result is ignored, which allows an empty list.
    master_option_clause_20_3_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // server_reference (',' server_reference)*
  private static boolean master_option_clause_20_3_0(PsiBuilder builder_, int level_) {
    // The first server reference and any comma-separated followers.
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0")) return false;
    boolean result_ = false;
    // The marker covers the list.
    Marker marker_ = builder_.mark();
    // Each entry becomes a MYSQL_SERVER_REFERENCE node.
    result_ = parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_SERVER_REFERENCE);
    // The tail loop succeeds after zero or more entries.
    result_ = result_ && master_option_clause_20_3_0_1(builder_, level_ + 1);
    if (!result_) {
      // No first server reference, so nothing is consumed.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // (',' server_reference)*
  private static boolean master_option_clause_20_3_0_1(PsiBuilder builder_, int level_) {
    // Collects the ", server" repetitions.
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first pair that fails, normally at the closing parenthesis.
      if (!master_option_clause_20_3_0_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "master_option_clause_20_3_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  // ',' server_reference
  private static boolean master_option_clause_20_3_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1_0")) return false;
    // A guard-counting wrapper around one comma-and-server pair.
    return master_option_clause_20_3_0_1_0_0(builder_, level_ + 1);
  }

  // ',' server_reference
  private static boolean master_option_clause_20_3_0_1_0_0(PsiBuilder builder_, int level_) {
    // A comma followed by a server reference, all or nothing.
    if (!recursion_guard_(builder_, level_, "master_option_clause_20_3_0_1_0_0")) return false;
    boolean result_ = false;
    // The marker is taken before the comma.
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // Another MYSQL_SERVER_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, MysqlElementTypes.Extra.MYSQL_SERVER_REFERENCE);
    if (!result_) {
      // "(2, )" leaves the dangling comma in place, and the option then fails on the missing ')'.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // char_or_charset (DEFAULT | charset_ref)
  // | NAMES (DEFAULT | '<string>' [collate_clause])
  // | TRANSACTION ISOLATION LEVEL isolation_level
  static boolean non_standard_set(PsiBuilder builder_, int level_) {
    // The SET forms that are not plain assignments: character set, NAMES, and transaction
    // isolation.
    if (!recursion_guard_(builder_, level_, "non_standard_set")) return false;
    boolean result_ = false;
    // The marker covers whichever form matches.
    Marker marker_ = builder_.mark();
    // The CHARACTER SET or CHARSET form, e.g. "CHARACTER SET utf8".
    result_ = non_standard_set_0(builder_, level_ + 1);
    if (!result_) {
      // The NAMES form, e.g. "NAMES 'utf8' COLLATE 'utf8_bin'".
      result_ = non_standard_set_1(builder_, level_ + 1);
    }
    if (!result_) {
      // The isolation form, e.g. "TRANSACTION ISOLATION LEVEL READ COMMITTED".
      result_ = non_standard_set_2(builder_, level_ + 1);
    }
    if (!result_) {
      // None matched; set_statement_1_0_0 then rolls back the optional scope and tries plain
      // assignments.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // char_or_charset (DEFAULT | charset_ref)
  private static boolean non_standard_set_0(PsiBuilder builder_, int level_) {
    // char_or_charset from MysqlDdlParsing, then DEFAULT or a charset name.
    if (!recursion_guard_(builder_, level_, "non_standard_set_0")) return false;
    boolean result_ = false;
    // The marker undoes the charset keyword when no value follows.
    Marker marker_ = builder_.mark();
    // The charset keyword part.
    result_ = MysqlDdlParsing.char_or_charset(builder_, level_ + 1);
    // The value part.
    result_ = result_ && non_standard_set_0_1(builder_, level_ + 1);
    if (!result_) {
      // A partial form is undone.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT | charset_ref
  private static boolean non_standard_set_0_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the value choice.
    if (!recursion_guard_(builder_, level_, "non_standard_set_0_1")) return false;
    // Passes the choice through.
    return non_standard_set_0_1_0(builder_, level_ + 1);
  }

  // DEFAULT | charset_ref
  private static boolean non_standard_set_0_1_0(PsiBuilder builder_, int level_) {
    // DEFAULT or a charset reference.
    if (!recursion_guard_(builder_, level_, "non_standard_set_0_1_0")) return false;
    boolean result_ = false;
    // The marker covers the value.
    Marker marker_ = builder_.mark();
    // DEFAULT is tried before a charset name.
    result_ = consumeToken(builder_, MYSQL_DEFAULT);
    if (!result_) {
      // charset_ref lives in MysqlGeneratedParser.
      result_ = MysqlGeneratedParser.charset_ref(builder_, level_ + 1);
    }
    if (!result_) {
      // Neither was present.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // NAMES (DEFAULT | '<string>' [collate_clause])
  private static boolean non_standard_set_1(PsiBuilder builder_, int level_) {
    // NAMES followed by DEFAULT or a string with an optional collation.
    if (!recursion_guard_(builder_, level_, "non_standard_set_1")) return false;
    boolean result_ = false;
    // The marker covers NAMES and its value.
    Marker marker_ = builder_.mark();
    // The NAMES keyword.
    result_ = consumeToken(builder_, MYSQL_NAMES);
    // The value part is required.
    result_ = result_ && non_standard_set_1_1(builder_, level_ + 1);
    if (!result_) {
      // "NAMES" alone is undone.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // DEFAULT | '<string>' [collate_clause]
  private static boolean non_standard_set_1_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the NAMES value choice.
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1")) return false;
    // Passes the choice through.
    return non_standard_set_1_1_0(builder_, level_ + 1);
  }

  // DEFAULT | '<string>' [collate_clause]
  private static boolean non_standard_set_1_1_0(PsiBuilder builder_, int level_) {
    // DEFAULT, or a quoted charset name with an optional collation.
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0")) return false;
    boolean result_ = false;
    // The marker covers the value.
    Marker marker_ = builder_.mark();
    // DEFAULT first.
    result_ = consumeToken(builder_, MYSQL_DEFAULT);
    if (!result_) {
      // Then the string form.
      result_ = non_standard_set_1_1_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      // Neither was present.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // '<string>' [collate_clause]
  private static boolean non_standard_set_1_1_0_1(PsiBuilder builder_, int level_) {
    // A string and then an optional COLLATE clause.
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0_1")) return false;
    boolean result_ = false;
    // The marker covers both.
    Marker marker_ = builder_.mark();
    // The charset name must be quoted here, unlike the CHARACTER SET form, which uses charset_ref.
    result_ = parseString(builder_, level_ + 1);
    // The collation is optional and succeeds even when absent.
    result_ = result_ && non_standard_set_1_1_0_1_1(builder_, level_ + 1);
    if (!result_) {
      // Reachable only when the string is missing.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // [collate_clause]
  private static boolean non_standard_set_1_1_0_1_1(PsiBuilder builder_, int level_) {
    // An optional COLLATE clause parsed by MysqlDdlParsing.
    if (!recursion_guard_(builder_, level_, "non_standard_set_1_1_0_1_1")) return false;
    // The result is ignored because the clause is optional.
    MysqlDdlParsing.collate_clause(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // TRANSACTION ISOLATION LEVEL isolation_level
  private static boolean non_standard_set_2(PsiBuilder builder_, int level_) {
    // TRANSACTION ISOLATION LEVEL and then one of four levels.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2")) return false;
    boolean result_ = false;
    // The marker covers the whole form.
    Marker marker_ = builder_.mark();
    // The three keywords are consumed as a sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_TRANSACTION, MYSQL_ISOLATION, MYSQL_LEVEL);
    // One isolation level must follow.
    result_ = result_ && non_standard_set_2_3(builder_, level_ + 1);
    if (!result_) {
      // A missing or unknown level undoes the whole form.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ UNCOMMITTED | READ COMMITTED | REPEATABLE READ | SERIALIZABLE
  private static boolean non_standard_set_2_3(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the level choice.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3")) return false;
    // Passes the choice through.
    return non_standard_set_2_3_0(builder_, level_ + 1);
  }

  // READ UNCOMMITTED | READ COMMITTED | REPEATABLE READ | SERIALIZABLE
  private static boolean non_standard_set_2_3_0(PsiBuilder builder_, int level_) {
    // The four isolation levels in a fixed order.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen level.
    Marker marker_ = builder_.mark();
    // READ UNCOMMITTED. Since both READ forms start with READ, each two-token sequence is all or
    // nothing: for "READ COMMITTED" this attempt rolls back READ before the next one runs.
    result_ = non_standard_set_2_3_0_0(builder_, level_ + 1);
    if (!result_) {
      // READ COMMITTED.
      result_ = non_standard_set_2_3_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      // REPEATABLE READ.
      result_ = non_standard_set_2_3_0_2(builder_, level_ + 1);
    }
    if (!result_) {
      // SERIALIZABLE as a single keyword.
      result_ = consumeToken(builder_, MYSQL_SERIALIZABLE);
    }
    if (!result_) {
      // No level matched.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ UNCOMMITTED
  private static boolean non_standard_set_2_3_0_0(PsiBuilder builder_, int level_) {
    // READ UNCOMMITTED as a pair.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_0")) return false;
    boolean result_ = false;
    // The marker undoes READ when UNCOMMITTED does not follow.
    Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_READ, MYSQL_UNCOMMITTED);
    if (!result_) {
      // Gives READ back for the next level to try.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // READ COMMITTED
  private static boolean non_standard_set_2_3_0_1(PsiBuilder builder_, int level_) {
    // READ COMMITTED as a pair.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_1")) return false;
    boolean result_ = false;
    // The marker undoes READ when COMMITTED does not follow.
    Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_READ, MYSQL_COMMITTED);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // REPEATABLE READ
  private static boolean non_standard_set_2_3_0_2(PsiBuilder builder_, int level_) {
    // REPEATABLE READ as a pair.
    if (!recursion_guard_(builder_, level_, "non_standard_set_2_3_0_2")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_REPEATABLE, MYSQL_READ);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // OPTIMIZE [NO_WRITE_TO_BINLOG | LOCAL] TABLE table_ref_list
  public static boolean optimize_table_statement(PsiBuilder builder_, int level_) {
    // Parses "OPTIMIZE [NO_WRITE_TO_BINLOG|LOCAL] TABLE t1, t2" into
    // MYSQL_OPTIMIZE_TABLE_STATEMENT.
    if (!recursion_guard_(builder_, level_, "optimize_table_statement")) return false;
    // A first token other than OPTIMIZE is rejected immediately.
    if (!nextTokenIs(builder_, MYSQL_OPTIMIZE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The OPTIMIZE keyword.
    result_ = consumeToken(builder_, MYSQL_OPTIMIZE);
    // The optional modifier succeeds even when absent.
    result_ = result_ && optimize_table_statement_1(builder_, level_ + 1);
    // The pin follows the optional modifier, so any matched OPTIMIZE commits.
    pinned_ = result_;
    // A missing TABLE is reported here.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MYSQL_TABLE));
    // The table list is attempted whenever pinned, even if TABLE was missing.
    result_ = pinned_ && table_ref_list(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_
        && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_OPTIMIZE_TABLE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reachable only when OPTIMIZE did not match.
      marker_.rollbackTo();
    }
    else {
      // Full and pinned partial parses produce the node.
      marker_.done(MYSQL_OPTIMIZE_TABLE_STATEMENT);
    }
    // The section result replaces result_.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // [NO_WRITE_TO_BINLOG | LOCAL]
  private static boolean optimize_table_statement_1(PsiBuilder builder_, int level_) {
    // A wrapper making the binary-log modifier optional.
    if (!recursion_guard_(builder_, level_, "optimize_table_statement_1")) return false;
    // The inner result is ignored.
    optimize_table_statement_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // NO_WRITE_TO_BINLOG | LOCAL
  private static boolean optimize_table_statement_1_0(PsiBuilder builder_, int level_) {
    // A choice between NO_WRITE_TO_BINLOG and LOCAL.
    if (!recursion_guard_(builder_, level_, "optimize_table_statement_1_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    Marker marker_ = builder_.mark();
    // NO_WRITE_TO_BINLOG first.
    result_ = consumeToken(builder_, MYSQL_NO_WRITE_TO_BINLOG);
    if (!result_) {
      // LOCAL as the alternative.
      result_ = consumeToken(builder_, MYSQL_LOCAL);
    }
    if (!result_) {
      // Neither present.
      marker_.rollbackTo();
    }
    else {
      marker_.drop();
    }
    return result_;
  }

  // binlog_statement | cache_index_statement | load_index_statement | flush_statement | kill_statement
  public static boolean other_administration_statement(PsiBuilder builder_, int level_) {
    // Tries five administration statements in order and wraps the winner in
    // MYSQL_OTHER_ADMINISTRATION_STATEMENT unless type_extends_ says the child already counts as
    // one.
    if (!recursion_guard_(builder_, level_, "other_administration_statement")) return false;
    boolean result_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    int start_ = builder_.getCurrentOffset();
    Marker marker_ = builder_.mark();
    // The section is labelled "<other administration statement>".
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other administration statement>");
    // BINLOG is tried first; each candidate has its own quick token check, so a miss is cheap.
    result_ = binlog_statement(builder_, level_ + 1);
    if (!result_) {
      // CACHE INDEX; once pinned it returns true and the later candidates are skipped.
      result_ = cache_index_statement(builder_, level_ + 1);
    }
    if (!result_) {
      // LOAD INDEX INTO CACHE.
      result_ = load_index_statement(builder_, level_ + 1);
    }
    if (!result_) {
      // FLUSH.
      result_ = flush_statement(builder_, level_ + 1);
    }
    if (!result_) {
      // KILL.
      result_ = kill_statement(builder_, level_ + 1);
    }
    // The latest completed marker is inspected only when a candidate succeeded.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // If the child node already counts as an administration statement, no extra wrapper is added.
    if (last_ != null && last_.getStartOffset() == start_
        && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_OTHER_ADMINISTRATION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      // Otherwise the child is wrapped in the administration node.
      marker_.done(MYSQL_OTHER_ADMINISTRATION_STATEMENT);
    }
    else {
      // No candidate matched; nothing is consumed.
      marker_.rollbackTo();
    }
    // This rule itself is never pinned, so pin false is passed.
    result_ = exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // The plain success is returned.
    return result_;
  }

  // The top-level dispatcher for this file: it tries seventeen statement rules in order and wraps
  // the winner in MYSQL_OTHER_STATEMENT unless type_extends_ says the child already counts as one.
  public static boolean other_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "other_statement")) return false;
    boolean result_ = false;
    // The start offset is used for the duplicate-wrapper check below.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<other statement>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<other statement>");
    // DESCRIBE/DESC comes first.
    result_ = describe_statement(builder_, level_ + 1);
    // EXPLAIN.
    if (!result_) result_ = explain_statement(builder_, level_ + 1);
    // HELP.
    if (!result_) result_ = help_statement(builder_, level_ + 1);
    // USE.
    if (!result_) result_ = use_schema_statement(builder_, level_ + 1);
    // ANALYZE TABLE.
    if (!result_) result_ = analyze_table_statement(builder_, level_ + 1);
    // CHECKSUM TABLE, tried before CHECK TABLE; they start with different tokens.
    if (!result_) result_ = checksum_table_statement(builder_, level_ + 1);
    // CHECK TABLE.
    if (!result_) result_ = check_table_statement(builder_, level_ + 1);
    // OPTIMIZE TABLE.
    if (!result_) result_ = optimize_table_statement(builder_, level_ + 1);
    // REPAIR TABLE.
    if (!result_) result_ = repair_table_statement(builder_, level_ + 1);
    // INSTALL PLUGIN.
    if (!result_) result_ = install_plugin_statement(builder_, level_ + 1);
    // UNINSTALL PLUGIN.
    if (!result_) result_ = uninstall_plugin_statement(builder_, level_ + 1);
    // SET.
    if (!result_) result_ = set_statement(builder_, level_ + 1);
    // PREPARE, EXECUTE and DEALLOCATE/DROP PREPARE. A DROP that is not followed by PREPARE is
    // rolled back there.
    if (!result_) result_ = prepared_statement_statement(builder_, level_ + 1);
    // Replication statements come before transaction statements, so text starting with START
    // reaches start_slave_statement first and falls through to start_transaction_statement only
    // when that rule returns false.
    if (!result_) result_ = replication_statement(builder_, level_ + 1);
    // Transaction statements, including COMMIT, ROLLBACK, savepoints, LOCK/UNLOCK TABLES and XA.
    if (!result_) result_ = transaction_statement(builder_, level_ + 1);
    // SHOW.
    if (!result_) result_ = show_statement(builder_, level_ + 1);
    // The administration group comes last.
    if (!result_) result_ = other_administration_statement(builder_, level_ + 1);
    // Only a successful parse is inspected.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
   // A child already typed as this statement, or a subtype of it, is not wrapped again.
   if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_OTHER_STATEMENT)) {
      marker_.drop();
    } else if (result_) {
      // Otherwise the child is wrapped in MYSQL_OTHER_STATEMENT.
      marker_.done(MysqlTypes.MYSQL_OTHER_STATEMENT);
    } else {
      // No statement matched; the builder is restored.
      marker_.rollbackTo();
    }
    // The dispatcher never pins, so pin false is passed.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns whether any statement matched.
    return result_;
  }

  //partition_reference (separator[,] partition_reference)*
  static boolean partition_list(PsiBuilder builder_, int level_) {
    // Comma-separated partition names without a node of their own, pinned on the first name.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker is only rolled back or dropped.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section lets a pinned partial list be recovered.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // Each name becomes an SQL_PARTITION_REFERENCE node.
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_+1, SqlCompositeElementTypes.SQL_PARTITION_REFERENCE);
    // After the first name the list is committed.
    pinned_ = result_;
    // Extra names succeed even after zero repetitions.
    result_ = result_ && partition_list_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      // Reachable only when no first name was found, so callers can try ALL instead.
      marker_.rollbackTo();
    } else {
      // The references stay directly under the caller's node.
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed list reports success.
    return result_ || pinned_;
  }

  private static boolean partition_list_1(PsiBuilder builder_, int level_) {
    // Collects the ", partition" repetitions.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first failing pair.
      if (!partition_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "partition_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  private static boolean partition_list_1_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around one comma-and-name pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1_0")) return false;
    // Passes the pair through.
    return partition_list_1_0_0(builder_, level_ + 1);
  }

  private static boolean partition_list_1_0_0(PsiBuilder builder_, int level_) {
    // A comma and a partition name, pinned on the comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "partition_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker covers the pair.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section handles a pinned comma with a missing name.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The comma.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // After the comma the pair is committed: "p1," with no name keeps the comma and records an
    // error.
    pinned_ = result_;
    // The following partition name.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_+1, SqlCompositeElementTypes.SQL_PARTITION_REFERENCE);
    if (!result_ && !pinned_) {
      // Reachable only when no comma was present, which ends the loop.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed pair reports success.
    return result_ || pinned_;
  }

  // Tries PREPARE, EXECUTE and DEALLOCATE in order and wraps the winner in
  // MYSQL_PREPARED_STATEMENT_STATEMENT unless type_extends_ says the child already counts as one.
  public static boolean prepared_statement_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "prepared_statement_statement")) return false;
    boolean result_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<prepared statement statement>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<prepared statement statement>");
    // PREPARE name FROM expression.
    result_ = create_prepared_statement(builder_, level_ + 1);
    // EXECUTE name [USING ...].
    if (!result_) result_ = execute_statement(builder_, level_ + 1);
    // DEALLOCATE or DROP PREPARE name.
    if (!result_) result_ = deallocate_statement(builder_, level_ + 1);
    // Only successful parses are inspected.
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids wrapping a child that already counts as this type.
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_PREPARED_STATEMENT_STATEMENT)) {
      marker_.drop();
    } else if (result_) {
      // Otherwise the wrapper node is completed.
      marker_.done(MysqlTypes.MYSQL_PREPARED_STATEMENT_STATEMENT);
    } else {
      // No candidate matched.
      marker_.rollbackTo();
    }
    // This rule never pins.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns whether any form matched.
    return result_;
  }

  //ALL
  //| BLOCK IO
  //| CONTEXT SWITCHES
  //| CPU
  //| IPC
  //| MEMORY
  //| PAGE FAULTS
  //| SOURCE
  //| SWAPS
  static boolean profile_type(PsiBuilder builder_, int level_) {
    // One of nine profile types for SHOW PROFILE; the two-word types are all or nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type")) return false;
    boolean result_ = false;
    // The marker covers the chosen type.
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALL.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    // BLOCK IO.
    if (!result_) result_ = profile_type_1(builder_, level_ + 1);
    // CONTEXT SWITCHES.
    if (!result_) result_ = profile_type_2(builder_, level_ + 1);
    // CPU.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_CPU);
    // IPC.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_IPC);
    // MEMORY.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MEMORY);
    // PAGE FAULTS.
    if (!result_) result_ = profile_type_6(builder_, level_ + 1);
    // SOURCE.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_SOURCE);
    // SWAPS.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_SWAPS);
    if (!result_) {
      // No type matched.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_1(PsiBuilder builder_, int level_) {
    // BLOCK IO as a pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_1")) return false;
    boolean result_ = false;
    // The marker undoes BLOCK when IO does not follow.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_BLOCK, MysqlTypes.MYSQL_IO);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_2(PsiBuilder builder_, int level_) {
    // CONTEXT SWITCHES as a pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_2")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_CONTEXT, MysqlTypes.MYSQL_SWITCHES);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean profile_type_6(PsiBuilder builder_, int level_) {
    // PAGE FAULTS as a pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_6")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MysqlTypes.MYSQL_PAGE, MysqlTypes.MYSQL_FAULTS);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  //profile_type (separator[,] profile_type)*
  static boolean profile_type_list(PsiBuilder builder_, int level_) {
    // Comma-separated profile types, such as "CPU, BLOCK IO", without a node of their own.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker is only rolled back or dropped.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section lets a pinned partial list be recovered.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The first type is required.
    result_ = profile_type(builder_, level_ + 1);
    // After one type the list is committed.
    pinned_ = result_;
    // Extra types succeed even after zero repetitions.
    result_ = result_ && profile_type_list_1(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      // Reachable only when no first type was found; SHOW PROFILE then fails and its marker rolls
      // back.
      marker_.rollbackTo();
    } else {
      // The type tokens stay directly under the SHOW node.
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed list reports success.
    return result_ || pinned_;
  }

  private static boolean profile_type_list_1(PsiBuilder builder_, int level_) {
    // Collects the ", type" repetitions.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first failing pair.
      if (!profile_type_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "profile_type_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  private static boolean profile_type_list_1_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around one comma-and-type pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1_0")) return false;
    // Passes the pair through.
    return profile_type_list_1_0_0(builder_, level_ + 1);
  }

  private static boolean profile_type_list_1_0_0(PsiBuilder builder_, int level_) {
    // A comma and a profile type, pinned on the comma.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "profile_type_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker covers the pair.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section handles a pinned comma with a missing type.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The comma.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // Once the comma is consumed the pair is committed, even if an unknown type follows.
    pinned_ = result_;
    // The next profile type.
    result_ = result_ && profile_type(builder_, level_ + 1);
    if (!result_ && !pinned_) {
      // Reachable only when no comma was present.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed pair reports success.
    return result_ || pinned_;
  }

  //PURGE (BINARY | MASTER) LOGS
  //{ TO 'log_name'
  //| BEFORE expression
  //}
  public static boolean purge_binary_logs_statement(PsiBuilder builder_, int level_) {
    // Parses "PURGE BINARY LOGS TO 'name'" or "PURGE MASTER LOGS BEFORE NOW()" into
    // MYSQL_PURGE_BINARY_LOGS_STATEMENT.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement")) return false;
    // A first token other than PURGE is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_PURGE)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The PURGE keyword.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_PURGE);
    // BINARY or MASTER is required here; this step is not optional.
    result_ = result_ && purge_binary_logs_statement_1(builder_, level_ + 1);
    // The pin is after BINARY/MASTER, so "PURGE LOGS" is rolled back while "PURGE BINARY" is
    // committed.
    pinned_ = result_;
    // A missing LOGS is reported here.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MysqlTypes.MYSQL_LOGS));
    // TO or BEFORE is attempted whenever pinned.
    result_ = pinned_ && purge_binary_logs_statement_3(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_PURGE_BINARY_LOGS_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      // Reachable when PURGE or BINARY/MASTER did not match.
      marker_.rollbackTo();
    } else {
      // Full and pinned partial parses produce the node.
      marker_.done(MysqlTypes.MYSQL_PURGE_BINARY_LOGS_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  private static boolean purge_binary_logs_statement_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the required BINARY/MASTER choice.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_1")) return false;
    // The inner result is passed back, so this step can fail.
    return purge_binary_logs_statement_1_0(builder_, level_ + 1);
  }

  private static boolean purge_binary_logs_statement_1_0(PsiBuilder builder_, int level_) {
    // A choice between BINARY and MASTER.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_1_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    PsiBuilder.Marker marker_ = builder_.mark();
    // BINARY first.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_BINARY);
    // MASTER as the alternative.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_MASTER);
    if (!result_) {
      // Neither present, so the statement is not pinned.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the TO/BEFORE choice.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3")) return false;
    // The inner result is passed back, so a missing target makes result_ false.
    return purge_binary_logs_statement_3_0(builder_, level_ + 1);
  }

  private static boolean purge_binary_logs_statement_3_0(PsiBuilder builder_, int level_) {
    // TO 'log' or BEFORE an expression.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen form.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The TO form first.
    result_ = purge_binary_logs_statement_3_0_0(builder_, level_ + 1);
    // The BEFORE form as the alternative.
    if (!result_) result_ = purge_binary_logs_statement_3_0_1(builder_, level_ + 1);
    if (!result_) {
      // Neither present.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3_0_0(PsiBuilder builder_, int level_) {
    // TO and a quoted log name.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0_0")) return false;
    boolean result_ = false;
    // The marker undoes TO when no string follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The TO keyword.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_TO);
    // The log name must be a string literal.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean purge_binary_logs_statement_3_0_1(PsiBuilder builder_, int level_) {
    // BEFORE and a point in time given as an expression.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "purge_binary_logs_statement_3_0_1")) return false;
    boolean result_ = false;
    // The marker covers BEFORE and the expression.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The BEFORE keyword.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_BEFORE);
    // Any simple expression at priority 0 is accepted, so both literals and calls such as NOW()
    // parse here.
    result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_+1, 0);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  //REPAIR [NO_WRITE_TO_BINLOG | LOCAL]
  //TABLE table_ref_list
  //[QUICK]
  //[EXTENDED]
  public static boolean repair_table_statement(PsiBuilder builder_, int level_) {
    // Parses "REPAIR [NO_WRITE_TO_BINLOG|LOCAL] TABLE t1 QUICK EXTENDED USE_FRM" into
    // MYSQL_REPAIR_TABLE_STATEMENT; the three trailing keywords are each optional and are accepted
    // only in this order.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement")) return false;
    // A first token other than REPAIR is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_REPAIR)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The REPAIR keyword.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_REPAIR);
    // The optional modifier succeeds even when absent.
    result_ = result_ && repair_table_statement_1(builder_, level_ + 1);
    // The pin follows the optional modifier, so any matched REPAIR commits.
    pinned_ = result_;
    // A missing TABLE is reported here.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, MysqlTypes.MYSQL_TABLE));
    // The table list is attempted whenever pinned.
    result_ = pinned_ && report_error_(builder_, table_ref_list(builder_, level_+1)) && result_;
    // The optional QUICK.
    result_ = pinned_ && report_error_(builder_, repair_table_statement_4(builder_, level_ + 1)) && result_;
    // The optional EXTENDED, checked only after QUICK; "EXTENDED QUICK" leaves QUICK unconsumed.
    result_ = pinned_ && report_error_(builder_, repair_table_statement_5(builder_, level_ + 1)) && result_;
    // The optional USE_FRM.
    result_ = pinned_ && repair_table_statement_6(builder_, level_ + 1) && result_;
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // A same-start child of a compatible type is not wrapped again.
    if (last_ != null && last_.getStartOffset() == start_ && 
       MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_REPAIR_TABLE_STATEMENT)) {
      marker_.drop();
    } else if (!result_ && !pinned_) {
      // Reachable only when REPAIR did not match.
      marker_.rollbackTo();
    } else {
      // Full and pinned partial parses produce the node.
      marker_.done(MysqlTypes.MYSQL_REPAIR_TABLE_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  private static boolean repair_table_statement_1(PsiBuilder builder_, int level_) {
    // A wrapper making the binary-log modifier optional.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_1")) return false;
    // The inner result is ignored.
    repair_table_statement_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  private static boolean repair_table_statement_1_0(PsiBuilder builder_, int level_) {
    // A choice between NO_WRITE_TO_BINLOG and LOCAL.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_1_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    PsiBuilder.Marker marker_ = builder_.mark();
    // NO_WRITE_TO_BINLOG first.
    result_ = consumeToken(builder_, MysqlTypes.MYSQL_NO_WRITE_TO_BINLOG);
    // LOCAL as the alternative.
    if (!result_) result_ = consumeToken(builder_, MysqlTypes.MYSQL_LOCAL);
    if (!result_) {
      // Neither present.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean repair_table_statement_4(PsiBuilder builder_, int level_) {
    // The optional QUICK keyword.
    if (!recursion_guard_(builder_, level_, "repair_table_statement_4")) return false;
    // The result is ignored.
    consumeToken(builder_, MysqlTypes.MYSQL_QUICK);
    // Returns true whenever the guard allows it.
    return true;
  }

  private static boolean repair_table_statement_5(PsiBuilder builder_, int level_) {
    // The optional EXTENDED keyword.
    if (!recursion_guard_(builder_, level_, "repair_table_statement_5")) return false;
    // The result is ignored.
    consumeToken(builder_, MysqlTypes.MYSQL_EXTENDED);
    // Returns true whenever the guard allows it.
    return true;
  }

  // USE_FRM?
  private static boolean repair_table_statement_6(PsiBuilder builder_, int level_) {
    // The optional USE_FRM keyword; a refusing recursion guard is the only way this returns false.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "repair_table_statement_6")) {
      return false;
    }
    // The result is ignored because USE_FRM is optional.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_USE_FRM);
    // The optional step succeeds.
    return true;
  }

  // Tries five replication statements in order and wraps the winner in MYSQL_REPLICATION_STATEMENT
  // unless type_extends_ says the child already counts as one.
  public static boolean replication_statement(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "replication_statement")) {
      return false;
    }
    boolean result_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<replication statement>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<replication statement>");
    // PURGE BINARY/MASTER LOGS.
    result_ = purge_binary_logs_statement(builder_, level_ + 1);
    // RESET.
    if (!result_) result_ = reset_statement(builder_, level_ + 1);
    // CHANGE MASTER TO.
    if (!result_) result_ = change_master_to_statement(builder_, level_ + 1);
    // START SLAVE.
    if (!result_) result_ = start_slave_statement(builder_, level_ + 1);
    // STOP SLAVE.
    if (!result_) result_ = stop_slave_statement(builder_, level_ + 1);
    // Only successful parses are inspected.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids wrapping a child that already counts as this type.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_REPLICATION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      // Otherwise the wrapper node is completed.
      marker_.done(MysqlTypes.MYSQL_REPLICATION_STATEMENT);
    }
    else {
      // No candidate matched.
      marker_.rollbackTo();
    }
    // This rule never pins.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns whether any candidate matched.
    return result_;
  }

  // One RESET target: MASTER, SLAVE [ALL], or QUERY CACHE.
  static boolean reset_option(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers the chosen option.
    PsiBuilder.Marker marker_ = builder_.mark();
    // MASTER first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_MASTER);
    // SLAVE with an optional ALL.
    if (!result_) result_ = reset_option_1(builder_, level_ + 1);
    // QUERY CACHE as a pair.
    if (!result_) result_ = reset_option_2(builder_, level_ + 1);
    // None matched; a dangling comma in the RESET loop is then given back.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SLAVE reset_option_1_1?
  private static boolean reset_option_1(PsiBuilder builder_, int level_) {
    // SLAVE followed by an optional ALL.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_1")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The SLAVE keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SLAVE);
    // The optional ALL succeeds whether present or not.
    result_ = result_ && reset_option_1_1(builder_, level_ + 1);
    // Reachable only when SLAVE is missing or the guard refuses.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ALL?
  private static boolean reset_option_1_1(PsiBuilder builder_, int level_) {
    // The optional ALL after SLAVE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_1_1")) {
      return false;
    }
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ALL);
    // Returns true whenever the guard allows it.
    return true;
  }

  // QUERY CACHE
  private static boolean reset_option_2(PsiBuilder builder_, int level_) {
    // QUERY CACHE, all or nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_option_2")) {
      return false;
    }
    boolean result_ = false;
    // The marker undoes QUERY when CACHE does not follow.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_QUERY, MysqlTypes.MYSQL_CACHE);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// RESET reset_option reset_statement_2
  public static boolean reset_statement(PsiBuilder builder_, int level_) {
    // Parses "RESET MASTER, QUERY CACHE" into MYSQL_RESET_STATEMENT: a first option, then
    // comma-separated further ones.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement")) {
      return false;
    }
    // A first token other than RESET is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_RESET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The RESET keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RESET);
    // The first option is required.
    result_ = result_ && reset_option(builder_, level_ + 1);
    // The pin is after the first option, so a bare "RESET" rolls back while "RESET MASTER"
    // commits.
    pinned_ = result_; // pin = 2
    // Further options succeed even after zero repetitions.
    result_ = result_ && reset_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_RESET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reachable when RESET or its first option failed.
      marker_.rollbackTo();
    }
    else {
      // The node is completed after a pinned parse.
      marker_.done(MysqlTypes.MYSQL_RESET_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // reset_statement_2_0*
  private static boolean reset_statement_2(PsiBuilder builder_, int level_) {
    // Collects the ", option" repetitions after the first RESET option.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2")) {
      return false;
    }
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first failing pair.
      if (!reset_statement_2_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "reset_statement_2");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  // reset_statement_2_0_0
  private static boolean reset_statement_2_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around one comma-and-option pair.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2_0")) {
      return false;
    }
    // Passes the pair through.
    return reset_statement_2_0_0(builder_, level_ + 1);
  }

  // COMMA reset_option
  private static boolean reset_statement_2_0_0(PsiBuilder builder_, int level_) {
    // A comma followed by a RESET option, all or nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "reset_statement_2_0_0")) {
      return false;
    }
    boolean result_ = false;
    // The marker is taken before the comma.
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // An unknown option after the comma undoes the comma too.
    result_ = result_ && reset_option(builder_, level_ + 1);
    // The pair is undone as a whole.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// ROLLBACK rollback_statement_1 rollback_statement_2
  public static boolean rollback_statement(PsiBuilder builder_, int level_) {
    // Parses "ROLLBACK [WORK] [AND [NO] CHAIN | [NO] RELEASE | TO [SAVEPOINT] sp]" into
    // MYSQL_ROLLBACK_STATEMENT.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement")) {
      return false;
    }
    // A first token other than ROLLBACK is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_ROLLBACK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The ROLLBACK keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_ROLLBACK);
    // The optional WORK succeeds even when absent.
    result_ = result_ && rollback_statement_1(builder_, level_ + 1);
    // The pin follows the optional WORK, so any matched ROLLBACK commits.
    pinned_ = result_; // pin = 2
    // The optional tail succeeds even when it matches nothing.
    result_ = result_ && rollback_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_ROLLBACK_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // Reachable only when ROLLBACK did not match.
      marker_.rollbackTo();
    }
    else {
      // The statement node is completed.
      marker_.done(MysqlTypes.MYSQL_ROLLBACK_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned ROLLBACK reports success.
    return result_ || pinned_;
  }

  // WORK?
  private static boolean rollback_statement_1(PsiBuilder builder_, int level_) {
    // The optional WORK keyword.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_1")) {
      return false;
    }
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    // Returns true whenever the guard allows it.
    return true;
  }

  // rollback_statement_2_0?
  private static boolean rollback_statement_2(PsiBuilder builder_, int level_) {
    // A wrapper making the tail optional.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2")) {
      return false;
    }
    // The tail's result is ignored.
    rollback_statement_2_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // rollback_statement_2_0_0 | rollback_statement_2_0_1 | rollback_statement_2_0_2
  private static boolean rollback_statement_2_0(PsiBuilder builder_, int level_) {
    // The three tails in order: the chain form, the release form, and the savepoint form.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers the chosen tail.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The AND [NO] CHAIN form.
    result_ = rollback_statement_2_0_0(builder_, level_ + 1);
    // The [NO] RELEASE form.
    if (!result_) result_ = rollback_statement_2_0_1(builder_, level_ + 1);
    // The TO [SAVEPOINT] name form.
    if (!result_) result_ = rollback_statement_2_0_2(builder_, level_ + 1);
    // No tail matched, and nothing is consumed.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // AND rollback_statement_2_0_0_1 CHAIN
  private static boolean rollback_statement_2_0_0(PsiBuilder builder_, int level_) {
    // AND, an optional NO, then CHAIN, all or nothing.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_0")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers the sequence.
    PsiBuilder.Marker marker_ = builder_.mark();
    // AND first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_AND);
    // The optional NO.
    result_ = result_ && rollback_statement_2_0_0_1(builder_, level_ + 1);
    // CHAIN is required to finish.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_CHAIN);
    // A partial "AND" or "AND NO" is undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO?
  private static boolean rollback_statement_2_0_0_1(PsiBuilder builder_, int level_) {
    // The optional NO in the chain form.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_0_1")) {
      return false;
    }
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    // Returns true whenever the guard allows it.
    return true;
  }

  // rollback_statement_2_0_1_0 RELEASE
  private static boolean rollback_statement_2_0_1(PsiBuilder builder_, int level_) {
    // An optional NO, then RELEASE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_1")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional NO succeeds even when absent.
    result_ = rollback_statement_2_0_1_0(builder_, level_ + 1);
    // RELEASE is required; "ROLLBACK NO" alone rolls back NO.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELEASE);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // NO?
  private static boolean rollback_statement_2_0_1_0(PsiBuilder builder_, int level_) {
    // The optional NO before RELEASE.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_1_0")) {
      return false;
    }
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_NO);
    // Returns true whenever the guard allows it.
    return true;
  }

  // TO SAVEPOINT? savepoint_reference
  private static boolean rollback_statement_2_0_2(PsiBuilder builder_, int level_) {
    // TO, an optional SAVEPOINT keyword, and a savepoint name, as in "ROLLBACK TO SAVEPOINT sp1"
    // or "ROLLBACK TO sp1".
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_2")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers the whole tail.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The TO keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_TO);
    // The optional SAVEPOINT keyword.
    result_ = result_ && rollback_statement_2_0_2_1(builder_, level_ + 1);
    // The savepoint name becomes an SQL_SAVEPOINT_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SAVEPOINT_REFERENCE);
    // A missing name undoes TO and SAVEPOINT.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // SAVEPOINT?
  private static boolean rollback_statement_2_0_2_1(PsiBuilder builder_, int level_) {
    // The optional SAVEPOINT keyword.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "rollback_statement_2_0_2_1")) {
      return false;
    }
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SAVEPOINT);
    // Returns true whenever the guard allows it.
    return true;
  }

/* ********************************************************** */
// SET set_statement_1
  public static boolean set_statement(PsiBuilder builder_, int level_) {
    // Parses SET into MYSQL_SET_STATEMENT. The body is a scoped non-standard form or a list of
    // assignments, for example "SET GLOBAL TRANSACTION ISOLATION LEVEL SERIALIZABLE" or "SET a =
    // 1, @@session.b = 2".
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement")) {
      return false;
    }
    // A first token other than SET is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SET)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The SET keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SET);
    // The body is required.
    result_ = result_ && set_statement_1(builder_, level_ + 1);
    // The pin is after the body, so it equals full success and a SET that fits neither form is
    // rolled back.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_SET_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // A failed SET is undone completely.
      marker_.rollbackTo();
    }
    else {
      // A successful SET becomes one statement node.
      marker_.done(MysqlTypes.MYSQL_SET_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns the plain success of the rule.
    return result_ || pinned_;
  }

  // set_statement_1_0
  private static boolean set_statement_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the body choice.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1")) {
      return false;
    }
    // Passes the choice through.
    return set_statement_1_0(builder_, level_ + 1);
  }

  // set_statement_1_0_0 | variable_assignment_list
  private static boolean set_statement_1_0(PsiBuilder builder_, int level_) {
    // The scoped non-standard forms are tried before assignment lists.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0")) {
      return false;
    }
    boolean result_ = false;
    // The marker covers the chosen body.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The scope plus non-standard form.
    result_ = set_statement_1_0_0(builder_, level_ + 1);
    // Otherwise a list of assignments.
    if (!result_) result_ = variable_assignment_list(builder_, level_ + 1);
    // Neither matched.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // global_session non_standard_set
  private static boolean set_statement_1_0_0(PsiBuilder builder_, int level_) {
    // An optional scope, then a non-standard SET form.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "set_statement_1_0_0")) {
      return false;
    }
    boolean result_ = false;
    // The marker undoes the scope when no non-standard form follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The scope is optional and succeeds even when absent.
    result_ = global_session(builder_, level_ + 1);
    // For "SET GLOBAL autocommit = 1" this fails on autocommit, the rollback gives back GLOBAL,
    // and variable_assignment_list then reads GLOBAL as a scope prefix followed by the autocommit
    // form.
    result_ = result_ && non_standard_set(builder_, level_ + 1);
    // The scope and any partial form are undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

/* ********************************************************** */
// SHOW show_statement_1
  public static boolean show_statement(PsiBuilder builder_, int level_) {
    // Parses SHOW and its many variants into MYSQL_SHOW_STATEMENT.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "show_statement")) {
      return false;
    }
    // A first token other than SHOW is rejected immediately.
    if (!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_SHOW)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The SHOW keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_SHOW);
    // One variant is required.
    result_ = result_ && show_statement_1(builder_, level_ + 1);
    // The pin is after the variant, so it equals full success and an unknown SHOW form is rolled
    // back.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_SHOW_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) {
      // A failed SHOW is undone completely.
      marker_.rollbackTo();
    }
    else {
      // A successful SHOW becomes one node.
      marker_.done(MysqlTypes.MYSQL_SHOW_STATEMENT);
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns the plain success of the rule.
    return result_ || pinned_;
  }

  // show_statement_1_0
  private static boolean show_statement_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the variant choice.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "show_statement_1")) {
      return false;
    }
    // Passes the choice through.
    return show_statement_1_0(builder_, level_ + 1);
  }

  // SHOW statement body: tries each alternative in order
  private static boolean show_statement_1_0(PsiBuilder builder_, int level_) {
    // The SHOW variants are tried in this order. Several share a first word, such as FULL, CREATE,
    // FUNCTION, PROCEDURE, MASTER, SLAVE and TABLE(S), and each variant rolls back completely on
    // failure, so a later variant still sees the shared word.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0")) return false;
    boolean result_ = false;
    // The marker covers whichever variant matches.
    PsiBuilder.Marker marker_ = builder_.mark();
    // AUTHORS, a single keyword.
    result_ = consumeToken(builder_, MYSQL_AUTHORS);
    if (!result_) {
      // BINARY LOGS or MASTER LOGS. For "SHOW MASTER STATUS" this consumes MASTER, fails on LOGS
      // and rolls back, leaving MASTER for the MASTER STATUS variant.
      result_ = show_statement_1_0_1(builder_, level_ + 1);
    }
    if (!result_) {
      // BINLOG EVENTS with optional IN, FROM and LIMIT parts.
      result_ = show_statement_1_0_2(builder_, level_ + 1);
    }
    if (!result_) {
      // CHARACTER SET with an optional filter.
      result_ = show_statement_1_0_3(builder_, level_ + 1);
    }
    if (!result_) {
      // COLLATION with an optional filter.
      result_ = show_statement_1_0_4(builder_, level_ + 1);
    }
    if (!result_) {
      // [FULL] COLUMNS FROM table.
      result_ = show_statement_1_0_5(builder_, level_ + 1);
    }
    if (!result_) {
      // CONTRIBUTORS.
      result_ = consumeToken(builder_, MYSQL_CONTRIBUTORS);
    }
    if (!result_) {
      // COUNT(*) with optional ERRORS or WARNINGS.
      result_ = show_statement_1_0_7(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE DATABASE.
      result_ = show_statement_1_0_8(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE EVENT.
      result_ = show_statement_1_0_9(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE FUNCTION.
      result_ = show_statement_1_0_10(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE PROCEDURE.
      result_ = show_statement_1_0_11(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE TABLE.
      result_ = show_statement_1_0_12(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE TRIGGER.
      result_ = show_statement_1_0_13(builder_, level_ + 1);
    }
    if (!result_) {
      // CREATE VIEW.
      result_ = show_statement_1_0_14(builder_, level_ + 1);
    }
    if (!result_) {
      // DATABASES with an optional filter.
      result_ = show_statement_1_0_15(builder_, level_ + 1);
    }
    if (!result_) {
      // ENGINE name STATUS or MUTEX.
      result_ = show_statement_1_0_16(builder_, level_ + 1);
    }
    if (!result_) {
      // [STORAGE] ENGINES.
      result_ = show_statement_1_0_17(builder_, level_ + 1);
    }
    if (!result_) {
      // ERRORS with an optional LIMIT.
      result_ = show_statement_1_0_18(builder_, level_ + 1);
    }
    if (!result_) {
      // EVENTS with an optional schema and filter.
      result_ = show_statement_1_0_19(builder_, level_ + 1);
    }
    if (!result_) {
      // FUNCTION CODE.
      result_ = show_statement_1_0_20(builder_, level_ + 1);
    }
    if (!result_) {
      // FUNCTION STATUS, reached after FUNCTION CODE has rolled back FUNCTION.
      result_ = show_statement_1_0_21(builder_, level_ + 1);
    }
    if (!result_) {
      // GRANTS with an optional FOR user.
      result_ = show_statement_1_0_22(builder_, level_ + 1);
    }
    if (!result_) {
      // INDEX FROM table.
      result_ = show_statement_1_0_23(builder_, level_ + 1);
    }
    if (!result_) {
      // MASTER STATUS.
      result_ = show_statement_1_0_24(builder_, level_ + 1);
    }
    if (!result_) {
      // OPEN TABLES.
      result_ = show_statement_1_0_25(builder_, level_ + 1);
    }
    if (!result_) {
      // PLUGINS.
      result_ = consumeToken(builder_, MYSQL_PLUGINS);
    }
    if (!result_) {
      // PROCEDURE STATUS.
      result_ = show_statement_1_0_27(builder_, level_ + 1);
    }
    if (!result_) {
      // PROCEDURE CODE.
      result_ = show_statement_1_0_28(builder_, level_ + 1);
    }
    if (!result_) {
      // PRIVILEGES.
      result_ = consumeToken(builder_, MYSQL_PRIVILEGES);
    }
    if (!result_) {
      // [FULL] PROCESSLIST; "SHOW FULL PROCESSLIST" reaches here after the FULL COLUMNS variant
      // rolled back FULL.
      result_ = show_statement_1_0_30(builder_, level_ + 1);
    }
    if (!result_) {
      // PROFILE with a type list and optional FOR QUERY, OFFSET and LIMIT.
      result_ = show_statement_1_0_31(builder_, level_ + 1);
    }
    if (!result_) {
      // PROFILES.
      result_ = consumeToken(builder_, MYSQL_PROFILES);
    }
    if (!result_) {
      // SLAVE HOSTS.
      result_ = show_statement_1_0_33(builder_, level_ + 1);
    }
    if (!result_) {
      // SLAVE STATUS.
      result_ = show_statement_1_0_34(builder_, level_ + 1);
    }
    if (!result_) {
      // [scope] STATUS; "SHOW STATUS" matches because the scope is optional.
      result_ = show_statement_1_0_35(builder_, level_ + 1);
    }
    if (!result_) {
      // TABLE STATUS.
      result_ = show_statement_1_0_36(builder_, level_ + 1);
    }
    if (!result_) {
      // [FULL] TABLES.
      result_ = show_statement_1_0_37(builder_, level_ + 1);
    }
    if (!result_) {
      // TRIGGERS.
      result_ = show_statement_1_0_38(builder_, level_ + 1);
    }
    if (!result_) {
      // [scope] VARIABLES.
      result_ = show_statement_1_0_39(builder_, level_ + 1);
    }
    if (!result_) {
      // WARNINGS with an optional LIMIT.
      result_ = show_statement_1_0_40(builder_, level_ + 1);
    }
    if (!result_) {
      // No variant matched.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // binary | master
  private static boolean show_statement_1_0_1_0_0(PsiBuilder builder_, int level_) {
    // A choice between BINARY and MASTER before LOGS.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1_0_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    PsiBuilder.Marker marker_ = builder_.mark();
    // BINARY first.
    result_ = consumeToken(builder_, MYSQL_BINARY);
    if (!result_) {
      // MASTER as the alternative.
      result_ = consumeToken(builder_, MYSQL_MASTER);
    }
    if (!result_) {
      // Neither present.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // binary | master
  private static boolean show_statement_1_0_1_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the BINARY/MASTER choice.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1_0")) return false;
    // Passes the choice through.
    return show_statement_1_0_1_0_0(builder_, level_ + 1);
  }

  // ( binary | master ) LOGS
  private static boolean show_statement_1_0_1(PsiBuilder builder_, int level_) {
    // BINARY or MASTER followed by LOGS.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_1")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The log kind.
    result_ = show_statement_1_0_1_0(builder_, level_ + 1);
    // LOGS is required; MASTER without LOGS is given back.
    result_ = result_ && consumeToken(builder_, MYSQL_LOGS);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // BINLOG EVENTS [ IN string ] [ FROM number ] [ LIMIT [number ','] number]
  private static boolean show_statement_1_0_2(PsiBuilder builder_, int level_) {
    // "BINLOG EVENTS IN 'log' FROM 4 LIMIT 2, 10"; everything after EVENTS is optional and
    // accepted only in this order.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2")) return false;
    boolean result_ = false;
    // The marker covers the whole variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // BINLOG EVENTS as a two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_BINLOG, MYSQL_EVENTS);
    // The optional IN part.
    result_ = result_ && show_statement_1_0_2_2(builder_, level_ + 1);
    // The optional FROM part.
    result_ = result_ && show_statement_1_0_2_3(builder_, level_ + 1);
    // The optional LIMIT part.
    result_ = result_ && show_statement_1_0_2_4(builder_, level_ + 1);
    if (!result_) {
      // Reachable only when BINLOG EVENTS itself failed.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // IN string
  private static boolean show_statement_1_0_2_2_0(PsiBuilder builder_, int level_) {
    // IN and a quoted log name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_2_0")) return false;
    boolean result_ = false;
    // The marker undoes IN when no string follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The IN keyword.
    result_ = consumeToken(builder_, MYSQL_IN);
    // The log name is a string literal.
    result_ = result_ && parseString(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ IN string ]
  private static boolean show_statement_1_0_2_2(PsiBuilder builder_, int level_) {
    // A wrapper making the IN part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_2")) return false;
    // The result is ignored.
    show_statement_1_0_2_2_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // FROM number
  private static boolean show_statement_1_0_2_3_0(PsiBuilder builder_, int level_) {
    // FROM and a numeric position.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_3_0")) return false;
    boolean result_ = false;
    // The marker undoes FROM when no number follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The FROM keyword.
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The position is a number.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FROM number ]
  private static boolean show_statement_1_0_2_3(PsiBuilder builder_, int level_) {
    // A wrapper making the FROM part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_3")) return false;
    // The result is ignored.
    show_statement_1_0_2_3_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // number ','
  private static boolean show_statement_1_0_2_4_0_1_0(PsiBuilder builder_, int level_) {
    // An offset number followed by a comma, as in the "2," of "LIMIT 2, 10".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0_1_0")) return false;
    boolean result_ = false;
    // The marker undoes the number when no comma follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The offset number.
    result_ = parseNumber(builder_, level_ + 1);
    // The comma; for "LIMIT 10" this fails, so 10 is given back as the row count.
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [number ',']
  private static boolean show_statement_1_0_2_4_0_1(PsiBuilder builder_, int level_) {
    // A wrapper making the offset optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0_1")) return false;
    // The result is ignored.
    show_statement_1_0_2_4_0_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // LIMIT [number ','] number
  private static boolean show_statement_1_0_2_4_0(PsiBuilder builder_, int level_) {
    // LIMIT, an optional "offset,", and a row count.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4_0")) return false;
    boolean result_ = false;
    // The marker covers the clause.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The LIMIT keyword.
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    // The optional offset.
    result_ = result_ && show_statement_1_0_2_4_0_1(builder_, level_ + 1);
    // The row count is required.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    if (!result_) {
      // "LIMIT" with no number is undone.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ LIMIT [number ','] number]
  private static boolean show_statement_1_0_2_4(PsiBuilder builder_, int level_) {
    // A wrapper making LIMIT optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_2_4")) return false;
    // The result is ignored.
    show_statement_1_0_2_4_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // CHARACTER SET like-or-where
  private static boolean show_statement_1_0_3(PsiBuilder builder_, int level_) {
    // "CHARACTER SET LIKE 'utf%'" or with a WHERE filter, or with no filter at all.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_3")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // CHARACTER SET as a two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CHARACTER, MYSQL_SET);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // COLLATION like-or-where
  private static boolean show_statement_1_0_4(PsiBuilder builder_, int level_) {
    // "COLLATION [LIKE ...|WHERE ...]".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_4")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The COLLATION keyword.
    result_ = consumeToken(builder_, MYSQL_COLLATION);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FULL ]
  private static boolean show_statement_1_0_5_0(PsiBuilder builder_, int level_) {
    // The optional FULL before COLUMNS.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_0")) return false;
    // The result is ignored; when FULL is present but COLUMNS is not, the enclosing variant's
    // rollback gives FULL back.
    consumeToken(builder_, MYSQL_FULL);
    // Returns true whenever the guard allows it.
    return true;
  }

  // FROM reference
  private static boolean show_statement_1_0_5_4_0(PsiBuilder builder_, int level_) {
    // FROM and a schema name after the table.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_4_0")) return false;
    boolean result_ = false;
    // The marker undoes FROM when no schema follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The FROM keyword.
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The schema becomes an SQL_SCHEMA_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ FROM reference ]
  private static boolean show_statement_1_0_5_4(PsiBuilder builder_, int level_) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5_4")) return false;
    // The result is ignored.
    show_statement_1_0_5_4_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // [ FULL ] COLUMNS FROM reference [ FROM reference ] like-or-where
  private static boolean show_statement_1_0_5(PsiBuilder builder_, int level_) {
    // "SHOW FULL COLUMNS FROM t FROM db LIKE 'a%'"; only FROM is accepted as the connecting word
    // here.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_5")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional FULL.
    result_ = show_statement_1_0_5_0(builder_, level_ + 1);
    // COLUMNS FROM as a two-token sequence with pin position 0.
    result_ = result_ && consumeTokens(builder_, 0, MYSQL_COLUMNS, MYSQL_FROM);
    // The table is required.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    // The optional schema.
    result_ = result_ && show_statement_1_0_5_4(builder_, level_ + 1);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure, which also gives back a leading FULL.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // COUNT '(' '*' ')' [ ERRORS | WARNINGS ]
  private static boolean show_statement_1_0_7(PsiBuilder builder_, int level_) {
    // "COUNT(*) ERRORS" or "COUNT(*) WARNINGS"; the trailing keyword is optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // COUNT is the first token.
    result_ = consumeToken(builder_, MYSQL_COUNT);
    // The opening parenthesis.
    result_ = result_ && consumeToken(builder_, MYSQL_LEFT_PAREN);
    // The asterisk is required; "COUNT(1)" fails here.
    result_ = result_ && consumeToken(builder_, MYSQL_ASTERISK);
    // The closing parenthesis.
    result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
    // The optional ERRORS or WARNINGS.
    result_ = result_ && show_statement_1_0_7_4(builder_, level_ + 1);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // ERRORS | WARNINGS
  private static boolean show_statement_1_0_7_4_0(PsiBuilder builder_, int level_) {
    // A choice between ERRORS and WARNINGS.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7_4_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    PsiBuilder.Marker marker_ = builder_.mark();
    // ERRORS first.
    result_ = consumeToken(builder_, MYSQL_ERRORS);
    if (!result_) {
      // WARNINGS as the alternative.
      result_ = consumeToken(builder_, MYSQL_WARNINGS);
    }
    if (!result_) {
      // Neither present.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // [ ERRORS | WARNINGS ]
  private static boolean show_statement_1_0_7_4(PsiBuilder builder_, int level_) {
    // A wrapper making the trailing keyword optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_7_4")) return false;
    // The result is ignored.
    show_statement_1_0_7_4_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // CREATE DATABASE reference
  private static boolean show_statement_1_0_8(PsiBuilder builder_, int level_) {
    // CREATE DATABASE name. This is the first of seven CREATE variants; each consumes CREATE and
    // rolls it back when its second keyword differs.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_8")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // CREATE DATABASE as a two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_DATABASE);
    // The name becomes an SQL_SCHEMA_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE EVENT event
  private static boolean show_statement_1_0_9(PsiBuilder builder_, int level_) {
    // CREATE EVENT name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_9")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_EVENT);
    // The name becomes a MYSQL_EVENT_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, MYSQL_EVENT_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE FUNCTION function
  private static boolean show_statement_1_0_10(PsiBuilder builder_, int level_) {
    // CREATE FUNCTION name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_10")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_FUNCTION);
    // The name becomes an SQL_FUNCTION_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE PROCEDURE procedure
  private static boolean show_statement_1_0_11(PsiBuilder builder_, int level_) {
    // CREATE PROCEDURE name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_11")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_PROCEDURE);
    // The name becomes an SQL_PROCEDURE_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE TABLE reference
  private static boolean show_statement_1_0_12(PsiBuilder builder_, int level_) {
    // CREATE TABLE name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_12")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_TABLE);
    // The name becomes an SQL_TABLE_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // CREATE TRIGGER trigger
  private static boolean show_statement_1_0_13(PsiBuilder builder_, int level_) {
    // CREATE TRIGGER name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_13")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_CREATE, MYSQL_TRIGGER);
    // The name becomes an SQL_TRIGGER_REFERENCE node.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_TRIGGER_REFERENCE);
    if (!result_) {
      // Undone on failure.
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  // create view TABLE_REF
  private static boolean show_statement_1_0_14(PsiBuilder b, int l) {
    // CREATE VIEW name; the view name is parsed as a table reference.
    if (!recursion_guard_(b, l, "show_statement_1_0_14")) return false;
    boolean r = false;
    // p is the marker for this variant.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_CREATE, MYSQL_VIEW);
    // The view name becomes an SQL_TABLE_REFERENCE node.
    r = r && parseReference(b, l + 1, SQL_TABLE_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // databases like_or_where
  private static boolean show_statement_1_0_15(PsiBuilder b, int l) {
    // DATABASES with an optional filter.
    if (!recursion_guard_(b, l, "show_statement_1_0_15")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The DATABASES keyword.
    r = consumeToken(b, MYSQL_DATABASES);
    // The optional filter.
    r = r && like_or_where(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // engine engine_name status|mutex
  private static boolean show_statement_1_0_16(PsiBuilder b, int l) {
    // "SHOW ENGINE name STATUS" or "... MUTEX".
    if (!recursion_guard_(b, l, "show_statement_1_0_16")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The ENGINE keyword.
    r = consumeToken(b, MYSQL_ENGINE);
    // The engine name must be an identifier.
    r = r && consumeIdentifier(b, l + 1);
    // STATUS or MUTEX is required.
    r = r && show_statement_1_0_16_2(b, l + 1);
    // Undone on failure, which gives ENGINE back for other variants.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // status|mutex
  private static boolean show_statement_1_0_16_2(PsiBuilder b, int l) {
    // A guard-counting wrapper around the STATUS/MUTEX choice.
    if (!recursion_guard_(b, l, "show_statement_1_0_16_2")) return false;
    // Passes the choice through.
    return show_statement_1_0_16_2_0(b, l + 1);
  }

  // status|mutex
  private static boolean show_statement_1_0_16_2_0(PsiBuilder b, int l) {
    // STATUS or MUTEX.
    if (!recursion_guard_(b, l, "show_statement_1_0_16_2_0")) return false;
    boolean r = false;
    // The marker covers the chosen keyword.
    Marker p = b.mark();
    // STATUS first.
    r = consumeToken(b, MYSQL_STATUS);
    // MUTEX as the alternative.
    if (!r) r = consumeToken(b, MYSQL_MUTEX);
    // Neither present.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [storage] engines
  private static boolean show_statement_1_0_17(PsiBuilder b, int l) {
    // "SHOW ENGINES" or "SHOW STORAGE ENGINES".
    if (!recursion_guard_(b, l, "show_statement_1_0_17")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The optional STORAGE.
    r = show_statement_1_0_17_0(b, l + 1);
    // ENGINES is required; STORAGE alone is given back.
    r = r && consumeToken(b, MYSQL_ENGINES);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [storage]
  private static boolean show_statement_1_0_17_0(PsiBuilder b, int l) {
    // The optional STORAGE keyword.
    if (!recursion_guard_(b, l, "show_statement_1_0_17_0")) return false;
    // The result is ignored.
    consumeToken(b, MYSQL_STORAGE);
    // Returns true whenever the guard allows it.
    return true;
  }

  // errors [limit [number,] number]
  private static boolean show_statement_1_0_18(PsiBuilder b, int l) {
    // ERRORS with an optional LIMIT.
    if (!recursion_guard_(b, l, "show_statement_1_0_18")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The ERRORS keyword.
    r = consumeToken(b, MYSQL_ERRORS);
    // The optional LIMIT succeeds even when absent.
    r = r && show_statement_1_0_18_1(b, l + 1);
    // Reachable only when ERRORS was missing.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [limit [number,] number]
  private static boolean show_statement_1_0_18_1(PsiBuilder b, int l) {
    // A wrapper making LIMIT optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1")) return false;
    // The result is ignored.
    show_statement_1_0_18_1_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // limit [number,] number
  private static boolean show_statement_1_0_18_1_0(PsiBuilder b, int l) {
    // LIMIT, an optional "offset,", and a count.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0")) return false;
    boolean r = false;
    // The marker covers the clause.
    Marker p = b.mark();
    // The LIMIT keyword.
    r = consumeToken(b, MYSQL_LIMIT);
    // The optional offset.
    r = r && show_statement_1_0_18_1_0_1(b, l + 1);
    // The count is required.
    r = r && parseNumber(b, l + 1);
    // "LIMIT" alone is undone.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [number,]
  private static boolean show_statement_1_0_18_1_0_1(PsiBuilder b, int l) {
    // A wrapper making the offset optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0_1")) return false;
    // The result is ignored.
    show_statement_1_0_18_1_0_1_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // number,
  private static boolean show_statement_1_0_18_1_0_1_0(PsiBuilder b, int l) {
    // An offset number followed by a comma.
    if (!recursion_guard_(b, l, "show_statement_1_0_18_1_0_1_0")) return false;
    boolean r = false;
    // The marker undoes the number when no comma follows.
    Marker p = b.mark();
    // The offset number.
    r = parseNumber(b, l + 1);
    // The comma; "LIMIT 5" fails here and gives 5 back as the count.
    r = r && consumeToken(b, MYSQL_COMMA);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // events [from|in<schema>] LIKE_OR_WHERE
  private static boolean show_statement_1_0_19(PsiBuilder b, int l) {
    // "SHOW EVENTS FROM db LIKE 'e%'"; both the schema part and the filter are optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_19")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The EVENTS keyword.
    r = consumeToken(b, MYSQL_EVENTS);
    // The optional schema part.
    r = r && show_statement_1_0_19_1(b, l + 1);
    // The optional filter.
    r = r && like_or_where(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from|in<schema>]
  private static boolean show_statement_1_0_19_1(PsiBuilder b, int l) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1")) return false;
    // The result is ignored.
    show_statement_1_0_19_1_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from|in<schema>
  private static boolean show_statement_1_0_19_1_0(PsiBuilder b, int l) {
    // FROM or IN, then a schema name.
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0")) return false;
    boolean r = false;
    // The marker undoes the connecting word when no schema follows.
    Marker p = b.mark();
    // FROM or IN.
    r = show_statement_1_0_19_1_0_0(b, l + 1);
    // The schema becomes an SQL_SCHEMA_REFERENCE node.
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // from|in
  private static boolean show_statement_1_0_19_1_0_0(PsiBuilder b, int l) {
    // A guard-counting wrapper around the FROM/IN choice.
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0_0")) return false;
    // Passes the choice through.
    return show_statement_1_0_19_1_0_0_0(b, l + 1);
  }

  // from|in
  private static boolean show_statement_1_0_19_1_0_0_0(PsiBuilder b, int l) {
    // FROM or IN.
    if (!recursion_guard_(b, l, "show_statement_1_0_19_1_0_0_0")) return false;
    boolean r = false;
    // The marker covers the chosen keyword.
    Marker p = b.mark();
    // FROM first.
    r = consumeToken(b, MYSQL_FROM);
    // IN as the alternative.
    if (!r) r = consumeToken(b, MYSQL_IN);
    // Neither present.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // function code FUNCTION_REF
  private static boolean show_statement_1_0_20(PsiBuilder b, int l) {
    // FUNCTION CODE name.
    if (!recursion_guard_(b, l, "show_statement_1_0_20")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_FUNCTION, MYSQL_CODE);
    // The name becomes an SQL_FUNCTION_REFERENCE node.
    r = r && parseReference(b, l + 1, SQL_FUNCTION_REFERENCE);
    // Undone on failure, which gives FUNCTION back for the FUNCTION STATUS variant.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // function status LIKE_OR_WHERE
  private static boolean show_statement_1_0_21(PsiBuilder b, int l) {
    // FUNCTION STATUS with an optional filter.
    if (!recursion_guard_(b, l, "show_statement_1_0_21")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_FUNCTION, MYSQL_STATUS);
    // The optional filter.
    r = r && like_or_where(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show grants [for MYSQL_USER_REFERENCE]
  private static boolean show_statement_1_0_22(PsiBuilder b, int l) {
    // GRANTS with an optional FOR user.
    if (!recursion_guard_(b, l, "show_statement_1_0_22")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The GRANTS keyword.
    r = consumeToken(b, MYSQL_GRANTS);
    // The optional FOR part succeeds even when absent.
    r = r && show_statement_1_0_22_1(b, l + 1);
    // Reachable only when GRANTS was missing.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [for MYSQL_USER_REFERENCE]
  private static boolean show_statement_1_0_22_1(PsiBuilder b, int l) {
    // A wrapper making FOR user optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_22_1")) return false;
    // The result is ignored.
    show_statement_1_0_22_1_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // for MYSQL_USER_REFERENCE
  private static boolean show_statement_1_0_22_1_0(PsiBuilder b, int l) {
    // FOR and a user name.
    if (!recursion_guard_(b, l, "show_statement_1_0_22_1_0")) return false;
    boolean r = false;
    // The marker undoes FOR when no user follows.
    Marker p = b.mark();
    // The FOR keyword.
    r = consumeToken(b, MYSQL_FOR);
    // The user becomes an SQL_USER_REFERENCE node.
    r = r && parseReference(b, l + 1, SQL_USER_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // index from TABLE_REF [from SCHEMA_REF]
  private static boolean show_statement_1_0_23(PsiBuilder b, int l) {
    // "SHOW INDEX FROM t FROM db"; the schema part is optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_23")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // INDEX FROM as a two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_INDEX, MYSQL_FROM);
    // The table is required.
    r = r && parseReference(b, l + 1, SQL_TABLE_REFERENCE);
    // The optional schema.
    r = r && show_statement_1_0_23_3(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from SCHEMA_REF]
  private static boolean show_statement_1_0_23_3(PsiBuilder b, int l) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_23_3")) return false;
    // The result is ignored.
    show_statement_1_0_23_3_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from SCHEMA_REF
  private static boolean show_statement_1_0_23_3_0(PsiBuilder b, int l) {
    // FROM and a schema name.
    if (!recursion_guard_(b, l, "show_statement_1_0_23_3_0")) return false;
    boolean r = false;
    // The marker undoes FROM when no schema follows.
    Marker p = b.mark();
    // The FROM keyword.
    r = consumeToken(b, MYSQL_FROM);
    // The schema reference.
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show master status
  private static boolean show_statement_1_0_24(PsiBuilder b, int l) {
    // MASTER STATUS, reached after the MASTER LOGS variant rolled back MASTER.
    if (!recursion_guard_(b, l, "show_statement_1_0_24")) return false;
    boolean r = false;
    // The marker covers both tokens.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_MASTER, MYSQL_STATUS);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show open tables [from SCHEMA_REF] LIKE_OR_WHERE
  private static boolean show_statement_1_0_25(PsiBuilder b, int l) {
    // "SHOW OPEN TABLES FROM db LIKE 't%'".
    if (!recursion_guard_(b, l, "show_statement_1_0_25")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // OPEN TABLES as a two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_OPEN, MYSQL_TABLES);
    // The optional schema part.
    r = r && show_statement_1_0_25_2(b, l + 1);
    // The optional filter.
    r = r && like_or_where(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [from SCHEMA_REF]
  private static boolean show_statement_1_0_25_2(PsiBuilder b, int l) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_25_2")) return false;
    // The result is ignored.
    show_statement_1_0_25_2_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from SCHEMA_REF
  private static boolean show_statement_1_0_25_2_0(PsiBuilder b, int l) {
    // FROM and a schema name.
    if (!recursion_guard_(b, l, "show_statement_1_0_25_2_0")) return false;
    boolean r = false;
    // The marker undoes FROM when no schema follows.
    Marker p = b.mark();
    // The FROM keyword.
    r = consumeToken(b, MYSQL_FROM);
    // The schema reference.
    r = r && parseReference(b, l + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show procedure status LIKE_OR_WHERE
  private static boolean show_statement_1_0_27(PsiBuilder b, int l) {
    // PROCEDURE STATUS with an optional filter.
    if (!recursion_guard_(b, l, "show_statement_1_0_27")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_PROCEDURE, MYSQL_STATUS);
    // The optional filter.
    r = r && like_or_where(b, l + 1);
    // Undone on failure, which leaves PROCEDURE for the PROCEDURE CODE variant.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // show procedure code PROCEDURE_REF
  private static boolean show_statement_1_0_28(PsiBuilder b, int l) {
    // PROCEDURE CODE name.
    if (!recursion_guard_(b, l, "show_statement_1_0_28")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_PROCEDURE, MYSQL_CODE);
    // The name becomes an SQL_PROCEDURE_REFERENCE node.
    r = r && parseReference(b, l + 1, SQL_PROCEDURE_REFERENCE);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [full] processlist
  private static boolean show_statement_1_0_30(PsiBuilder b, int l) {
    // "SHOW PROCESSLIST" or "SHOW FULL PROCESSLIST".
    if (!recursion_guard_(b, l, "show_statement_1_0_30")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The optional FULL.
    r = show_statement_1_0_30_0(b, l + 1);
    // PROCESSLIST is required.
    r = r && consumeToken(b, MYSQL_PROCESSLIST);
    // Undone on failure, which gives back a leading FULL for the TABLES variant.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [full]
  private static boolean show_statement_1_0_30_0(PsiBuilder b, int l) {
    // The optional FULL keyword.
    if (!recursion_guard_(b, l, "show_statement_1_0_30_0")) return false;
    // The result is ignored.
    consumeToken(b, MYSQL_FULL);
    // Returns true whenever the guard allows it.
    return true;
  }

  // show profile profile_type_list [for query NUMBER] [offset NUMBER] ...
  private static boolean show_statement_1_0_31(PsiBuilder b, int l) {
    // "SHOW PROFILE CPU, BLOCK IO FOR QUERY 2 OFFSET 1 LIMIT 5"; the three suffixes are optional
    // and accepted only in this order.
    if (!recursion_guard_(b, l, "show_statement_1_0_31")) return false;
    boolean r = false;
    // The marker covers the variant.
    Marker p = b.mark();
    // The PROFILE keyword.
    r = consumeToken(b, MYSQL_PROFILE);
    // At least one profile type is required; a bare "SHOW PROFILE" fails here.
    r = r && profile_type_list(b, l + 1);
    // The optional FOR QUERY part.
    r = r && show_statement_1_0_31_2(b, l + 1);
    // The optional OFFSET part.
    r = r && show_statement_1_0_31_3(b, l + 1);
    // The optional LIMIT part.
    r = r && show_statement_1_0_31_4(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [for query NUMBER]
  private static boolean show_statement_1_0_31_2(PsiBuilder b, int l) {
    // A wrapper making FOR QUERY optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_31_2")) return false;
    // The result is ignored.
    show_statement_1_0_31_2_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // for query NUMBER
  private static boolean show_statement_1_0_31_2_0(PsiBuilder b, int l) {
    // FOR QUERY and a query number.
    if (!recursion_guard_(b, l, "show_statement_1_0_31_2_0")) return false;
    boolean r = false;
    // The marker covers the three tokens.
    Marker p = b.mark();
    // A two-token sequence with pin position 0.
    r = consumeTokens(b, 0, MYSQL_FOR, MYSQL_QUERY);
    // The query number.
    r = r && parseNumber(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  // [offset NUMBER]
  private static boolean show_statement_1_0_31_3(PsiBuilder b, int l) {
    // A wrapper making OFFSET optional.
    if (!recursion_guard_(b, l, "show_statement_1_0_31_3")) return false;
    // The result is ignored.
    show_statement_1_0_31_3_0(b, l + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // offset NUMBER
  private static boolean show_statement_1_0_31_3_0(PsiBuilder b, int l) {
    // OFFSET and a number.
    if (!recursion_guard_(b, l, "show_statement_1_0_31_3_0")) return false;
    boolean r = false;
    // The marker undoes OFFSET when no number follows.
    Marker p = b.mark();
    // The OFFSET keyword.
    r = consumeToken(b, MYSQL_OFFSET);
    // The offset value.
    r = r && parseNumber(b, l + 1);
    // Undone on failure.
    if (!r) p.rollbackTo();
    else p.drop();
    return r;
  }

  /* ********************************************************** */
  // show_statement_1_0_31_4_0
  //            | empty
  private static boolean show_statement_1_0_31_4(PsiBuilder builder_, int level_) {
    // A wrapper making the profile LIMIT optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_31_4")) return false;
    // The result is ignored.
    show_statement_1_0_31_4_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // limit nm
  private static boolean show_statement_1_0_31_4_0(PsiBuilder builder_, int level_) {
    // LIMIT and a single number; unlike the ERRORS and WARNINGS forms, no "offset," prefix is
    // accepted here.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_31_4_0")) return false;
    boolean result_ = false;
    // The marker undoes LIMIT when no number follows.
    Marker marker_ = builder_.mark();
    // The LIMIT keyword.
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    // The row count.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave hosts
  private static boolean show_statement_1_0_33(PsiBuilder builder_, int level_) {
    // SLAVE HOSTS as a pair.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_33")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_SLAVE, MYSQL_HOSTS);
    // Undone on failure, which leaves SLAVE for the SLAVE STATUS variant.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave status
  private static boolean show_statement_1_0_34(PsiBuilder builder_, int level_) {
    // SLAVE STATUS as a pair.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_34")) return false;
    boolean result_ = false;
    // The marker covers both tokens.
    Marker marker_ = builder_.mark();
    // A two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_SLAVE, MYSQL_STATUS);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // global_session status like_or_where
  private static boolean show_statement_1_0_35(PsiBuilder builder_, int level_) {
    // "SHOW [GLOBAL|SESSION|LOCAL] STATUS [LIKE ...|WHERE ...]".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_35")) return false;
    boolean result_ = false;
    // The marker undoes the scope when STATUS does not follow.
    Marker marker_ = builder_.mark();
    // The optional scope.
    result_ = global_session(builder_, level_ + 1);
    // STATUS is required; "SHOW GLOBAL VARIABLES" fails here, and the rollback returns GLOBAL for
    // the VARIABLES variant.
    result_ = result_ && consumeToken(builder_, MYSQL_STATUS);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // table status show_statement_1_0_36_2 like_or_where
  private static boolean show_statement_1_0_36(PsiBuilder builder_, int level_) {
    // "SHOW TABLE STATUS FROM db LIKE 't%'".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    Marker marker_ = builder_.mark();
    // TABLE STATUS as a two-token sequence with pin position 0.
    result_ = consumeTokens(builder_, 0, MYSQL_TABLE, MYSQL_STATUS);
    // The optional schema part.
    result_ = result_ && show_statement_1_0_36_2(builder_, level_ + 1);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_36_2_0
  //           | empty
  private static boolean show_statement_1_0_36_2(PsiBuilder builder_, int level_) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36_2")) return false;
    // The result is ignored.
    show_statement_1_0_36_2_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_36_2_0(PsiBuilder builder_, int level_) {
    // FROM and a schema name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_36_2_0")) return false;
    boolean result_ = false;
    // The marker undoes FROM when no schema follows.
    Marker marker_ = builder_.mark();
    // The FROM keyword.
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The schema reference.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // show_statement_1_0_37_0 tables show_statement_1_0_37_2 like_or_where
  private static boolean show_statement_1_0_37(PsiBuilder builder_, int level_) {
    // "SHOW [FULL] TABLES [FROM db] [LIKE ...|WHERE ...]".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    Marker marker_ = builder_.mark();
    // The optional FULL.
    result_ = show_statement_1_0_37_0(builder_, level_ + 1);
    // TABLES is required.
    result_ = result_ && consumeToken(builder_, MYSQL_TABLES);
    // The optional schema part.
    result_ = result_ && show_statement_1_0_37_2(builder_, level_ + 1);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // full
  //             | empty
  private static boolean show_statement_1_0_37_0(PsiBuilder builder_, int level_) {
    // The optional FULL keyword.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_0")) return false;
    // The result is ignored.
    consumeToken(builder_, MYSQL_FULL);
    // Returns true whenever the guard allows it.
    return true;
  }

  // show_statement_1_0_37_2_0
  //           | empty
  private static boolean show_statement_1_0_37_2(PsiBuilder builder_, int level_) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_2")) return false;
    // The result is ignored.
    show_statement_1_0_37_2_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_37_2_0(PsiBuilder builder_, int level_) {
    // FROM and a schema name; IN is not accepted here.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_37_2_0")) return false;
    boolean result_ = false;
    // The marker undoes FROM when no schema follows.
    Marker marker_ = builder_.mark();
    // The FROM keyword.
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The schema reference.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // triggers show_statement_1_0_38_1 like_or_where
  private static boolean show_statement_1_0_38(PsiBuilder builder_, int level_) {
    // "SHOW TRIGGERS FROM db LIKE 't%'".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    Marker marker_ = builder_.mark();
    // The TRIGGERS keyword.
    result_ = consumeToken(builder_, MYSQL_TRIGGERS);
    // The optional schema part.
    result_ = result_ && show_statement_1_0_38_1(builder_, level_ + 1);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_38_1_0
  //          | empty
  private static boolean show_statement_1_0_38_1(PsiBuilder builder_, int level_) {
    // A wrapper making the schema part optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38_1")) return false;
    // The result is ignored.
    show_statement_1_0_38_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // from schema_reference
  private static boolean show_statement_1_0_38_1_0(PsiBuilder builder_, int level_) {
    // FROM and a schema name.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_38_1_0")) return false;
    boolean result_ = false;
    // The marker undoes FROM when no schema follows.
    Marker marker_ = builder_.mark();
    // The FROM keyword.
    result_ = consumeToken(builder_, MYSQL_FROM);
    // The schema reference.
    result_ = result_ && parseReference(builder_, level_ + 1, SQL_SCHEMA_REFERENCE);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // global_session variables like_or_where
  private static boolean show_statement_1_0_39(PsiBuilder builder_, int level_) {
    // "SHOW [GLOBAL|SESSION|LOCAL] VARIABLES [LIKE ...|WHERE ...]".
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_39")) return false;
    boolean result_ = false;
    // The marker undoes the scope when VARIABLES does not follow.
    Marker marker_ = builder_.mark();
    // The optional scope.
    result_ = global_session(builder_, level_ + 1);
    // VARIABLES is required.
    result_ = result_ && consumeToken(builder_, MYSQL_VARIABLES);
    // The optional filter.
    result_ = result_ && like_or_where(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // warnings show_statement_1_0_40_1
  private static boolean show_statement_1_0_40(PsiBuilder builder_, int level_) {
    // WARNINGS with an optional LIMIT.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40")) return false;
    boolean result_ = false;
    // The marker covers the variant.
    Marker marker_ = builder_.mark();
    // The WARNINGS keyword.
    result_ = consumeToken(builder_, MYSQL_WARNINGS);
    // The optional LIMIT succeeds even when absent.
    result_ = result_ && show_statement_1_0_40_1(builder_, level_ + 1);
    // Reachable only when WARNINGS was missing.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_40_1_0
  //         | empty
  private static boolean show_statement_1_0_40_1(PsiBuilder builder_, int level_) {
    // A wrapper making LIMIT optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1")) return false;
    // The result is ignored.
    show_statement_1_0_40_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // limit show_statement_1_0_40_1_0_1 nm
  private static boolean show_statement_1_0_40_1_0(PsiBuilder builder_, int level_) {
    // LIMIT, an optional "offset,", and a count.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0")) return false;
    boolean result_ = false;
    // The marker covers the clause.
    Marker marker_ = builder_.mark();
    // The LIMIT keyword.
    result_ = consumeToken(builder_, MYSQL_LIMIT);
    // The optional offset.
    result_ = result_ && show_statement_1_0_40_1_0_1(builder_, level_ + 1);
    // The count is required.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // "LIMIT" alone is undone.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // show_statement_1_0_40_1_0_1_0
  //          | empty
  private static boolean show_statement_1_0_40_1_0_1(PsiBuilder builder_, int level_) {
    // A wrapper making the offset optional.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0_1")) return false;
    // The result is ignored.
    show_statement_1_0_40_1_0_1_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // nm comma
  private static boolean show_statement_1_0_40_1_0_1_0(PsiBuilder builder_, int level_) {
    // An offset number followed by a comma.
    if (!recursion_guard_(builder_, level_, "show_statement_1_0_40_1_0_1_0")) return false;
    boolean result_ = false;
    // The marker undoes the number when no comma follows.
    Marker marker_ = builder_.mark();
    // The offset number.
    result_ = parseNumber(builder_, level_ + 1);
    // The comma; for "LIMIT 3" this fails and 3 becomes the count.
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // io_thread
  //                   | sql_thread
  static boolean slave_thread_type(PsiBuilder builder_, int level_) {
    // One replication thread keyword: IO_THREAD or SQL_THREAD.
    if (!recursion_guard_(builder_, level_, "slave_thread_type")) return false;
    // Any other token returns false before a marker is created.
    if (!(nextTokenIs(builder_, MYSQL_IO_THREAD)
        || nextTokenIs(builder_, MYSQL_SQL_THREAD))) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    Marker marker_ = builder_.mark();
    // IO_THREAD first.
    result_ = consumeToken(builder_, MYSQL_IO_THREAD);
    // SQL_THREAD as the alternative.
    if (!result_) result_ = consumeToken(builder_, MYSQL_SQL_THREAD);
    // Neither present; unreachable after the quick check unless the guard refuses.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /* ********************************************************** */
  // slave_thread_type slave_thread_type_list_1
  static boolean slave_thread_type_list(PsiBuilder builder_, int level_) {
    // A comma-separated list of thread keywords, such as "IO_THREAD, SQL_THREAD", without a node
    // of its own.
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list")) return false;
    // An empty list returns false here, which is what STOP SLAVE sees when no thread keyword
    // follows.
    if (!(nextTokenIs(builder_, MYSQL_IO_THREAD)
        || nextTokenIs(builder_, MYSQL_SQL_THREAD))) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker is only rolled back or dropped.
    Marker marker_ = builder_.mark();
    // The section lets a pinned partial list be recovered.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The first thread keyword.
    result_ = slave_thread_type(builder_, level_ + 1);
    // After the first keyword the list is committed.
    pinned_ = result_;
    // Extra keywords succeed even after zero repetitions.
    result_ = result_ && slave_thread_type_list_1(builder_, level_ + 1);
    // Reachable only when the first keyword failed.
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    // The section is closed with the pin flag.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed list reports success.
    return result_ || pinned_;
  }

  // slave_thread_type_list_1_0*
  private static boolean slave_thread_type_list_1(PsiBuilder builder_, int level_) {
    // Collects the ", thread" repetitions.
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while (true) {
      // The loop stops at the first failing pair.
      if (!slave_thread_type_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "slave_thread_type_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  // slave_thread_type_list_1_0_0
  private static boolean slave_thread_type_list_1_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around one comma-and-thread pair.
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1_0")) return false;
    // Passes the pair through.
    return slave_thread_type_list_1_0_0(builder_, level_ + 1);
  }

  // comma slave_thread_type
  private static boolean slave_thread_type_list_1_0_0(PsiBuilder builder_, int level_) {
    // A comma and a thread keyword, pinned on the comma.
    if (!recursion_guard_(builder_, level_, "slave_thread_type_list_1_0_0")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    // The marker covers the pair.
    Marker marker_ = builder_.mark();
    // The section handles a pinned comma with a missing keyword.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The comma.
    result_ = consumeToken(builder_, MYSQL_COMMA);
    // After the comma the pair is committed, so "IO_THREAD," keeps the comma and records an error.
    pinned_ = result_;
    // The following thread keyword.
    result_ = result_ && slave_thread_type(builder_, level_ + 1);
    // Reachable only when no comma was present.
    if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.drop();
    // The section is closed with the pin flag.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed pair reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // START SLAVE start_slave_statement_2
  public static boolean start_slave_statement(PsiBuilder builder_, int level_) {
    // Parses "START SLAVE [threads]" or "START SLAVE [SQL_THREAD] UNTIL ..." into
    // MYSQL_START_SLAVE_STATEMENT.
    if (!recursion_guard_(builder_, level_, "start_slave_statement")) return false;
    // A first token other than START is rejected immediately.
    if (!nextTokenIs(builder_, MYSQL_START)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    // The marker becomes the statement node or is rolled back.
    Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // START SLAVE as a sequence, with 2 passed as the pin position.
    result_ = consumeTokens(builder_, 2, MYSQL_START, MYSQL_SLAVE);
    // After START SLAVE the statement commits.
    pinned_ = result_;
    // The tail is required but succeeds whenever its optional thread-list branch is reached.
    result_ = result_ && start_slave_statement_2(builder_, level_ + 1);
    LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_START_SLAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (!result_ && !pinned_) marker_.rollbackTo();
    else marker_.done(MYSQL_START_SLAVE_STATEMENT);
    // The section result replaces result_.
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  // start_slave_statement_2_0
  private static boolean start_slave_statement_2(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the tail choice.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2")) return false;
    // Passes the choice through.
    return start_slave_statement_2_0(builder_, level_ + 1);
  }

  // start_slave_statement_2_0_0
  //           | start_slave_statement_2_0_1
  private static boolean start_slave_statement_2_0(PsiBuilder builder_, int level_) {
    // The UNTIL form is tried before the plain thread list.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen tail.
    Marker marker_ = builder_.mark();
    // The UNTIL form. For "START SLAVE SQL_THREAD" alone, it consumes SQL_THREAD, fails on UNTIL
    // and rolls back, so the thread list below reads SQL_THREAD instead.
    result_ = start_slave_statement_2_0_0(builder_, level_ + 1);
    // The optional thread list, which succeeds even when empty.
    if (!result_) result_ = start_slave_statement_2_0_1(builder_, level_ + 1);
    // Reachable only when the guard refuses.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // start_slave_statement_2_0_0_0 UNTIL start_slave_statement_2_0_0_2
  private static boolean start_slave_statement_2_0_0(PsiBuilder builder_, int level_) {
    // An optional SQL_THREAD, UNTIL, and a log-position condition.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0")) return false;
    boolean result_ = false;
    // The marker covers the whole form.
    Marker marker_ = builder_.mark();
    // The optional SQL_THREAD.
    result_ = start_slave_statement_2_0_0_0(builder_, level_ + 1);
    // UNTIL is required for this form.
    result_ = result_ && consumeToken(builder_, MYSQL_UNTIL);
    // A master or relay log position must follow.
    result_ = result_ && start_slave_statement_2_0_0_2(builder_, level_ + 1);
    // Undone on failure.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // sql_thread
  //          | empty
  private static boolean start_slave_statement_2_0_0_0(PsiBuilder builder_, int level_) {
    // The optional SQL_THREAD before UNTIL.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_0")) return false;
    // The result is ignored.
    consumeToken(builder_, MYSQL_SQL_THREAD);
    // Returns true whenever the guard allows it.
    return true;
  }

  // start_slave_statement_2_0_0_2_0
  private static boolean start_slave_statement_2_0_0_2(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the two position forms.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2")) return false;
    // Passes the choice through.
    return start_slave_statement_2_0_0_2_0(builder_, level_ + 1);
  }

  // start_slave_statement_2_0_0_2_0_0
  //                  | start_slave_statement_2_0_0_2_0_1
  private static boolean start_slave_statement_2_0_0_2_0(PsiBuilder builder_, int level_) {
    // The master log position is tried first, then the relay log position.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen form.
    Marker marker_ = builder_.mark();
    // The MASTER_LOG_FILE/MASTER_LOG_POS pair.
    result_ = start_slave_statement_2_0_0_2_0_0(builder_, level_ + 1);
    // The RELAY_LOG_FILE/RELAY_LOG_POS pair.
    if (!result_) result_ = start_slave_statement_2_0_0_2_0_1(builder_, level_ + 1);
    // Neither form matched.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // MASTER_LOG_FILE = STRING , MASTER_LOG_POS = NM
  private static boolean start_slave_statement_2_0_0_2_0_0(PsiBuilder builder_, int level_) {
    // "MASTER_LOG_FILE = 'f', MASTER_LOG_POS = 4"; the file must come first, the comma is
    // required, and only '=' is accepted.
    if (!recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0_0")) return false;
    boolean result_ = false;
    // The marker covers all seven elements.
    Marker marker_ = builder_.mark();
    // The file option keyword.
    result_ = consumeToken(builder_, MYSQL_MASTER_LOG_FILE);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The file name is a string.
    result_ = result_ && parseString(builder_, level_ + 1);
    // The separating comma.
    result_ = result_ && consumeToken(builder_, MYSQL_COMMA);
    // The position option keyword.
    result_ = result_ && consumeToken(builder_, MYSQL_MASTER_LOG_POS);
    // The '=' token.
    result_ = result_ && consumeToken(builder_, MYSQL_OP_EQ);
    // The position is a number.
    result_ = result_ && parseNumber(builder_, level_ + 1);
    // Any missing element undoes the whole pair.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // RELAY_LOG_FILE = string COMMA RELAY_LOG_POS = number
  private static boolean start_slave_statement_2_0_0_2_0_1(PsiBuilder builder_, int level_) {
    // "RELAY_LOG_FILE = 'f', RELAY_LOG_POS = 4", with the same structure as the master form.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_slave_statement_2_0_0_2_0_1")) return false;
    boolean result_ = false;
    // The marker covers all seven elements.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The relay file option keyword.
    result_  = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELAY_LOG_FILE);
    // The '=' token.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_OP_EQ);
    // The file name is a string.
    result_ = result_ && SqlGeneratedParserUtil.parseString(builder_, level_ + 1);
    // The separating comma.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    // The relay position option keyword.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RELAY_LOG_POS);
    // The '=' token.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_OP_EQ);
    // The position is a number.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    // Any missing element undoes the whole pair.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the pair.
    return result_;
  }

  // slave_thread_type_list?
  private static boolean start_slave_statement_2_0_1(PsiBuilder builder_, int level_) {
    // A wrapper making the thread list optional.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_slave_statement_2_0_1")) return false;
    // The result is ignored, so "START SLAVE" alone is a full match.
    slave_thread_type_list(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  /* ********************************************************** */
  // START TRANSACTION [WITH CONSISTENT SNAPSHOT]
  //   | BEGIN [WORK]
  public static boolean start_transaction_statement(PsiBuilder builder_, int level_) {
    // Parses "START TRANSACTION [WITH CONSISTENT SNAPSHOT]" or "BEGIN [WORK]" into
    // MYSQL_START_TRANSACTION_STATEMENT, without a pin.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement")) return false;
    // The early exit happens only when neither BEGIN nor START is next and replaceVariants returns
    // true.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_BEGIN) && !SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_START) && SqlGeneratedParserUtil.replaceVariants(builder_, 2, "<start transaction statement>")) {
      // The rule fails without creating a marker.
      return false;
    }
    boolean result_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<start transaction statement>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<start transaction statement>");
    // The START TRANSACTION form.
    result_ = start_transaction_statement_0(builder_, level_ + 1);
    // The BEGIN form.
    if (!result_) result_ = start_transaction_statement_1(builder_, level_ + 1);
    // Only a successful parse is inspected.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_START_TRANSACTION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      // The statement node is completed.
      marker_.done(MysqlTypes.MYSQL_START_TRANSACTION_STATEMENT);
    }
    else {
      // No form matched; "START SLAVE" text, if it reached here, is left untouched.
      marker_.rollbackTo();
    }
    // The section is closed unpinned.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns the plain success.
    return result_;
  }

  // START TRANSACTION [WITH CONSISTENT SNAPSHOT]
  private static boolean start_transaction_statement_0(PsiBuilder builder_, int level_) {
    // START TRANSACTION and the optional snapshot clause.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0")) return false;
    boolean result_ = false;
    // The marker covers the form.
    PsiBuilder.Marker marker_ = builder_.mark();
    // START TRANSACTION as a two-token sequence with pin position 0.
    result_  = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_START, MysqlTypes.MYSQL_TRANSACTION);
    // The optional WITH CONSISTENT SNAPSHOT.
    result_ = result_ && start_transaction_statement_0_2(builder_, level_ + 1);
    // Undone on failure, or dropped on success.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the form.
    return result_;
  }

  // [WITH CONSISTENT SNAPSHOT]
  private static boolean start_transaction_statement_0_2(PsiBuilder builder_, int level_) {
    // A wrapper making the snapshot clause optional.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0_2")) return false;
    // The result is ignored.
    start_transaction_statement_0_2_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // WITH CONSISTENT SNAPSHOT
  private static boolean start_transaction_statement_0_2_0(PsiBuilder builder_, int level_) {
    // WITH CONSISTENT SNAPSHOT, all three tokens or none.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_0_2_0")) return false;
    boolean result_ = false;
    // The marker covers the three tokens.
    PsiBuilder.Marker marker_ = builder_.mark();
    // A three-token sequence with pin position 0.
    result_  = SqlGeneratedParserUtil.consumeTokens(builder_, 0, MysqlTypes.MYSQL_WITH, MysqlTypes.MYSQL_CONSISTENT, MysqlTypes.MYSQL_SNAPSHOT);
    // Undone on failure.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the clause.
    return result_;
  }

  // BEGIN [WORK]
  private static boolean start_transaction_statement_1(PsiBuilder builder_, int level_) {
    // BEGIN followed by an optional WORK.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_1")) return false;
    boolean result_ = false;
    // The marker covers the form.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The BEGIN keyword.
    result_  = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_BEGIN);
    // The optional WORK succeeds even when absent.
    result_ = result_ && start_transaction_statement_1_1(builder_, level_ + 1);
    // Undone on failure.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the form.
    return result_;
  }

  // [WORK]
  private static boolean start_transaction_statement_1_1(PsiBuilder builder_, int level_) {
    // The optional WORK after BEGIN.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "start_transaction_statement_1_1")) return false;
    // The result is ignored.
    SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_WORK);
    // Returns true whenever the guard allows it.
    return true;
  }

  /* ********************************************************** */
  // STOP SLAVE slave_thread_type_list
  public static boolean stop_slave_statement(PsiBuilder builder_, int level_) {
    // Parses "STOP SLAVE IO_THREAD, SQL_THREAD" into MYSQL_STOP_SLAVE_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "stop_slave_statement")) return false;
    // A first token other than STOP is rejected immediately.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_STOP)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // STOP SLAVE as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_STOP, MysqlTypes.MYSQL_SLAVE);
    // After STOP SLAVE the statement commits.
    pinned_ = result_; // pin = 2
    // The thread list is required here. Its quick check fails when no thread keyword follows, so
    // plain "STOP SLAVE" yields a pinned node with result_ false.
    result_ = result_ && slave_thread_type_list(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_STOP_SLAVE_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      // A full or pinned parse completes the node.
      marker_.done(MysqlTypes.MYSQL_STOP_SLAVE_STATEMENT);
    }
    else {
      // Reachable only when STOP SLAVE did not match.
      marker_.rollbackTo();
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // table_reference (COMMA table_reference)*
  static boolean table_ref_list(PsiBuilder builder_, int level_) {
    // Comma-separated table references for ANALYZE, CHECK, CHECKSUM, OPTIMIZE and REPAIR, without
    // a node of their own.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list")) return false;
    boolean result_ = false, pinned_ = false;
    // The marker is only rolled back or dropped.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section lets a pinned partial list be recovered.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The first table reference.
    result_ = SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    pinned_ = result_; // pin = table_reference
    // Extra tables succeed even after zero repetitions.
    result_ = result_ && table_ref_list_1(builder_, level_ + 1);
    // Rollback only when no first table was found; otherwise the references stay directly under
    // the statement.
    if(!result_ && !pinned_) marker_.rollbackTo(); else marker_.drop();
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed list reports success.
    return result_ || pinned_;
  }

  // (COMMA table_reference)*
  private static boolean table_ref_list_1(PsiBuilder builder_, int level_) {
    // Collects the ", table" repetitions.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1")) return false;
    // The last position is kept for the progress check.
    int offset_ = builder_.getCurrentOffset();
    while(true) {
      // The loop stops at the first failing pair.
      if(!table_ref_list_1_0(builder_, level_ + 1)) break;
      int next_offset_ = builder_.getCurrentOffset();
      // A repetition without progress calls the guard helper and ends the loop.
      if(offset_ == next_offset_) {
        SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "table_ref_list_1");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions are fine.
    return true;
  }

  // (COMMA table_reference)
  private static boolean table_ref_list_1_0(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around one comma-and-table pair.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1_0")) return false;
    // Passes the pair through.
    return table_ref_list_1_0_0(builder_, level_ + 1);
  }

  // COMMA table_reference
  private static boolean table_ref_list_1_0_0(PsiBuilder builder_, int level_) {
    // A comma and a table reference, pinned on the comma.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "table_ref_list_1_0_0")) return false;
    boolean result_ = false, pinned_ = false;
    // The marker covers the pair.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section handles a pinned comma with a missing table.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The comma.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_COMMA);
    pinned_ = result_; // pin = COMMA
    // The following table reference. "t1," at the end of the input keeps the comma and records an
    // error.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TABLE_REFERENCE);
    // Rollback only when no comma was present.
    if(!result_ && !pinned_) marker_.rollbackTo(); else marker_.drop();
    // The section is closed with the pin flag.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A committed pair reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // [[INDEX | KEY] LEFT_PAREN index_ref_list RIGHT_PAREN]
  static boolean tbl_index_index_clause(PsiBuilder builder_, int level_) {
    // An optional "[INDEX|KEY] (index, ...)" clause after a table in CACHE INDEX and LOAD INDEX
    // entries.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause")) return false;
    // The result is ignored because the clause is optional.
    tbl_index_index_clause_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // [INDEX | KEY] LEFT_PAREN index_ref_list RIGHT_PAREN
  private static boolean tbl_index_index_clause_0(PsiBuilder builder_, int level_) {
    // An optional INDEX or KEY, then a parenthesised index list.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0")) return false;
    boolean result_ = false;
    // The marker covers the whole clause.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The optional keyword succeeds even when absent.
    result_ = tbl_index_index_clause_0_0(builder_, level_ + 1);
    // The opening parenthesis is required; a bare "KEY" is rolled back.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_LEFT_PAREN);
    // The index names are parsed by index_ref_list in MysqlDmlParsing.
    result_ = result_ && MysqlDmlParsing.index_ref_list(builder_, level_ + 1);
    // The closing parenthesis.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_RIGHT_PAREN);
    // Undone on failure, or dropped on success.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the clause.
    return result_;
  }

  // [INDEX | KEY]
  private static boolean tbl_index_index_clause_0_0(PsiBuilder builder_, int level_) {
    // A wrapper making INDEX/KEY optional, so "(i1)" alone is accepted.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0_0")) return false;
    // The result is ignored.
    tbl_index_index_clause_0_0_0(builder_, level_ + 1);
    // Returns true whenever the guard allows it.
    return true;
  }

  // INDEX | KEY
  private static boolean tbl_index_index_clause_0_0_0(PsiBuilder builder_, int level_) {
    // INDEX or KEY.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "tbl_index_index_clause_0_0_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen keyword.
    PsiBuilder.Marker marker_ = builder_.mark();
    // INDEX first.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_INDEX);
    // KEY as the alternative.
    if(!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_KEY);
    // Undone when neither is present.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns whether a keyword was read.
    return result_;
  }

  /* ********************************************************** */
  // start_transaction_statement
  //   | commit_statement
  //   | rollback_statement
  //   | create_savepoint_statement
  //   | drop_savepoint_statement
  //   | lock_tables_statement
  //   | unlock_tables_statement
  //   | xa_statement
  public static boolean transaction_statement(PsiBuilder builder_, int level_) {
    // Tries eight transaction statements in order and wraps the winner in
    // MYSQL_TRANSACTION_STATEMENT unless type_extends_ says the child already counts as one.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "transaction_statement")) return false;
    boolean result_ = false;
    // The start offset is kept for the duplicate-wrapper check.
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // The section is labelled "<transaction statement>".
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<transaction statement>");
    // START TRANSACTION or BEGIN.
    result_ = start_transaction_statement(builder_, level_ + 1);
    // COMMIT.
    if (!result_) result_ = commit_statement(builder_, level_ + 1);
    // ROLLBACK.
    if (!result_) result_ = rollback_statement(builder_, level_ + 1);
    // SAVEPOINT.
    if (!result_) result_ = create_savepoint_statement(builder_, level_ + 1);
    // RELEASE SAVEPOINT.
    if (!result_) result_ = drop_savepoint_statement(builder_, level_ + 1);
    // LOCK TABLES.
    if (!result_) result_ = lock_tables_statement(builder_, level_ + 1);
    // UNLOCK TABLES.
    if (!result_) result_ = unlock_tables_statement(builder_, level_ + 1);
    // XA, tried last.
    if (!result_) result_ = xa_statement(builder_, level_ + 1);
    // Only successful parses are inspected.
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids wrapping a child that already counts as this type.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_TRANSACTION_STATEMENT)) {
      marker_.drop();
    }
    else if (result_) {
      // Otherwise the wrapper node is completed.
      marker_.done(MysqlTypes.MYSQL_TRANSACTION_STATEMENT);
    }
    else {
      // No candidate matched.
      marker_.rollbackTo();
    }
    // This rule never pins.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
    // Returns whether any candidate matched.
    return result_;
  }

  /* ********************************************************** */
  // UNINSTALL PLUGIN identifier
  public static boolean uninstall_plugin_statement(PsiBuilder builder_, int level_) {
    // Parses "UNINSTALL PLUGIN name" into MYSQL_UNINSTALL_PLUGIN_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "uninstall_plugin_statement")) return false;
    // A first token other than UNINSTALL is rejected immediately.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_UNINSTALL)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // UNINSTALL PLUGIN as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_UNINSTALL, MysqlTypes.MYSQL_PLUGIN);
    // After both keywords the statement commits.
    pinned_ = result_; // pin = 2
    // The plugin name must be an identifier.
    result_ = result_ && SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_UNINSTALL_PLUGIN_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      // A full or pinned parse completes the node.
      marker_.done(MysqlTypes.MYSQL_UNINSTALL_PLUGIN_STATEMENT);
    }
    else {
      // Reachable only when UNINSTALL PLUGIN did not match.
      marker_.rollbackTo();
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // A pinned statement reports success.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // UNLOCK TABLES
  public static boolean unlock_tables_statement(PsiBuilder builder_, int level_) {
    // Parses "UNLOCK TABLES" into MYSQL_UNLOCK_TABLES_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "unlock_tables_statement")) return false;
    // A first token other than UNLOCK is rejected immediately.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_UNLOCK)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // UNLOCK TABLES as a sequence, with 2 passed as the pin position.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 2, MysqlTypes.MYSQL_UNLOCK, MysqlTypes.MYSQL_TABLES);
    // Nothing follows the two keywords, so pinned_ equals the result of that sequence.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_UNLOCK_TABLES_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      // A successful UNLOCK TABLES completes the node.
      marker_.done(MysqlTypes.MYSQL_UNLOCK_TABLES_STATEMENT);
    }
    else {
      // Otherwise the builder is restored.
      marker_.rollbackTo();
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns the combined result and pin flag.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // USE schema_reference
  public static boolean use_schema_statement(PsiBuilder builder_, int level_) {
    // Parses "USE db" into MYSQL_USE_SCHEMA_STATEMENT.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "use_schema_statement")) return false;
    // A first token other than USE is rejected immediately.
    if(!SqlGeneratedParserUtil.nextTokenIs(builder_, MysqlTypes.MYSQL_USE)) return false;
    boolean result_ = false, pinned_ = false;
    int start_ = builder_.getCurrentOffset();
    PsiBuilder.Marker marker_ = builder_.mark();
    // This section is balanced by the exit below.
    SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // The USE keyword.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, MysqlTypes.MYSQL_USE);
    // The schema name becomes an SQL_SCHEMA_REFERENCE node.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
    // The pin is after the name, so a bare "USE" is rolled back.
    pinned_ = result_; // pin = 2
    LighterASTNode last_ = result_? builder_.getLatestDoneMarker() : null;
    // Avoids double-wrapping a same-start child.
    if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MysqlTypes.MYSQL_USE_SCHEMA_STATEMENT)) {
      marker_.drop();
    }
    else if (result_ || pinned_) {
      // A successful USE completes the node.
      marker_.done(MysqlTypes.MYSQL_USE_SCHEMA_STATEMENT);
    }
    else {
      // A failed USE is undone.
      marker_.rollbackTo();
    }
    // The section result replaces result_.
    result_ = SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    // Returns the combined result and pin flag.
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // variable_scope_prefix (known_system_var_assignment | variable_assignment_0_1_0_1)
  //   | known_system_var_assignment
  //   | set_assignment
  static boolean variable_assignment(PsiBuilder builder_, int level_) {
    // One SET assignment, tried in three forms: a scoped assignment, an unscoped
    // autocommit/sql_log_bin assignment, and set_assignment from MysqlDmlParsing.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment")) return false;
    boolean result_ = false;
    // The marker covers the chosen form.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The scoped form needs GLOBAL, SESSION, LOCAL or an @@ prefix; "x = 5" fails here with
    // nothing consumed.
    result_ = variable_assignment_0(builder_, level_ + 1);
    // "autocommit = 0" without a scope lands here.
    if (!result_) result_ = known_system_var_assignment(builder_, level_ + 1);
    // Everything else is handed to set_assignment.
    if (!result_) result_ = MysqlDmlParsing.set_assignment(builder_, level_ + 1);
    // Undone on failure, or dropped on success.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns whether any form matched.
    return result_;
  }

  // variable_scope_prefix (known_system_var_assignment | variable_assignment_0_1_0_1)
  private static boolean variable_assignment_0(PsiBuilder builder_, int level_) {
    // A scope prefix followed by a known or generic assignment.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0")) return false;
    boolean result_ = false;
    // The marker undoes the prefix when no assignment follows.
    PsiBuilder.Marker marker_ = builder_.mark();
    // The scope prefix is required for this form.
    result_ = variable_scope_prefix(builder_, level_ + 1);
    // The assignment after the prefix.
    result_ = result_ && variable_assignment_0_1(builder_, level_ + 1);
    // Undone on failure.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns the success of the form.
    return result_;
  }

  // (known_system_var_assignment | variable_assignment_0_1_0_1)
  private static boolean variable_assignment_0_1(PsiBuilder builder_, int level_) {
    // A guard-counting wrapper around the assignment choice.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1")) return false;
    // Passes the choice through.
    return variable_assignment_0_1_0(builder_, level_ + 1);
  }

  // known_system_var_assignment | variable_assignment_0_1_0_1
  private static boolean variable_assignment_0_1_0(PsiBuilder builder_, int level_) {
    // The known 0/1 variables are tried before the generic identifier form. "GLOBAL autocommit =
    // 2" fails the known form because of the value, which is rolled back, and then the generic
    // form is tried on the same tokens.
    if(!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1_0")) return false;
    boolean result_ = false;
    // The marker covers the chosen assignment.
    PsiBuilder.Marker marker_ = builder_.mark();
    // autocommit or sql_log_bin with a 0/1 value.
    result_ = known_system_var_assignment(builder_, level_ + 1);
    // An identifier, an assignment operator and an expression.
    if (!result_) result_ = variable_assignment_0_1_0_1(builder_, level_ + 1);
    // Undone on failure.
    if(!result_) marker_.rollbackTo(); else marker_.drop();
    // Returns whether either form matched.
    return result_;
  }

	/* ********************************************************** */
	// identifier assign_op <<parseSimpleExpression 0>>
	private static boolean variable_assignment_0_1_0_1(PsiBuilder builder_, int level_)
	{
		// An identifier, '=' or ':=', and a simple expression, all or nothing.
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_0_1_0_1"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the triple.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The variable name as an identifier.
		result_ = SqlGeneratedParserUtil.consumeIdentifier(builder_, level_ + 1);
		// Either assignment spelling.
		result_ = result_ && assign_op(builder_, level_ + 1);
		// The value is any simple expression at priority 0.
		result_ = result_ && SqlGeneratedParserUtil.parseSimpleExpression(builder_, level_ + 1, 0);
		if (!result_)
		{
			// Any missing piece undoes the triple.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the triple.
		return result_;
	}

	/* ********************************************************** */
	// variable_assignment (<<comma>> variable_assignment)*
	static boolean variable_assignment_list(PsiBuilder builder_, int level_)
	{
		// Comma-separated assignments such as "a = 1, @@session.b = 2", without a node of their
		// own.
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list"))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		// The marker is only rolled back or dropped.
		PsiBuilder.Marker marker_ = builder_.mark();
		// The section lets a pinned partial list be recovered.
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		// The first assignment.
		result_ = variable_assignment(builder_, level_ + 1);
		// After the first assignment the list is committed.
		pinned_ = result_;
		// Extra assignments succeed even after zero repetitions.
		result_ = result_ && variable_assignment_list_1(builder_, level_ + 1);
		if (!result_ && !pinned_)
		{
			// Reachable only when no first assignment parsed, which lets set_statement roll back.
			marker_.rollbackTo();
		}
		else
		{
			// The assignments stay directly under the SET node.
			marker_.drop();
		}
		// The section is closed with the pin flag.
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		// A committed list reports success.
		return result_ || pinned_;
	}

	// (<<comma>> variable_assignment)*
	private static boolean variable_assignment_list_1(PsiBuilder builder_, int level_)
	{
		// Collects the ", assignment" repetitions.
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1"))
		{
			return false;
		}
		// The last position is kept for the progress check.
		int offset_ = builder_.getCurrentOffset();
		while (true)
		{
			// The loop stops at the first failing pair.
			if (!variable_assignment_list_1_0(builder_, level_ + 1))
			{
				break;
			}
			int next_offset_ = builder_.getCurrentOffset();
			// A repetition without progress calls the guard helper and ends the loop.
			if (offset_ == next_offset_)
			{
				SqlGeneratedParserUtil.empty_element_parsed_guard_(builder_, offset_, "variable_assignment_list_1");
				break;
			}
			// The new position becomes the baseline.
			offset_ = next_offset_;
		}
		// Zero repetitions are fine.
		return true;
	}

	// <<comma>> variable_assignment
	private static boolean variable_assignment_list_1_0(PsiBuilder builder_, int level_)
	{
		// A guard-counting wrapper around one comma-and-assignment pair.
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1_0"))
		{
			return false;
		}
		// Passes the pair through.
		return variable_assignment_list_1_0_0(builder_, level_ + 1);
	}

	// <<comma>> variable_assignment
	private static boolean variable_assignment_list_1_0_0(PsiBuilder builder_, int level_)
	{
		// A comma and an assignment, pinned on the comma.
		if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "variable_assignment_list_1_0_0"))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		// The marker covers the pair.
		PsiBuilder.Marker marker_ = builder_.mark();
		// The section handles a pinned comma with a broken assignment.
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		// The comma.
		result_ = SqlGeneratedParserUtil.consumeToken(builder_, MYSQL_COMMA);
		// After the comma the pair is committed: "SET a = 1," keeps the trailing comma and records
		// an error.
		pinned_ = result_;
		// The following assignment.
		result_ = result_ && variable_assignment(builder_, level_ + 1);
		if (!result_ && !pinned_)
		{
			// Reachable only when no comma was present.
			marker_.rollbackTo();
		}
		else
		{
			// The comma and the assignment stay in place.
			marker_.drop();
		}
		// The section is closed with the pin flag.
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		// A committed pair reports success.
		return result_ || pinned_;
	}

	/* ********************************************************** */
	// MYSQL_GLOBAL |
	//   MYSQL_SESSION |
	//   MYSQL_LOCAL |
	//   '@@global' MYSQL_DOT |
	//   '@@session' MYSQL_DOT |
	//   '@@local' MYSQL_DOT
	static boolean variable_scope_prefix(PsiBuilder builder_, int level_)
	{
		// Six scope prefixes: the three keywords, or '@@global', '@@session' or '@@local' followed
		// by a dot.
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the chosen prefix.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// GLOBAL first.
		result_ = consumeToken(builder_, MYSQL_GLOBAL);
		if (!result_)
		{
			// SESSION.
			result_ = consumeToken(builder_, MYSQL_SESSION);
		}
		if (!result_)
		{
			// LOCAL.
			result_ = consumeToken(builder_, MYSQL_LOCAL);
		}
		if (!result_)
		{
			// '@@global.'.
			result_ = variable_scope_prefix_3(builder_, level_ + 1);
		}
		if (!result_)
		{
			// '@@session.'.
			result_ = variable_scope_prefix_4(builder_, level_ + 1);
		}
		if (!result_)
		{
			// '@@local.'.
			result_ = variable_scope_prefix_5(builder_, level_ + 1);
		}
		if (!result_)
		{
			// No prefix matched; the caller then tries unscoped forms.
			marker_.rollbackTo();
		}
		else
		{
			// The prefix tokens are kept without a node.
			marker_.drop();
		}
		// Returns whether a prefix was read.
		return result_;
	}

	// '@@global' MYSQL_DOT
	private static boolean variable_scope_prefix_3(PsiBuilder builder_, int level_)
	{
		// '@@global' followed by a dot.
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_3"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker undoes the prefix when no dot follows.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The prefix is matched through the string passed to consumeToken, not through a token
		// type constant.
		result_ = consumeToken(builder_, "@@global");
		// The dot is required.
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	// '@@session' MYSQL_DOT
	private static boolean variable_scope_prefix_4(PsiBuilder builder_, int level_)
	{
		// '@@session' followed by a dot.
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_4"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker undoes the prefix when no dot follows.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The prefix is matched through the string passed to consumeToken.
		result_ = consumeToken(builder_, "@@session");
		// The dot is required.
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	// '@@local' MYSQL_DOT
	private static boolean variable_scope_prefix_5(PsiBuilder builder_, int level_)
	{
		// '@@local' followed by a dot.
		if (!recursion_guard_(builder_, level_, "variable_scope_prefix_5"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker undoes the prefix when no dot follows.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The prefix is matched through the string passed to consumeToken.
		result_ = consumeToken(builder_, "@@local");
		// The dot is required.
		result_ = result_ && consumeToken(builder_, MYSQL_DOT);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	/* ********************************************************** */
	// (WITH READ LOCK)?
	static boolean with_read_lock(PsiBuilder builder_, int level_)
	{
		// An optional WITH READ LOCK suffix for FLUSH TABLES.
		if (!recursion_guard_(builder_, level_, "with_read_lock"))
		{
			return false;
		}
		// The result is ignored because the suffix is optional.
		with_read_lock_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// WITH READ LOCK
	private static boolean with_read_lock_0(PsiBuilder builder_, int level_)
	{
		// WITH READ LOCK, all three tokens or none.
		if (!recursion_guard_(builder_, level_, "with_read_lock_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the three tokens.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// A three-token sequence with pin position 0.
		result_ = consumeTokens(builder_, 0, MYSQL_WITH, MYSQL_READ, MYSQL_LOCK);
		if (!result_)
		{
			// "WITH READ" without LOCK is given back.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the suffix.
		return result_;
	}

	/* ********************************************************** */
	// XA xa_statement_inner
	public static boolean xa_statement(PsiBuilder builder_, int level_)
	{
		// Parses "XA START 'x'" and the other XA commands into MYSQL_XA_STATEMENT.
		if (!recursion_guard_(builder_, level_, "xa_statement"))
		{
			return false;
		}
		// A first token other than XA is rejected immediately.
		if (!nextTokenIs(builder_, MYSQL_XA))
		{
			return false;
		}
		boolean result_ = false;
		boolean pinned_ = false;
		// The start offset is kept for the duplicate-wrapper check.
		int start_ = builder_.getCurrentOffset();
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// This section is balanced by the exit below.
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
		// The XA keyword.
		result_ = consumeToken(builder_, MYSQL_XA);
		// One XA command is required.
		result_ = result_ && xa_statement_inner(builder_, level_ + 1);
		// The pin is after the command, so it equals full success and "XA FOO" is rolled back.
		pinned_ = result_;
		// Only a successful parse is inspected.
		com.intellij.lang.LighterASTNode last_ = result_ ? builder_.getLatestDoneMarker() : null;
		// Avoids double-wrapping a same-start child.
		if (last_ != null && last_.getStartOffset() == start_ && MysqlGeneratedParser.type_extends_(last_.getTokenType(), MYSQL_XA_STATEMENT))
		{
			marker_.drop();
		}
		else if (!result_ && !pinned_)
		{
			// A failed XA statement is undone.
			marker_.rollbackTo();
		}
		else
		{
			// A successful XA statement becomes one node.
			marker_.done(MYSQL_XA_STATEMENT);
		}
		// The section result replaces result_.
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
		// Returns the plain success.
		return result_ || pinned_;
	}

	/* ********************************************************** */
	// ('start' | 'begin') <<xid>> (('join' | 'resume'))? |
	//   'end' <<xid>> (('suspend' ('for' 'migrate')?))? |
	//   'prepare' <<xid>> |
	//   'commit' <<xid>> (('one' 'phase'))? |
	//   'rollback' <<xid>> |
	//   'recover'
	static boolean xa_statement_inner(PsiBuilder builder_, int level_)
	{
		// The six XA commands, tried in order. Each starts with a different keyword, so at most
		// one can match.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the chosen command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// START or BEGIN, an xid, and an optional JOIN or RESUME.
		result_ = xa_statement_inner_0(builder_, level_ + 1);
		if (!result_)
		{
			// END, an xid, and an optional SUSPEND [FOR MIGRATE].
			result_ = xa_statement_inner_1(builder_, level_ + 1);
		}
		if (!result_)
		{
			// PREPARE and an xid.
			result_ = xa_statement_inner_2(builder_, level_ + 1);
		}
		if (!result_)
		{
			// COMMIT, an xid, and an optional ONE PHASE.
			result_ = xa_statement_inner_3(builder_, level_ + 1);
		}
		if (!result_)
		{
			// ROLLBACK and an xid.
			result_ = xa_statement_inner_4(builder_, level_ + 1);
		}
		if (!result_)
		{
			// RECOVER on its own.
			result_ = consumeToken(builder_, MYSQL_RECOVER);
		}
		if (!result_)
		{
			// No command matched.
			marker_.rollbackTo();
		}
		else
		{
			// The command tokens stay under the XA node.
			marker_.drop();
		}
		// Returns whether a command was read.
		return result_;
	}

	// ('start' | 'begin') <<xid>> (('join' | 'resume'))?
	private static boolean xa_statement_inner_0(PsiBuilder builder_, int level_)
	{
		// "XA START 'g' JOIN" and similar.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// START or BEGIN.
		result_ = xa_statement_inner_0_0(builder_, level_ + 1);
		// The transaction id is required.
		result_ = result_ && xid(builder_, level_ + 1);
		// The optional JOIN or RESUME.
		result_ = result_ && xa_statement_inner_0_2(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the command.
		return result_;
	}

	// 'start' | 'begin'
	private static boolean xa_statement_inner_0_0(PsiBuilder builder_, int level_)
	{
		// A guard-counting wrapper around the START/BEGIN choice.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_0"))
		{
			return false;
		}
		// Passes the choice through.
		return xa_statement_inner_0_0_0(builder_, level_ + 1);
	}

	// 'start' | 'begin'
	private static boolean xa_statement_inner_0_0_0(PsiBuilder builder_, int level_)
	{
		// START or BEGIN.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_0_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the chosen keyword.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// START first.
		result_ = consumeToken(builder_, MYSQL_START);
		if (!result_)
		{
			// BEGIN as the alternative.
			result_ = consumeToken(builder_, MYSQL_BEGIN);
		}
		if (!result_)
		{
			// Neither present.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns whether a keyword was read.
		return result_;
	}

	// (('join' | 'resume'))?
	private static boolean xa_statement_inner_0_2(PsiBuilder builder_, int level_)
	{
		// A wrapper making JOIN or RESUME optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_2"))
		{
			return false;
		}
		// The result is ignored.
		xa_statement_inner_0_2_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// ('join' | 'resume')
	private static boolean xa_statement_inner_0_2_0(PsiBuilder builder_, int level_)
	{
		// JOIN or RESUME.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_0_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the chosen keyword.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// JOIN first.
		result_ = consumeToken(builder_, MYSQL_JOIN);
		if (!result_)
		{
			// RESUME as the alternative.
			result_ = consumeToken(builder_, MYSQL_RESUME);
		}
		if (!result_)
		{
			// Neither present.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns whether a keyword was read.
		return result_;
	}

	// 'end' <<xid>> (('suspend' ('for' 'migrate')?))?
	private static boolean xa_statement_inner_1(PsiBuilder builder_, int level_)
	{
		// "XA END 'g' SUSPEND FOR MIGRATE"; everything after the xid is optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The END keyword.
		result_ = consumeToken(builder_, MYSQL_END);
		// The transaction id.
		result_ = result_ && xid(builder_, level_ + 1);
		// The optional SUSPEND part.
		result_ = result_ && xa_statement_inner_1_2(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the command.
		return result_;
	}

	// (('suspend' ('for' 'migrate')?))?
	private static boolean xa_statement_inner_1_2(PsiBuilder builder_, int level_)
	{
		// A wrapper making SUSPEND optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2"))
		{
			return false;
		}
		// The result is ignored.
		xa_statement_inner_1_2_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// 'suspend' ('for' 'migrate')?
	private static boolean xa_statement_inner_1_2_0(PsiBuilder builder_, int level_)
	{
		// SUSPEND followed by an optional FOR MIGRATE.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the part.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The SUSPEND keyword.
		result_ = consumeToken(builder_, MYSQL_SUSPEND);
		// The optional FOR MIGRATE succeeds even when absent.
		result_ = result_ && xa_statement_inner_1_2_0_1(builder_, level_ + 1);
		if (!result_)
		{
			// Reachable only when SUSPEND was missing.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the part.
		return result_;
	}

	// ('for' 'migrate')?
	private static boolean xa_statement_inner_1_2_0_1(PsiBuilder builder_, int level_)
	{
		// A wrapper making FOR MIGRATE optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0_1"))
		{
			return false;
		}
		// The result is ignored.
		xa_statement_inner_1_2_0_1_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// 'for' 'migrate'
	private static boolean xa_statement_inner_1_2_0_1_0(PsiBuilder builder_, int level_)
	{
		// FOR MIGRATE as a pair.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_1_2_0_1_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker undoes FOR when MIGRATE does not follow.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// A two-token sequence with pin position 0.
		result_ = consumeTokens(builder_, 0, MYSQL_FOR, MYSQL_MIGRATE);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	// 'prepare' <<xid>>
	private static boolean xa_statement_inner_2(PsiBuilder builder_, int level_)
	{
		// "XA PREPARE 'g'".
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_2"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The PREPARE keyword.
		result_ = consumeToken(builder_, MYSQL_PREPARE);
		// The transaction id.
		result_ = result_ && xid(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the command.
		return result_;
	}

	// 'commit' <<xid>> (('one' 'phase'))?
	private static boolean xa_statement_inner_3(PsiBuilder builder_, int level_)
	{
		// "XA COMMIT 'g' ONE PHASE"; ONE PHASE is optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The COMMIT keyword.
		result_ = consumeToken(builder_, MYSQL_COMMIT);
		// The transaction id.
		result_ = result_ && xid(builder_, level_ + 1);
		// The optional ONE PHASE.
		result_ = result_ && xa_statement_inner_3_2(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the command.
		return result_;
	}

	// (('one' 'phase'))?
	private static boolean xa_statement_inner_3_2(PsiBuilder builder_, int level_)
	{
		// A wrapper making ONE PHASE optional.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3_2"))
		{
			return false;
		}
		// The result is ignored.
		xa_statement_inner_3_2_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// 'one' 'phase'
	private static boolean xa_statement_inner_3_2_0(PsiBuilder builder_, int level_)
	{
		// ONE PHASE as a pair.
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_3_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker undoes ONE when PHASE does not follow.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// A two-token sequence with pin position 0.
		result_ = consumeTokens(builder_, 0, MYSQL_ONE, MYSQL_PHASE);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	// 'rollback' <<xid>>
	private static boolean xa_statement_inner_4(PsiBuilder builder_, int level_)
	{
		// "XA ROLLBACK 'g'".
		if (!recursion_guard_(builder_, level_, "xa_statement_inner_4"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the command.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The ROLLBACK keyword.
		result_ = consumeToken(builder_, MYSQL_ROLLBACK);
		// The transaction id.
		result_ = result_ && xid(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the command.
		return result_;
	}

	/* ********************************************************** */
	// <<string>> (',' <<string>> (',' <<number>>)?)?
	public static boolean xid(PsiBuilder builder_, int level_)
	{
		// An XA transaction id: one to three parts, as in 'g', or 'g', 'b', or 'g', 'b', 1. The id
		// is wrapped in a MYSQL_GENERIC_ELEMENT node.
		if (!recursion_guard_(builder_, level_, "xid"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker becomes the id node on success.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The section is labelled "<xid>".
		com.intellij.sql.dialects.SqlGeneratedParserUtil.enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", "<xid>");
		// The first part must be a string.
		result_ = parseString(builder_, level_ + 1);
		// The optional further parts.
		result_ = result_ && xid_1(builder_, level_ + 1);
		if (result_)
		{
			// A successful id becomes a generic element node.
			marker_.done(MYSQL_GENERIC_ELEMENT);
		}
		else
		{
			// A missing first string undoes the id.
			marker_.rollbackTo();
		}
		// The section is closed unpinned.
		result_ = com.intellij.sql.dialects.SqlGeneratedParserUtil.exitErrorRecordingSection(builder_, level_, result_, false, "_SECTION_GENERAL_", null);
		// Returns the success of the id.
		return result_;
	}

	// (',' <<string>> (',' <<number>>)?)?
	private static boolean xid_1(PsiBuilder builder_, int level_)
	{
		// A wrapper making the second and third parts optional.
		if (!recursion_guard_(builder_, level_, "xid_1"))
		{
			return false;
		}
		// The result is ignored.
		xid_1_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// ',' <<string>> (',' <<number>>)?
	private static boolean xid_1_0(PsiBuilder builder_, int level_)
	{
		// A comma, a string, and an optional ", number".
		if (!recursion_guard_(builder_, level_, "xid_1_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers this part.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The comma.
		result_ = consumeToken(builder_, MYSQL_COMMA);
		// The second part must be a string; for "'g', 5" this fails, and the rollback leaves the
		// comma after 'g'.
		result_ = result_ && parseString(builder_, level_ + 1);
		// The optional third part.
		result_ = result_ && xid_1_0_2(builder_, level_ + 1);
		if (!result_)
		{
			// Undone on failure.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the part.
		return result_;
	}

	// (',' <<number>>)?
	private static boolean xid_1_0_2(PsiBuilder builder_, int level_)
	{
		// A wrapper making the third part optional.
		if (!recursion_guard_(builder_, level_, "xid_1_0_2"))
		{
			return false;
		}
		// The result is ignored.
		xid_1_0_2_0(builder_, level_ + 1);
		// Returns true whenever the guard allows it.
		return true;
	}

	// ',' <<number>>
	private static boolean xid_1_0_2_0(PsiBuilder builder_, int level_)
	{
		// A comma and a number.
		if (!recursion_guard_(builder_, level_, "xid_1_0_2_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the pair.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The comma.
		result_ = consumeToken(builder_, MYSQL_COMMA);
		// The third part must be a number.
		result_ = result_ && parseNumber(builder_, level_ + 1);
		if (!result_)
		{
			// "'g', 'b', 'x'" rolls back the second comma here.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns the success of the pair.
		return result_;
	}

	/* ********************************************************** */
	// '0' | '1'
	static boolean zero_one(PsiBuilder builder_, int level_)
	{
		// A literal 0 or 1, used for boolean options and the known system variables.
		if (!recursion_guard_(builder_, level_, "zero_one"))
		{
			return false;
		}
		// Passes the choice through.
		return zero_one_0(builder_, level_ + 1);
	}

	// '0' | '1'
	private static boolean zero_one_0(PsiBuilder builder_, int level_)
	{
		// Matches the literal texts "0" and "1" through consumeToken, so other values such as 2 or
		// ON fail.
		if (!recursion_guard_(builder_, level_, "zero_one_0"))
		{
			return false;
		}
		boolean result_ = false;
		// The marker covers the chosen literal.
		com.intellij.lang.PsiBuilder.Marker marker_ = builder_.mark();
		// The text "0" first.
		result_ = consumeToken(builder_, "0");
		if (!result_)
		{
			// The text "1" as the alternative.
			result_ = consumeToken(builder_, "1");
		}
		if (!result_)
		{
			// Neither literal is present, so the caller's enclosing triple is rolled back.
			marker_.rollbackTo();
		}
		else
		{
			marker_.drop();
		}
		// Returns whether a 0 or 1 was read.
		return result_;
	}
}
