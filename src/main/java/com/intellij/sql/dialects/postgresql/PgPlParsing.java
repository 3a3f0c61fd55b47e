/*
 * Parses PL/pgSQL function bodies. pl_statement tries the PL/pgSQL forms in order and falls back
 * to PgGeneratedParser.statement. Blocks, IF and loops hold statement_list, which calls
 * pl_statement again, so nesting works by recursion with level_ raised at each step.
 * statement_list stops before END, ELSE, ELSIF, EXCEPTION, WHEN or end of input, leaving those
 * tokens for the enclosing rule. Declared types first try tbl.col%TYPE or tbl%ROWTYPE, then
 * PgDdlParsing.type_element.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.postgresql.PgTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * PL/pgSQL: the statements of a function body (blocks, IF, loops, RAISE, PERFORM, assignments and
 * the SQL statements), and the declared types (also tbl.col%TYPE and tbl%ROWTYPE).
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class PgPlParsing {

  // pl_block | if_statement | loop_statement | raise_statement | perform_statement | return_statement | assignment | <<statement>>
  public static boolean pl_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "pl_statement")) return false;
    boolean result_ = false;
    // The keyword-led forms come first. Assignment is tried just before the generic statement: it
    // commits only after its operator, so text that is not of the form x := ... is rewound and
    // handed on.
    result_ = pl_block(builder_, level_ + 1);
    if (!result_) result_ = if_statement(builder_, level_ + 1);
    if (!result_) result_ = loop_statement(builder_, level_ + 1);
    if (!result_) result_ = raise_statement(builder_, level_ + 1);
    if (!result_) result_ = perform_statement(builder_, level_ + 1);
    if (!result_) result_ = SqlGeneratedParser.return_statement(builder_, level_ + 1);
    if (!result_) result_ = assignment(builder_, level_ + 1);
    if (!result_) result_ = PgGeneratedParser.statement(builder_, level_ + 1);
    return result_;
  }

  // [DECLARE declaration*] BEGIN statement_list [EXCEPTION (WHEN <<expr>> THEN statement_list)*] END
  static boolean pl_block(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "pl_block")) return false;
    // A block may start with DECLARE or BEGIN. Anything else returns false before a marker is
    // made.
    if (!nextTokenIs(builder_, SQL_DECLARE) && !nextTokenIs(builder_, SQL_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // After DECLARE, declarations are read until one fails. declaration refuses BEGIN, which ends
    // the loop there.
    if (consumeToken(builder_, SQL_DECLARE)) {
      while (declaration(builder_, level_ + 1)) ;
    }
    result_ = consumeToken(builder_, SQL_BEGIN);
    // pin = 2: BEGIN commits the block. If DECLARE was read but BEGIN is absent, the rollback
    // gives back DECLARE and its declarations, and the method returns false.
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, statement_list(builder_, level_ + 1)) && result_;
    // Each handler is WHEN condition THEN statements. Handlers are read while the previous one
    // parsed, and each handler's list stops at the next WHEN.
    if (pinned_ && consumeToken(builder_, PG_EXCEPTION)) {
      while (result_ && consumeToken(builder_, PG_WHEN)) {
        result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
        result_ = result_ && report_error_(builder_, consumeToken(builder_, PG_THEN));
        result_ = result_ && statement_list(builder_, level_ + 1);
      }
    }
    // Once pinned, END is tried even after an earlier part failed.
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, PG_END)) && result_;
    if (result_ || pinned_) marker_.done(SQL_BLOCK_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // variable_ref [CONSTANT] type_element_ext_inner [NOT NULL] [(DEFAULT | ':=' | '=') <<expr>>] ';'
  static boolean declaration(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "declaration")) return false;
    // Returning false on BEGIN, with no marker taken, is what ends the declaration loop in
    // pl_block.
    if (nextTokenIs(builder_, SQL_BEGIN)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE);
    // pin = 1: a variable name commits the declaration. A name with a broken type still yields a
    // definition node and a true result.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, (consumeToken(builder_, PG_CONSTANT) || true)) && result_;
    result_ = pinned_ && report_error_(builder_, type_element_ext_inner(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, (consumeTokens(builder_, 0, PG_NOT, PG_NULL) || true)) && result_;
    // A default value may follow DEFAULT, := or =, as in total int := 0;.
    if (result_ && (consumeToken(builder_, PG_DEFAULT) || consumeToken(builder_, SQL_OP_ASSIGN) || consumeToken(builder_, SQL_OP_EQ))) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    // The node is closed before the ';' is consumed, so the semicolon lies outside the variable
    // definition node.
    if (result_ || pinned_) marker_.done(SQL_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, SQL_SEMICOLON)) && result_;
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // ((pl_statement | <<bad_statement>>) ';')*   up to END, ELSE, ELSIF, EXCEPTION or WHEN
  static boolean statement_list(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "statement_list")) return false;
    int offset_ = builder_.getCurrentOffset();
    // The stop tokens are checked before each statement, and a null token type means end of input.
    // An empty list is valid because the method always returns true.
    while (!isListEnd(builder_.getTokenType())) {
      // Text that is no valid statement goes to the bad-statement hook. The list ends only when
      // both fail.
      if (!pl_statement(builder_, level_ + 1) && !parseBadStatement(builder_, level_ + 1)) break;
      // Every statement must be followed by ';'. Without one, the list ends at that point.
      if (!report_error_(builder_, consumeToken(builder_, SQL_SEMICOLON))) break;
      int next_offset_ = builder_.getCurrentOffset();
      // If a whole round consumed nothing, the guard reports it and the loop stops instead of
      // spinning.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "statement_list");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  private static boolean isListEnd(IElementType type) {
    // WHEN stops a handler's list at the next handler, and ELSE and ELSIF stop an IF branch.
    return type == null || type == PG_END || type == PG_ELSE || type == PG_ELSIF || type == PG_EXCEPTION || type == PG_WHEN;
  }

  // IF <<expr>> THEN statement_list (ELSIF <<expr>> THEN statement_list)* [ELSE statement_list] END IF
  static boolean if_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "if_statement")) return false;
    if (!nextTokenIs(builder_, SQL_IF)) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, SQL_IF);
    // pin = 1: IF commits the statement.
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, PG_THEN)) && result_;
    result_ = pinned_ && report_error_(builder_, statement_list(builder_, level_ + 1)) && result_;
    // ELSIF branches are read only while the preceding part parsed.
    while (result_ && consumeToken(builder_, PG_ELSIF)) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
      result_ = result_ && report_error_(builder_, consumeToken(builder_, PG_THEN));
      result_ = result_ && report_error_(builder_, statement_list(builder_, level_ + 1));
    }
    // The ELSE list cannot fail, since statement_list always returns true.
    if (result_ && consumeToken(builder_, PG_ELSE)) result_ = statement_list(builder_, level_ + 1);
    // END IF is a two-token sequence. After the pin it is tried even if an earlier part failed.
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, PG_END, SQL_IF)) && result_;
    if (result_ || pinned_) marker_.done(PG_IF_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // [WHILE <<expr>> | FOR variable_ref IN (<<query>> | <<expr>> '..' <<expr>>)] LOOP statement_list END LOOP
  static boolean loop_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement")) return false;
    if (!nextTokenIs(builder_, PG_LOOP) && !nextTokenIs(builder_, PG_WHILE) && !nextTokenIs(builder_, PG_FOR)) return false;
    boolean result_ = true;
    // Both flags start true because the entry check guarantees LOOP, WHILE or FOR. The statement
    // is therefore always closed as a loop node and returns true, whatever parts fail.
    boolean pinned_ = true;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    // WHILE adds a condition, and FOR adds a variable, IN and a range. A bare LOOP skips both
    // branches.
    if (consumeToken(builder_, PG_WHILE)) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    else if (consumeToken(builder_, PG_FOR)) {
      result_ = report_error_(builder_, parseReference(builder_, level_ + 1, SQL_VARIABLE_REFERENCE));
      result_ = result_ && report_error_(builder_, consumeToken(builder_, PG_IN));
      result_ = result_ && report_error_(builder_, loop_statement_range(builder_, level_ + 1));
    }
    // Once a part fails, the later parts are skipped, because result_ comes first in each &&.
    result_ = result_ && report_error_(builder_, consumeToken(builder_, PG_LOOP));
    result_ = result_ && report_error_(builder_, statement_list(builder_, level_ + 1));
    result_ = result_ && report_error_(builder_, consumeTokens(builder_, -1, PG_END, PG_LOOP));
    marker_.done(PG_LOOP_STATEMENT);
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return true;
  }

  private static boolean loop_statement_range(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "loop_statement_range")) return false;
    // A query after IN is recognised by SELECT or WITH. Otherwise a range is read, so FOR i IN
    // 1..10 reads 1, '..' and 10.
    if (nextTokenIs(builder_, PG_SELECT) || nextTokenIs(builder_, PG_WITH)) return parseQueryExpression(builder_, level_ + 1);
    boolean result_ = parseSimpleExpression(builder_, level_ + 1, 0);
    result_ = result_ && consumeToken(builder_, SQL_DOUBLE_PERIOD);
    return result_ && parseSimpleExpression(builder_, level_ + 1, 0);
  }

  // RAISE [level] [<<string>> (',' <<expr>>)*]
  static boolean raise_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "raise_statement")) return false;
    if (!nextTokenIs(builder_, PG_RAISE)) return false;
    Marker marker_ = builder_.mark();
    // RAISE is consumed without a check because the test above guarantees it.
    consumeToken(builder_, PG_RAISE);
    // The level is the EXCEPTION keyword or an identifier such as NOTICE, and it is optional.
    if (!consumeToken(builder_, PG_EXCEPTION)) consumeIdentifier(builder_, level_ + 1);
    // Arguments are read only after a format string. A comma without an expression ends them.
    if (parseString(builder_, level_ + 1)) {
      while (consumeToken(builder_, SQL_COMMA)) {
        if (!report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0))) break;
      }
    }
    // The statement is always closed as a raise node and returns true, so nothing after RAISE is
    // required.
    marker_.done(PG_RAISE_STATEMENT);
    return true;
  }

  // PERFORM <<expr>> (',' <<expr>>)* [table_expression]
  static boolean perform_statement(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "perform_statement")) return false;
    if (!nextTokenIs(builder_, PG_PERFORM)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    consumeToken(builder_, PG_PERFORM);
    // At least one expression must follow PERFORM. More follow commas while each one parses.
    result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    while (result_ && consumeToken(builder_, SQL_COMMA)) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    }
    // The common table expression is tried only when all expressions parsed, and its result does
    // not affect the return.
    if (result_) SqlGeneratedParser.table_expression(builder_, level_ + 1);
    marker_.done(PG_PERFORM_STATEMENT);
    return true;
  }

  // <<lvalue>> (':=' | '=') <<expr>>
  static boolean assignment(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "assignment")) return false;
    boolean result_ = false;
    boolean pinned_ = false;
    Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseLValue(builder_, level_ + 1);
    result_ = result_ && (consumeToken(builder_, SQL_OP_ASSIGN) || consumeToken(builder_, SQL_OP_EQ));
    // pin = 2: the assignment commits only after a target and := or =. For x := y + 1 the pin
    // falls after :=, while a target without an operator rolls back so pl_statement can try the
    // generic statement.
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    if (result_ || pinned_) marker_.done(SQL_SET_ASSIGNMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // column_ref '%' (TYPE | ROWTYPE) | <<type>>
  public static boolean type_element_ext_inner(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_element_ext_inner")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = parseReference(builder_, level_ + 1, SQL_COLUMN_REFERENCE);
    result_ = result_ && consumeToken(builder_, SQL_OP_MODULO);
    // Tries a column-derived type first: a reference, then '%' (lexed as the modulo operator),
    // then TYPE or ROWTYPE, as in emp.salary%TYPE or emp%ROWTYPE.
    result_ = result_ && (consumeToken(builder_, PG_TYPE) || consumeToken(builder_, PG_ROWTYPE));
    if (result_) {
      marker_.done(SQL_TYPE_ELEMENT);
      return true;
    }
    // On any mismatch the rollback rewinds the reference and '%'. The type grammar with array
    // suffixes then parses from the same token.
    marker_.rollbackTo();
    return PgDdlParsing.type_element(builder_, level_ + 1);
  }
}
