package com.intellij.sql.dialects.db2;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiBuilder.Marker;
import com.intellij.sql.psi.SqlCompositeElementTypes;

import static com.intellij.sql.dialects.SqlGeneratedParserUtil.*;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.for_bit_data;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.type_element;
import static com.intellij.sql.dialects.db2.Db2DdlParsing.type_element_built_in;
import static com.intellij.sql.dialects.db2.Db2Types.*;

/**
 * Recursive-descent rules for DB2 type and type-mapping definitions. A rule returns true when it
 * matched and leaves the builder after what it consumed. On false the builder is back where the
 * rule started, because every sequence rolls its marker back on failure.
 */
public class Db2PlParsing {
  /**
   * Matches AS type_element, with an optional WITH COMPARISONS suffix.
   */
  private static boolean type_definition_tail_2(PsiBuilder builder_, int level_) {
    // recursion_guard_ makes the rule fail outright once level_ nests too deep, so each nested
    // call passes level_ + 1.
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_AS);
    result_ = result_ && type_element(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_2_2(builder_, level_ + 1);
    // Rolling back undoes a partial match, such as AS with no type after it, so the caller can try
    // another tail from the same token.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (WITH COMPARISONS)?
  private static boolean type_definition_tail_2_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2_2")) return false;
    // The result is ignored because a missing WITH COMPARISONS still counts as a match.
    type_definition_tail_2_2_0(builder_, level_ + 1);
    return true;
  }

  // WITH COMPARISONS
  private static boolean type_definition_tail_2_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_2_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Both tokens must follow in order. A lone WITH is rolled back and the tail still succeeds
    // without it.
    result_ = consumeTokens(builder_, 0, DB2_WITH, DB2_COMPARISONS);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean type_definition_tail_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // AS ROW is required before the field list or anchor, so AS followed by anything else fails
    // here.
    result_ = consumeTokens(builder_, 0, DB2_AS, DB2_ROW);
    result_ = result_ && type_definition_tail_3_2(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  private static boolean type_definition_tail_3_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2")) return false;
    return type_definition_tail_3_2_0(builder_, level_ + 1);
  }

  // ( field_definition (,field_definition)* ) |anchored_row_data_type
  private static boolean type_definition_tail_3_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // The parenthesized field list is tried first. anchored_row_data_type is tried only after that
    // fails, from the same position.
    result_ = type_definition_tail_3_2_0_0(builder_, level_ + 1);
    if (!result_) result_ = anchored_row_data_type(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // ( field_definition (,field_definition)* )
  private static boolean type_definition_tail_3_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && field_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_3_2_0_0_2(builder_, level_ + 1);
    // A missing closing parenthesis rejects the whole list, including fields already parsed.
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (,field_definition)*
  private static boolean type_definition_tail_3_2_0_0_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_3_2_0_0_2_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      // The loop stops if an iteration succeeded without moving the offset, since a rule that can
      // match nothing would otherwise loop forever. The guard call reports that position.
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_3_2_0_0_2");
        break;
      }
      offset_ = next_offset_;
    }
    // Zero repetitions is a match, so a single field with no commas is accepted.
    return true;
  }

  // ,field_definition
  private static boolean type_definition_tail_3_2_0_0_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2_0")) return false;
    return type_definition_tail_3_2_0_0_2_0_0(builder_, level_ + 1);
  }

  // ,field_definition
  private static boolean type_definition_tail_3_2_0_0_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_3_2_0_0_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && field_definition(builder_, level_ + 1);
    // A comma with no field after it is rolled back and left for the caller, where the
    // closing-parenthesis check then fails.
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  /**
   * Every part is optional or repeated, so this succeeds without consuming anything unless a
   * recursion guard trips. For example, input that starts with none of these parts gives true at
   * the starting offset.
   */
  private static boolean type_definition_tail_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = type_definition_tail_4_0(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_1(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_2(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_3(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (UNDER type_reference)?
  private static boolean type_definition_tail_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_0")) return false;
    type_definition_tail_4_0_0(builder_, level_ + 1);
    return true;
  }

  // UNDER type_reference
  private static boolean type_definition_tail_4_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_UNDER);
    // UNDER must be followed by a type reference. Otherwise the UNDER token is given back.
    result_ = result_ && parseReference(builder_, level_ + 1, SqlCompositeElementTypes.SQL_TYPE_REFERENCE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (AS "(" attribute_definition (","attribute_definition)* ")" )?
  private static boolean type_definition_tail_4_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1")) return false;
    type_definition_tail_4_1_0(builder_, level_ + 1);
    return true;
  }

  // AS "(" attribute_definition (","attribute_definition)* ")"
  private static boolean type_definition_tail_4_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // This AS takes a parenthesized attribute list. It differs from the AS before a type element
    // in type_definition_tail_2 and from AS ROW in type_definition_tail_3.
    result_ = consumeToken(builder_, DB2_AS);
    result_ = result_ && consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && attribute_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_1_0_3(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","attribute_definition)*
  private static boolean type_definition_tail_4_1_0_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_4_1_0_3_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_1_0_3");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ","attribute_definition
  private static boolean type_definition_tail_4_1_0_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3_0")) return false;
    return type_definition_tail_4_1_0_3_0_0(builder_, level_ + 1);
  }

  // ","attribute_definition
  private static boolean type_definition_tail_4_1_0_3_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_1_0_3_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && attribute_definition(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (type_structured_option)*
  private static boolean type_definition_tail_4_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_2")) return false;
    int offset_ = builder_.getCurrentOffset();
    // type_structured_option is called without a marker of its own here, so any rollback happens
    // inside that rule.
    while (type_structured_option(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_2");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // (method_definition (","method_definition)*)?
  private static boolean type_definition_tail_4_3(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3")) return false;
    type_definition_tail_4_3_0(builder_, level_ + 1);
    return true;
  }

  // method_definition (","method_definition)*
  private static boolean type_definition_tail_4_3_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Method definitions are parsed only after all structured options, so an option that follows a
    // method is not consumed by this tail.
    result_ = method_definition(builder_, level_ + 1);
    result_ = result_ && type_definition_tail_4_3_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","method_definition)*
  private static boolean type_definition_tail_4_3_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1")) return false;
    int offset_ = builder_.getCurrentOffset();
    while (type_definition_tail_4_3_0_1_0(builder_, level_ + 1)) {
      int next_offset_ = builder_.getCurrentOffset();
      if (offset_ == next_offset_) {
        empty_element_parsed_guard_(builder_, offset_, "type_definition_tail_4_3_0_1");
        break;
      }
      offset_ = next_offset_;
    }
    return true;
  }

  // ","method_definition
  private static boolean type_definition_tail_4_3_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1_0")) return false;
    return type_definition_tail_4_3_0_1_0_0(builder_, level_ + 1);
  }

  // ","method_definition
  private static boolean type_definition_tail_4_3_0_1_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_definition_tail_4_3_0_1_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && method_definition(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  static boolean type_mapping_definition_tail(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail")) return false;
    // This is a quick exit before any marker is created: the tail is tried only when the next
    // token is FROM or TO.
    if (!nextTokenIs(builder_, DB2_FROM) && !nextTokenIs(builder_, DB2_TO)) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = from_to(builder_, level_ + 1);
    result_ = result_ && type_mapping_definition_tail_1(builder_, level_ + 1);
    result_ = result_ && type_element(builder_, level_ + 1);
    // from_to is parsed twice, once before the local type and again before the remote server.
    result_ = result_ && from_to(builder_, level_ + 1);
    result_ = result_ && remote_server(builder_, level_ + 1);
    result_ = result_ && type_mapping_definition_tail_5(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_TYPE);
    // After TYPE only a built-in type is accepted, not the general type_element used on the local
    // side.
    result_ = result_ && type_element_built_in(builder_, level_ + 1);
    // The trailing options are optional, so the mapping may end right after the built-in type.
    result_ = result_ && type_mapping_definition_tail_8(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (LOCAL TYPE | )
  private static boolean type_mapping_definition_tail_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_1")) return false;
    type_mapping_definition_tail_1_0(builder_, level_ + 1);
    return true;
  }

  // LOCAL TYPE
  private static boolean type_mapping_definition_tail_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeTokens(builder_, 0, DB2_LOCAL, DB2_TYPE);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // REMOTE?
  private static boolean type_mapping_definition_tail_5(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_5")) return false;
    consumeToken(builder_, DB2_REMOTE);
    return true;
  }

  // (for_bit_data | "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?)?
  private static boolean type_mapping_definition_tail_8(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8")) return false;
    type_mapping_definition_tail_8_0(builder_, level_ + 1);
    return true;
  }

  // for_bit_data | "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // for_bit_data is tried first. The parenthesized form is tried only when it fails.
    result_ = for_bit_data(builder_, level_ + 1);
    if (!result_) result_ = type_mapping_definition_tail_8_0_1(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // "(" type_mapping_item (","type_mapping_item)? ")" (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_LEFT_PAREN);
    result_ = result_ && type_mapping_item(builder_, level_ + 1);
    // At most two items are allowed, because the second is optional and not repeated. For example,
    // "(a, b, c)" fails at the closing-parenthesis check and the whole group is rolled back.
    result_ = result_ && type_mapping_definition_tail_8_0_1_2(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, DB2_RIGHT_PAREN);
    // The comparison part is only looked for after the closing parenthesis.
    result_ = result_ && type_mapping_definition_tail_8_0_1_4(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (","type_mapping_item)?
  private static boolean type_mapping_definition_tail_8_0_1_2(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2")) return false;
    type_mapping_definition_tail_8_0_1_2_0(builder_, level_ + 1);
    return true;
  }

  // ","type_mapping_item
  private static boolean type_mapping_definition_tail_8_0_1_2_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2_0")) return false;
    return type_mapping_definition_tail_8_0_1_2_0_0(builder_, level_ + 1);
  }

  // ","type_mapping_item
  private static boolean type_mapping_definition_tail_8_0_1_2_0_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_2_0_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    result_ = consumeToken(builder_, DB2_COMMA);
    result_ = result_ && type_mapping_item(builder_, level_ + 1);
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (P comparison S)?
  private static boolean type_mapping_definition_tail_8_0_1_4(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4")) return false;
    type_mapping_definition_tail_8_0_1_4_0(builder_, level_ + 1);
    return true;
  }

  // P comparison S
  private static boolean type_mapping_definition_tail_8_0_1_4_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // P and S are matched by token text, not by an element type constant.
    result_ = consumeToken(builder_, "P");
    result_ = result_ && type_mapping_definition_tail_8_0_1_4_0_1(builder_, level_ + 1);
    result_ = result_ && consumeToken(builder_, "S");
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

  // (=|<=|>=|<|>|<>)
  private static boolean type_mapping_definition_tail_8_0_1_4_0_1(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0_1")) return false;
    return type_mapping_definition_tail_8_0_1_4_0_1_0(builder_, level_ + 1);
  }

  // =|<=|>=|<|>|<>
  private static boolean type_mapping_definition_tail_8_0_1_4_0_1_0(PsiBuilder builder_, int level_) {
    if (!recursion_guard_(builder_, level_, "type_mapping_definition_tail_8_0_1_4_0_1_0")) return false;
    boolean result_ = false;
    Marker marker_ = builder_.mark();
    // Only the equals sign is matched through a token constant. The other operators are matched by
    // text in the order shown, and the first that matches wins.
    result_ = consumeToken(builder_, DB2_OP_EQ);
    if (!result_) result_ = consumeToken(builder_, "<=");
    if (!result_) result_ = consumeToken(builder_, ">=");
    if (!result_) result_ = consumeToken(builder_, "<");
    if (!result_) result_ = consumeToken(builder_, ">");
    if (!result_) result_ = consumeToken(builder_, "<>");
    if (!result_) marker_.rollbackTo();
    else marker_.drop();
    return result_;
  }

}
