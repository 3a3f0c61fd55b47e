/*
 * Parses MySQL DDL and stored-routine syntax on top of the common grammar, deferring to
 * SqlGeneratedParser and the SqlGeneratedParserUtil helpers wherever MySQL adds nothing. CREATE
 * PROCEDURE and CREATE FUNCTION share routine_tail, whose BEGIN ... END body is a
 * compound_statement. Its items may be DECLAREs, nested blocks, IF and WHILE, and each of these
 * reads its own body through compound_items, which stops at END, ELSE or ELSEIF. CREATE TABLE
 * reads columns, keys and table options, and type_element tries MySQL type names with sizes and
 * attributes before the common rule. Pinned rules build their node even when later parts fail,
 * reporting the gaps instead of backtracking.
 */
package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * MySQL tables (column attributes, KEY / INDEX definitions, table options), routines (CREATE
 * PROCEDURE / FUNCTION with a BEGIN ... END body, DECLAREd local variables, IF and WHILE) and data
 * types with their attributes, character sets and collations.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlDdlParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlDdlParsing");

  // type_element_0 tries these against the next token in order and stops at the first match; each
  // entry is a single word, so DOUBLE PRECISION is read as DOUBLE here and PRECISION by a later
  // step, while ENUM and SET are handled separately because they take a list of strings.
  private static final IElementType[] TYPE_NAMES_ = {
    MYSQL_BIT, MYSQL_TINYINT, MYSQL_SMALLINT, MYSQL_MEDIUMINT, MYSQL_INT, MYSQL_INTEGER, MYSQL_BIGINT, MYSQL_REAL,
    MYSQL_DOUBLE, MYSQL_FLOAT, MYSQL_DECIMAL, MYSQL_DEC, MYSQL_NUMERIC, MYSQL_BOOL, MYSQL_BOOLEAN, MYSQL_DATE,
    MYSQL_TIME, MYSQL_TIMESTAMP, MYSQL_DATETIME, MYSQL_YEAR, MYSQL_CHAR, MYSQL_CHARACTER, MYSQL_VARCHAR,
    MYSQL_BINARY, MYSQL_VARBINARY, MYSQL_TINYBLOB, MYSQL_BLOB, MYSQL_MEDIUMBLOB, MYSQL_LONGBLOB, MYSQL_TINYTEXT,
    MYSQL_TEXT, MYSQL_MEDIUMTEXT, MYSQL_LONGTEXT};

  /* ********************************************************** */
  // CREATE PROCEDURE procedure_ref parameter_list routine_characteristic* routine_body {pin=2}
  public static boolean create_procedure_statement(PsiBuilder builder_, int level_) {
    // Before the pin only CREATE PROCEDURE is at stake, and a mismatch rolls the marker back so
    // other CREATE rules can try. After the pin each step is written pinned_ &&
    // report_error_(step) && result_, so a step still runs when an earlier one failed, and the
    // statement node is always completed.
    if (!recursion_guard_(builder_, level_, "create_procedure_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CREATE)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, MYSQL_CREATE, MYSQL_PROCEDURE);
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_PROCEDURE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.parameter_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, routine_tail(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_PROCEDURE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // CREATE FUNCTION function_ref parameter_list returns_clause routine_characteristic* routine_body {pin=2}
  public static boolean create_function_statement(PsiBuilder builder_, int level_) {
    // Same scheme as create_procedure_statement, with returns_clause required between the
    // parameter list and routine_tail; e.g. CREATE FUNCTION f(x INT) RETURNS INT DETERMINISTIC
    // BEGIN RETURN x + 1; END reads f, (x INT) and RETURNS INT, then takes DETERMINISTIC as a
    // characteristic and the BEGIN block as the body.
    if (!recursion_guard_(builder_, level_, "create_function_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CREATE)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeTokens(builder_, 2, MYSQL_CREATE, MYSQL_FUNCTION);
    pinned_ = result_; // pin = 2
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_FUNCTION_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.parameter_list(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, SqlGeneratedParser.returns_clause(builder_, level_ + 1)) && result_;
    result_ = pinned_ && report_error_(builder_, routine_tail(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_FUNCTION_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // routine_characteristic* (compound_statement | <<stmt>>)
  private static boolean routine_tail(PsiBuilder builder_, int level_) {
    // Characteristics are consumed greedily first; the body is then a BEGIN ... END block when
    // compound_statement accepts it, and otherwise any single statement that parseStatement
    // accepts.
    if (!recursion_guard_(builder_, level_, "routine_tail")) return false;
    while (routine_characteristic(builder_, level_ + 1)) ;
    return compound_statement(builder_, level_ + 1) || parseStatement(builder_, level_ + 1);
  }

  /* ********************************************************** */
  // COMMENT string | LANGUAGE SQL | NOT? DETERMINISTIC | CONTAINS SQL | NO SQL | READS SQL DATA
  //   | MODIFIES SQL DATA | SQL SECURITY (DEFINER | INVOKER)
  static boolean routine_characteristic(PsiBuilder builder_, int level_) {
    // Each call reads at most one characteristic, and routine_tail loops over it. COMMENT goes
    // first because it alone takes an operand; if no string follows, that is reported, yet the ||
    // true still counts the characteristic as read. DEFINER and INVOKER are tried as two complete
    // SQL SECURITY sequences.
    if (!recursion_guard_(builder_, level_, "routine_characteristic")) return false;
    if (consumeToken(builder_, MYSQL_COMMENT)) return report_error_(builder_, parseString(builder_, level_ + 1)) || true;
    return consumeTokens(builder_, 0, MYSQL_LANGUAGE, MYSQL_SQL) || consumeToken(builder_, MYSQL_DETERMINISTIC) ||
           consumeTokens(builder_, 0, MYSQL_NOT, MYSQL_DETERMINISTIC) || consumeTokens(builder_, 0, MYSQL_CONTAINS, MYSQL_SQL) ||
           consumeTokens(builder_, 0, MYSQL_NO, MYSQL_SQL) || consumeTokens(builder_, 0, MYSQL_READS, MYSQL_SQL, MYSQL_DATA) ||
           consumeTokens(builder_, 0, MYSQL_MODIFIES, MYSQL_SQL, MYSQL_DATA) ||
           consumeTokens(builder_, 0, MYSQL_SQL, MYSQL_SECURITY, MYSQL_DEFINER) ||
           consumeTokens(builder_, 0, MYSQL_SQL, MYSQL_SECURITY, MYSQL_INVOKER);
  }

  /* ********************************************************** */
  // BEGIN compound_item* END {pin=1}
  public static boolean compound_statement(PsiBuilder builder_, int level_) {
    // A block with no items, BEGIN END, is accepted because compound_items allows zero items; if
    // END does not follow, that is reported, but since the rule is pinned on BEGIN the
    // SQL_BLOCK_STATEMENT node is still built.
    if (!recursion_guard_(builder_, level_, "compound_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_BEGIN)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_BEGIN);
    pinned_ = result_; // pin = 1
    compound_items(builder_, level_ + 1);
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_END)) && result_;
    if (result_ || pinned_) marker_.done(SQL_BLOCK_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // (declare_statement | compound_statement | if_statement | while_statement | return_statement | <<stmt>>
  //   | <<bad_statement>>) ';'?
  private static boolean compound_item(PsiBuilder builder_, int level_) {
    // MySQL's own forms are tried before the common parseStatement, and parseBadStatement comes
    // last, after every other choice has failed. The semicolon is optional and is consumed only
    // after an item was read.
    if (!recursion_guard_(builder_, level_, "compound_item")) return false;
    boolean result_ = declare_statement(builder_, level_ + 1) || compound_statement(builder_, level_ + 1) ||
                      if_statement(builder_, level_ + 1) || while_statement(builder_, level_ + 1) ||
                      SqlGeneratedParser.return_statement(builder_, level_ + 1) || parseStatement(builder_, level_ + 1) ||
                      parseBadStatement(builder_, level_ + 1);
    if (result_) consumeToken(builder_, SQL_SEMICOLON);
    return result_;
  }

  /* ********************************************************** */
  // DECLARE variable_name (COMMA variable_name)* <<type>> [DEFAULT <<expr>>] {pin=1}
  // (local variables are plain names, not @variables)
  public static boolean declare_statement(PsiBuilder builder_, int level_) {
    // Example: DECLARE a, b INT DEFAULT 0 reads a, then ', b' in the loop, then INT through
    // parseDataType and 0 as the default; each name is wrapped by variable_name, and the whole
    // statement becomes SQL_VARIABLE_DEFINITION.
    if (!recursion_guard_(builder_, level_, "declare_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_DECLARE)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_DECLARE);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, variable_name(builder_, level_ + 1)) && result_;
    while (result_ && consumeToken(builder_, MYSQL_COMMA)) result_ = report_error_(builder_, variable_name(builder_, level_ + 1));
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    if (result_ && consumeToken(builder_, MYSQL_DEFAULT)) result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0));
    if (result_ || pinned_) marker_.done(SQL_VARIABLE_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // identifier, as a variable reference
  private static boolean variable_name(PsiBuilder builder_, int level_) {
    // On failure the marker is rolled back, so no empty reference node is left behind.
    if (!recursion_guard_(builder_, level_, "variable_name")) return false;
    PsiBuilder.Marker marker_ = builder_.mark();
    boolean result_ = parseIdentifier(builder_, level_ + 1);
    if (result_) marker_.done(SQL_VARIABLE_REFERENCE);
    else marker_.rollbackTo();
    return result_;
  }

  /* ********************************************************** */
  // CREATE TEMPORARY? TABLE (IF NOT EXISTS)? table_ref (LIKE table_ref | table_element_list table_option* [AS? <<query>>] | AS? <<query>>) {pin=3}
  public static boolean create_table_statement(PsiBuilder builder_, int level_) {
    // The pin is the third element, so CREATE, the optional TEMPORARY and TABLE must all match
    // before the rule commits; e.g. CREATE TEMPORARY TABLE IF NOT EXISTS t (id INT) pins at TABLE,
    // takes IF NOT EXISTS and the reference t, and hands (id INT) to create_table_statement_5.
    if (!recursion_guard_(builder_, level_, "create_table_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_CREATE)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_CREATE);
    // TEMPORARY is optional but still counts as an element for the pin position.
    result_ = result_ && (consumeToken(builder_, MYSQL_TEMPORARY) || true);
    result_ = result_ && consumeToken(builder_, MYSQL_TABLE);
    pinned_ = result_; // pin = 3
    result_ = pinned_ && (consumeTokens(builder_, 0, MYSQL_IF, MYSQL_NOT, MYSQL_EXISTS) || true) && result_;
    result_ = pinned_ && report_error_(builder_, parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE)) && result_;
    result_ = pinned_ && report_error_(builder_, create_table_statement_5(builder_, level_ + 1)) && result_;
    if (result_ || pinned_) marker_.done(SQL_CREATE_TABLE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // LIKE table_ref | table_element_list table_option* [AS? <<query>>] | AS? <<query>>
  private static boolean create_table_statement_5(PsiBuilder builder_, int level_) {
    // The three shapes are told apart by their first token: LIKE is followed by a table reference,
    // '(' starts an element list, and anything else must be a query with an optional AS, as in
    // CREATE TABLE t AS SELECT ... or CREATE TABLE t SELECT ....
    if (!recursion_guard_(builder_, level_, "create_table_statement_5")) return false;
    if (consumeToken(builder_, MYSQL_LIKE)) return parseReference(builder_, level_ + 1, SQL_TABLE_REFERENCE);
    if (table_element_list(builder_, level_ + 1)) {
      while (table_option(builder_, level_ + 1)) ;
      // A query after the element list and options is parsed only when AS was just consumed or
      // SELECT is next; its errors are reported, but the branch returns true either way.
      if (consumeToken(builder_, SQL_AS) || nextTokenIs(builder_, SQL_SELECT)) report_error_(builder_, parseQueryExpression(builder_, level_ + 1));
      return true;
    }
    consumeToken(builder_, SQL_AS);
    return parseQueryExpression(builder_, level_ + 1);
  }

  // '(' table_element (',' table_element)* ')' {pin=1}
  private static boolean table_element_list(PsiBuilder builder_, int level_) {
    // Once '(' is seen the list commits: it always returns true, reporting an element or ')' that
    // fails to parse as an error, so create_table_statement_5 never falls through to its query
    // branch after a parenthesis.
    if (!recursion_guard_(builder_, level_, "table_element_list")) return false;
    if (!nextTokenIs(builder_, MYSQL_LEFT_PAREN)) return false;
    PsiBuilder.Marker marker_ = builder_.mark();
    boolean result_ = consumeToken(builder_, MYSQL_LEFT_PAREN);
    result_ = report_error_(builder_, table_element(builder_, level_ + 1));
    while (result_ && consumeToken(builder_, MYSQL_COMMA)) result_ = report_error_(builder_, table_element(builder_, level_ + 1));
    report_error_(builder_, consumeToken(builder_, MYSQL_RIGHT_PAREN));
    // the columns stay children of the statement, as in the common grammar
    marker_.drop();
    return true;
  }

  // index_definition | table_constraint | column_definition
  private static boolean table_element(PsiBuilder builder_, int level_) {
    // Order matters: column_definition comes last because it starts with any column name, so the
    // key and constraint forms get the first claim on their leading words.
    if (!recursion_guard_(builder_, level_, "table_element")) return false;
    return index_definition(builder_, level_ + 1) || SqlGeneratedParser.table_constraint(builder_, level_ + 1) ||
           column_definition(builder_, level_ + 1);
  }

  // (KEY | INDEX) index_ref? table_columns_list | (UNIQUE | FULLTEXT | SPATIAL) (KEY | INDEX)? index_ref? table_columns_list
  private static boolean index_definition(PsiBuilder builder_, int level_) {
    // Examples: UNIQUE KEY uk (a) gives SQL_UNIQUE_KEY_DEFINITION; INDEX (a, b) skips the name
    // because '(' is next and gives MYSQL_INDEX_DEFINITION, as does FULLTEXT ft (body); PRIMARY
    // KEY (a) matches none of the leading words, rolls back and is left to table_constraint.
    if (!recursion_guard_(builder_, level_, "index_definition")) return false;
    PsiBuilder.Marker marker_ = builder_.mark();
    boolean unique_ = consumeToken(builder_, MYSQL_UNIQUE);
    boolean result_ = unique_ || consumeToken(builder_, MYSQL_FULLTEXT) || consumeToken(builder_, MYSQL_SPATIAL);
    // The KEY/INDEX consumption sits left of || so that it runs even after UNIQUE, FULLTEXT or
    // SPATIAL matched, which lets both UNIQUE (a) and UNIQUE KEY (a) parse.
    result_ = (consumeToken(builder_, MYSQL_KEY) || consumeToken(builder_, MYSQL_INDEX)) || result_;
    result_ = result_ && (nextTokenIs(builder_, MYSQL_LEFT_PAREN) || parseReference(builder_, level_ + 1, SQL_INDEX_REFERENCE));
    result_ = result_ && SqlGeneratedParser.table_columns_list(builder_, level_ + 1);
    if (result_) marker_.done(unique_ ? SQL_UNIQUE_KEY_DEFINITION : MYSQL_INDEX_DEFINITION);
    else marker_.rollbackTo();
    return result_;
  }

  // column_short_ref <<type>> column_attribute*
  private static boolean column_definition(PsiBuilder builder_, int level_) {
    // The rule is pinned once the column name is read; a type that fails to parse is reported and
    // stops the attribute loop, but the SQL_COLUMN_DEFINITION node is still built.
    if (!recursion_guard_(builder_, level_, "column_definition")) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = parseReference(builder_, level_ + 1, SQL_COLUMN_SHORT_REFERENCE);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseDataType(builder_, level_ + 1)) && result_;
    while (result_ && column_attribute(builder_, level_ + 1)) ;
    if (result_ || pinned_) marker_.done(SQL_COLUMN_DEFINITION);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // NOT? NULL | DEFAULT <<expr>> | AUTO_INCREMENT | PRIMARY? KEY | UNIQUE KEY? | COMMENT string | ON UPDATE <<expr>>
  //   | references_clause | collate_clause
  private static boolean column_attribute(PsiBuilder builder_, int level_) {
    // Reads one attribute per call, and column_definition loops until none matches; e.g. id INT
    // NOT NULL AUTO_INCREMENT PRIMARY KEY takes NOT NULL, AUTO_INCREMENT and PRIMARY KEY in three
    // calls.
    if (!recursion_guard_(builder_, level_, "column_attribute")) return false;
    // PRIMARY KEY is tried before a bare KEY, and since && binds tighter than ||, UNIQUE followed
    // by an optional KEY forms a single alternative.
    if (consumeToken(builder_, MYSQL_NULL) || consumeTokens(builder_, 0, MYSQL_NOT, MYSQL_NULL) ||
        consumeToken(builder_, MYSQL_AUTO_INCREMENT) || consumeTokens(builder_, 0, MYSQL_PRIMARY, MYSQL_KEY) ||
        consumeToken(builder_, MYSQL_KEY) || consumeToken(builder_, MYSQL_UNIQUE) && (consumeToken(builder_, MYSQL_KEY) || true)) {
      return true;
    }
    // DEFAULT, COMMENT and ON UPDATE each take an expression after them; when none follows, that
    // is reported, and the || true keeps the attribute loop going.
    if (consumeToken(builder_, MYSQL_DEFAULT) || consumeToken(builder_, MYSQL_COMMENT) || consumeTokens(builder_, 0, MYSQL_ON, MYSQL_UPDATE)) {
      return report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) || true;
    }
    return SqlGeneratedParser.references_clause(builder_, level_ + 1) || collate_clause(builder_, level_ + 1);
  }

  // (ENGINE | AUTO_INCREMENT | COMMENT | ROW_FORMAT | [DEFAULT] (char_or_charset | COLLATE)) '='? (identifier | string | number)
  private static boolean table_option(PsiBuilder builder_, int level_) {
    // The marker is rolled back when no option word follows, which also gives back a DEFAULT
    // consumed just below; on success it is dropped, so the option's tokens stay direct children
    // of the statement. E.g. DEFAULT CHARSET=utf8 takes DEFAULT, CHARSET through char_or_charset,
    // '=' and the identifier, and ENGINE InnoDB works without the '='.
    if (!recursion_guard_(builder_, level_, "table_option")) return false;
    PsiBuilder.Marker marker_ = builder_.mark();
    consumeToken(builder_, MYSQL_DEFAULT);
    boolean result_ = consumeToken(builder_, MYSQL_ENGINE) || consumeToken(builder_, MYSQL_AUTO_INCREMENT) ||
                      consumeToken(builder_, MYSQL_COMMENT) || consumeToken(builder_, MYSQL_ROW_FORMAT) ||
                      char_or_charset(builder_, level_ + 1) || consumeToken(builder_, MYSQL_COLLATE);
    if (result_) {
      consumeToken(builder_, MYSQL_OP_EQ);
      // The value may be an identifier, a string or a number; if none of them follows, that is
      // only reported, and the option still counts.
      report_error_(builder_, consumeIdentifier(builder_, level_ + 1) || parseString(builder_, level_ + 1) || parseNumber(builder_, level_ + 1));
      marker_.drop();
    }
    else marker_.rollbackTo();
    return result_;
  }

  /* ********************************************************** */
  // IF <<expr>> THEN compound_items (ELSEIF <<expr>> THEN compound_items)* [ELSE compound_items] END IF {pin=1}
  public static boolean if_statement(PsiBuilder builder_, int level_) {
    // Example: IF a THEN ... ELSEIF b THEN ... ELSE ... END IF; each branch body is read by
    // compound_items, which stops at ELSEIF, ELSE or END, so control returns here to handle the
    // next keyword.
    if (!recursion_guard_(builder_, level_, "if_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_IF)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_IF);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_THEN)) && result_;
    compound_items(builder_, level_ + 1);
    // ELSEIF and ELSE branches are read only while everything so far has succeeded; after an
    // earlier failure those words are left unconsumed, and the END IF check reports the error.
    while (result_ && consumeToken(builder_, MYSQL_ELSEIF)) {
      result_ = report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && report_error_(builder_, consumeToken(builder_, MYSQL_THEN));
      compound_items(builder_, level_ + 1);
    }
    if (result_ && consumeToken(builder_, MYSQL_ELSE)) compound_items(builder_, level_ + 1);
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, MYSQL_END, MYSQL_IF)) && result_;
    if (result_ || pinned_) marker_.done(MYSQL_IF_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  /* ********************************************************** */
  // WHILE <<expr>> DO compound_items END WHILE {pin=1}
  public static boolean while_statement(PsiBuilder builder_, int level_) {
    // Works like if_statement, but a body that ends at ELSE or ELSEIF leaves that word unconsumed,
    // so the expected END WHILE is reported at that point.
    if (!recursion_guard_(builder_, level_, "while_statement")) return false;
    if (!nextTokenIs(builder_, MYSQL_WHILE)) return false;
    boolean result_ = false, pinned_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    enterErrorRecordingSection(builder_, level_, "_SECTION_GENERAL_", null);
    result_ = consumeToken(builder_, MYSQL_WHILE);
    pinned_ = result_; // pin = 1
    result_ = pinned_ && report_error_(builder_, parseSimpleExpression(builder_, level_ + 1, 0)) && result_;
    result_ = pinned_ && report_error_(builder_, consumeToken(builder_, MYSQL_DO)) && result_;
    compound_items(builder_, level_ + 1);
    result_ = pinned_ && report_error_(builder_, consumeTokens(builder_, -1, MYSQL_END, MYSQL_WHILE)) && result_;
    if (result_ || pinned_) marker_.done(MYSQL_WHILE_STATEMENT);
    else marker_.rollbackTo();
    result_ = exitErrorRecordingSection(builder_, level_, result_, pinned_, "_SECTION_GENERAL_", null);
    return result_ || pinned_;
  }

  // compound_item* (up to END, ELSE or ELSEIF)
  private static boolean compound_items(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "compound_items")) return false;
    // Returns true even for zero items. The offset check stops the loop when compound_item
    // succeeds without consuming anything, which would otherwise repeat forever, and
    // empty_element_parsed_guard_ is told where that happened.
    int offset_ = builder_.getCurrentOffset();
    while (!nextTokenIs(builder_, MYSQL_END) && !nextTokenIs(builder_, MYSQL_ELSE) && !nextTokenIs(builder_, MYSQL_ELSEIF) &&
           compound_item(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "compound_items");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  /* ********************************************************** */
  // (mysql_type_name | <<common type_element>>) type_attribute*
  // mysql_type_name ::= (ENUM | SET) '(' string (',' string)* ')'
  //   | (BIT | TINYINT | ... | LONGTEXT) [PRECISION | VARYING] ['(' number [',' number] ')']
  // type_attribute ::= UNSIGNED | SIGNED | ZEROFILL | char_or_charset charset_ref | collate_clause
  public static boolean type_element(PsiBuilder builder_, int level_) {
    // A MySQL type name takes precedence over the common rule. When it fails, the marker rollback
    // also gives back anything type_element_0 had consumed, such as ENUM( from an unfinished list,
    // before SqlGeneratedParser.type_element tries. E.g. VARCHAR(64) CHARACTER SET utf8mb4 COLLATE
    // utf8mb4_bin reads VARCHAR(64), then the charset and the collation as attributes, all inside
    // one SQL_TYPE_ELEMENT.
    if (!recursion_guard_(builder_, level_, "type_element")) return false;
    boolean result_ = false;
    PsiBuilder.Marker marker_ = builder_.mark();
    result_ = type_element_0(builder_, level_ + 1);
    if (!result_) {
      marker_.rollbackTo();
      return SqlGeneratedParser.type_element(builder_, level_ + 1);
    }
    while (type_element_1(builder_, level_ + 1)) ;
    marker_.done(SQL_TYPE_ELEMENT);
    return true;
  }

  // (ENUM | SET) '(' string (',' string)* ')' | type_name [PRECISION | VARYING] ['(' number [',' number] ')']
  private static boolean type_element_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_element_0")) return false;
    // For ENUM or SET the whole string list must be well formed; a failure here is undone by the
    // caller's rollback.
    if (consumeToken(builder_, MYSQL_ENUM) || consumeToken(builder_, MYSQL_SET)) {
      boolean result_ = consumeToken(builder_, MYSQL_LEFT_PAREN) && parseString(builder_, level_ + 1);
      while (result_ && consumeToken(builder_, MYSQL_COMMA)) result_ = parseString(builder_, level_ + 1);
      return result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
    }
    boolean result_ = false;
    for (IElementType type : TYPE_NAMES_) {
      if (consumeToken(builder_, type)) {
        result_ = true;
        break;
      }
    }
    if (!result_) return false;
    // At most one of PRECISION and VARYING is taken, as in CHARACTER VARYING(10) or DOUBLE
    // PRECISION.
    if (!consumeToken(builder_, MYSQL_PRECISION)) consumeToken(builder_, MYSQL_VARYING);
    // The size list has its own marker: for DECIMAL(10,2) it reads 10, the comma and 2, while a
    // '(' not followed by a valid number list is given back and the type is still accepted without
    // a size.
    if (nextTokenIs(builder_, MYSQL_LEFT_PAREN)) {
      PsiBuilder.Marker marker_ = builder_.mark();
      result_ = consumeToken(builder_, MYSQL_LEFT_PAREN) && parseNumber(builder_, level_ + 1);
      // With no comma the check passes; with a comma a second number is required.
      result_ = result_ && (!consumeToken(builder_, MYSQL_COMMA) || parseNumber(builder_, level_ + 1));
      result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
      if (result_) marker_.drop();
      else marker_.rollbackTo();
    }
    return true;
  }

  // UNSIGNED | SIGNED | ZEROFILL | char_or_charset charset_ref | collate_clause
  private static boolean type_element_1(PsiBuilder builder_, int level_) {
    // Reads one attribute per call; a charset word with no charset name after it is reported but
    // still counts, so the loop in type_element goes on.
    if (!recursion_guard_(builder_, level_, "type_element_1")) return false;
    if (consumeToken(builder_, MYSQL_UNSIGNED) || consumeToken(builder_, MYSQL_SIGNED) || consumeToken(builder_, MYSQL_ZEROFILL)) {
      return true;
    }
    if (char_or_charset(builder_, level_ + 1)) {
      report_error_(builder_, MysqlGeneratedParser.charset_ref(builder_, level_ + 1));
      return true;
    }
    return collate_clause(builder_, level_ + 1);
  }

  /* ********************************************************** */
  // CHARACTER SET | CHAR SET | CHARSET
  public static boolean char_or_charset(PsiBuilder builder_, int level_) {
    // CHARACTER SET and CHAR SET are matched as two-word sequences, so a bare CHARACTER or CHAR
    // does not match here.
    if (!recursion_guard_(builder_, level_, "char_or_charset")) return false;
    return consumeTokens(builder_, 0, MYSQL_CHARACTER, MYSQL_SET) || consumeTokens(builder_, 0, MYSQL_CHAR, MYSQL_SET) ||
           consumeToken(builder_, MYSQL_CHARSET);
  }

  /* ********************************************************** */
  // COLLATE (identifier | string)
  public static boolean collate_clause(PsiBuilder builder_, int level_) {
    // Returns true once COLLATE is consumed; the collation may be an identifier or a string, and
    // if neither follows, that is only reported.
    if (!recursion_guard_(builder_, level_, "collate_clause")) return false;
    if (!nextTokenIs(builder_, MYSQL_COLLATE)) return false;
    boolean result_ = consumeToken(builder_, MYSQL_COLLATE);
    report_error_(builder_, consumeIdentifier(builder_, level_ + 1) || parseString(builder_, level_ + 1));
    return result_;
  }
}
