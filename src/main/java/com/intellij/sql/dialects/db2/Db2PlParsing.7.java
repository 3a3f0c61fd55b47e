package com.intellij.sql.dialects.db2;
import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.SqlGeneratedParserUtil;
import com.intellij.sql.psi.SqlCompositeElementTypes;

/**
 * Parsing rules for Db2 function options. Every rule takes the builder and a nesting depth and
 * returns true only when it matched. A rule that fails leaves the builder at the position it
 * started from, so callers can try the next alternative from the same token.
 */
@SuppressWarnings({"unchecked", "SimplifiableIfStatement", "UnusedAssignment"})
public class Db2PlParsing {

  private static boolean function_option_9(PsiBuilder builder_, int level_) {
    // The depth guard makes the rule fail without consuming anything when nesting is too deep.
    // Every nested call passes level_ + 1 so that the guard sees the real depth.
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_NO);
    result_ = result_ && function_option_9_1(builder_, level_ + 1);
    if (!result_) {
      // Rolling back undoes tokens already consumed, such as a NO not followed by a valid option,
      // so a later alternative sees the original input.
      marker_.rollbackTo();
    } else {
      // On the ALLOW PARALLEL path, if EXECUTE ON ALL is present but RESULT TABLE DISTRIBUTED is
      // not, the inner marker rewinds to just before EXECUTE. ALLOW PARALLEL still succeeds, and
      // EXECUTE is left for the caller.
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1")) return false;
    // This wrapper adds one nesting level and passes the inner choice's result through unchanged.
    return function_option_9_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_9_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This is an ordered choice where the first match wins. Each alternative starts with a
    // different token, so reordering them would not change which one matches.
    result_ = function_option_9_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCRATCHPAD);
    if (!result_) result_ = function_option_9_1_0_3(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DBINFO);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // Every listed token must match in sequence. A partial match such as EXTERNAL alone is undone
    // by the rollback below.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_EXTERNAL, Db2Types.DB2_ACTION);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_9_1_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_9_1_0_3")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FINAL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_10(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_10")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_CARDINALITY);
    // CARDINALITY requires a number after it. Without one, the whole option rolls back and
    // CARDINALITY itself stays unconsumed.
    result_ = result_ && SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PARAMETER);
    result_ = result_ && function_option_11_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1")) return false;
    return function_option_11_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_11_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = function_option_11_1_0_0(builder_, level_ + 1);
    // The alternative delegated to Db2DdlParsing is tried only after PARAMETER STYLE fails to
    // match at this position.
    if (!result_) result_ = Db2DdlParsing.ccsid_table_option(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_STYLE);
    result_ = result_ && function_option_11_1_0_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_11_1_0_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0_1")) return false;
    return function_option_11_1_0_0_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_11_1_0_0_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_11_1_0_0_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // After STYLE, exactly one of DB2GENERAL, JAVA or SQL must follow. Otherwise STYLE is rolled
    // back as well.
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_DB2GENERAL);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_JAVA);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SQL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_FENCED);
    // The thread-safety qualifier is optional, so a bare FENCED is accepted.
    result_ = result_ && function_option_12_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1")) return false;
    // The result of the qualifier is ignored on purpose. FENCED succeeds whether or not THREADSAFE
    // or NOT THREADSAFE follows.
    function_option_12_1_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_12_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_THREADSAFE);
    if (!result_) result_ = function_option_12_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_12_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_12_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // NOT must be followed by THREADSAFE. A lone NOT is rolled back and left for the caller.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_NOT, Db2Types.DB2_THREADSAFE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_14(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_14")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_CONTAINS, Db2Types.DB2_SQL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_15(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // MODIFIES or READS must come first and then SQL DATA, as in "READS SQL DATA". CONTAINS SQL is
    // handled by a separate rule.
    result_ = function_option_15_0(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SQL, Db2Types.DB2_DATA);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_15_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15_0")) return false;
    return function_option_15_0_0(builder_, level_ + 1);
  }

  private static boolean function_option_15_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_15_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_MODIFIES);
    if (!result_) result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_READS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_16(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_16")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SCRATCHPAD);
    result_ = result_ && function_option_16_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_16_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_16_1")) return false;
    // The number after SCRATCHPAD is optional, so both "SCRATCHPAD" and "SCRATCHPAD 100" succeed.
    // A missing number is not an error.
    SqlGeneratedParserUtil.parseNumber(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_17(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_17")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // This matches the same two-token sequence as the FINAL CALL alternative after NO, but here
    // without the NO prefix.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_FINAL, Db2Types.DB2_CALL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_18(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_18")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DISALLOW, Db2Types.DB2_PARALLEL);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // ALLOW PARALLEL must match in full before the optional clause is tried.
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ALLOW, Db2Types.DB2_PARALLEL);
    result_ = result_ && function_option_19_2(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19_2(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2")) return false;
    // The whole EXECUTE ON ALL clause is optional, so its result is ignored and this step always
    // succeeds. For example, "ALLOW PARALLEL" alone parses.
    function_option_19_2_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_19_2_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_EXECUTE, Db2Types.DB2_ON, Db2Types.DB2_ALL);
    result_ = result_ && function_option_19_2_0_3(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_RESULT, Db2Types.DB2_TABLE, Db2Types.DB2_DISTRIBUTED);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_19_2_0_3(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0_3")) return false;
    // DATABASE PARTITIONS is optional in the middle of the clause. "EXECUTE ON ALL RESULT TABLE
    // DISTRIBUTED" and "EXECUTE ON ALL DATABASE PARTITIONS RESULT TABLE DISTRIBUTED" are both
    // accepted.
    function_option_19_2_0_3_0(builder_, level_ + 1);
    return true;
  }

  private static boolean function_option_19_2_0_3_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_19_2_0_3_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_DATABASE, Db2Types.DB2_PARTITIONS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_21(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_21")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_TRANSFORM, Db2Types.DB2_GROUP);
    // The reference after TRANSFORM GROUP is parsed with the transform reference element type. If
    // it fails, TRANSFORM GROUP is rolled back too.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1,
                                                               Db2ElementTypes.Extra.DB2_TRANSFORM_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_INHERIT);
    result_ = result_ && function_option_22_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1")) return false;
    return function_option_22_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_22_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // INHERIT takes either SPECIAL REGISTERS or the ISOLATION LEVEL form, tried in that order.
    // Their first tokens differ, so at most one can match.
    result_ = function_option_22_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = function_option_22_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_SPECIAL, Db2Types.DB2_REGISTERS);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_22_1_0_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_22_1_0_1")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_ISOLATION, Db2Types.DB2_LEVEL);
    // The part between ISOLATION LEVEL and LOCK REQUEST is parsed by Db2DdlParsing.with_without.
    // All three parts must succeed, or the whole form rewinds to ISOLATION.
    result_ = result_ && Db2DdlParsing.with_without(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeTokens(builder_, 0, Db2Types.DB2_LOCK, Db2Types.DB2_REQUEST);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_23(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_23")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_PREDICATES);
    // All four parts are required in order. A missing right parenthesis rolls back the predicate
    // specification and PREDICATES as well, so nothing partial stays in the tree.
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_LEFT_PAREN);
    result_ = result_ && predicate_specification(builder_, level_ + 1);
    result_ = result_ && SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_RIGHT_PAREN);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SOURCE);
    result_ = result_ && function_option_24_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24_1(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1")) return false;
    return function_option_24_1_0(builder_, level_ + 1);
  }

  private static boolean function_option_24_1_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    // SOURCE must be followed by either SPECIFIC with a function reference, or the form in
    // function_option_24_1_0_1. Otherwise SOURCE is rolled back.
    result_ = function_option_24_1_0_0(builder_, level_ + 1);
    if (!result_) result_ = function_option_24_1_0_1(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

  private static boolean function_option_24_1_0_0(PsiBuilder builder_, int level_) {
    if (!SqlGeneratedParserUtil.recursion_guard_(builder_, level_, "function_option_24_1_0_0")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = SqlGeneratedParserUtil.consumeToken(builder_, Db2Types.DB2_SPECIFIC);
    // The name after SPECIFIC is parsed as a function reference. A missing or unparsable name
    // makes SPECIFIC fail, so the next alternative is tried.
    result_ = result_ && SqlGeneratedParserUtil.parseReference(builder_, level_ + 1,
                                                               SqlCompositeElementTypes.SQL_FUNCTION_REFERENCE);
    if (!result_) {
      marker_.rollbackTo();
    } else {
      marker_.drop();
    }
    return result_;
  }

}
