package com.intellij.sql.dialects.mysql;

import com.intellij.lang.PsiBuilder;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.mysql.MysqlTypes.*;
import static com.intellij.sql.psi.SqlCompositeElementTypes.*;

/**
 * MySQL data types with their attributes, character sets and collations.
 */
@SuppressWarnings({"SimplifiableIfStatement", "UnusedAssignment"})
public class MysqlDdlParsing {
  public static Logger LOG_ = Logger.getInstance("com.intellij.sql.dialects.mysql.MysqlDdlParsing");

  private static final IElementType[] TYPE_NAMES_ = {
    MYSQL_BIT, MYSQL_TINYINT, MYSQL_SMALLINT, MYSQL_MEDIUMINT, MYSQL_INT, MYSQL_INTEGER, MYSQL_BIGINT, MYSQL_REAL,
    MYSQL_DOUBLE, MYSQL_FLOAT, MYSQL_DECIMAL, MYSQL_DEC, MYSQL_NUMERIC, MYSQL_BOOL, MYSQL_BOOLEAN, MYSQL_DATE,
    MYSQL_TIME, MYSQL_TIMESTAMP, MYSQL_DATETIME, MYSQL_YEAR, MYSQL_CHAR, MYSQL_CHARACTER, MYSQL_VARCHAR,
    MYSQL_BINARY, MYSQL_VARBINARY, MYSQL_TINYBLOB, MYSQL_BLOB, MYSQL_MEDIUMBLOB, MYSQL_LONGBLOB, MYSQL_TINYTEXT,
    MYSQL_TEXT, MYSQL_MEDIUMTEXT, MYSQL_LONGTEXT};

  /* ********************************************************** */
  // (mysql_type_name | <<common type_element>>) type_attribute*
  // mysql_type_name ::= (ENUM | SET) '(' string (',' string)* ')'
  //   | (BIT | TINYINT | ... | LONGTEXT) [PRECISION | VARYING] ['(' number [',' number] ')']
  // type_attribute ::= UNSIGNED | SIGNED | ZEROFILL | char_or_charset charset_ref | collate_clause
  public static boolean type_element(PsiBuilder builder_, int level_) {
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
    if (!consumeToken(builder_, MYSQL_PRECISION)) consumeToken(builder_, MYSQL_VARYING);
    if (nextTokenIs(builder_, MYSQL_LEFT_PAREN)) {
      PsiBuilder.Marker marker_ = builder_.mark();
      result_ = consumeToken(builder_, MYSQL_LEFT_PAREN) && parseNumber(builder_, level_ + 1);
      result_ = result_ && (!consumeToken(builder_, MYSQL_COMMA) || parseNumber(builder_, level_ + 1));
      result_ = result_ && consumeToken(builder_, MYSQL_RIGHT_PAREN);
      if (result_) marker_.drop();
      else marker_.rollbackTo();
    }
    return true;
  }

  // UNSIGNED | SIGNED | ZEROFILL | char_or_charset charset_ref | collate_clause
  private static boolean type_element_1(PsiBuilder builder_, int level_) {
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
    if (!recursion_guard_(builder_, level_, "char_or_charset")) return false;
    return consumeTokens(builder_, 0, MYSQL_CHARACTER, MYSQL_SET) || consumeTokens(builder_, 0, MYSQL_CHAR, MYSQL_SET) ||
           consumeToken(builder_, MYSQL_CHARSET);
  }

  /* ********************************************************** */
  // COLLATE (identifier | string)
  public static boolean collate_clause(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "collate_clause")) return false;
    if (!nextTokenIs(builder_, MYSQL_COLLATE)) return false;
    boolean result_ = consumeToken(builder_, MYSQL_COLLATE);
    report_error_(builder_, consumeIdentifier(builder_, level_ + 1) || parseString(builder_, level_ + 1));
    return result_;
  }
}
