// Stand-in for the Python plug-in's parser, reading what settings files hold: top-level assignments
// "NAME = expression" with strings, numbers, names, attribute access, calls, subscriptions, lists,
// tuples, dicts and binary/prefix operators. Other statements (imports, blocks...) are kept as plain
// statements, and so are indented lines.
package com.jetbrains.python;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;

import static com.jetbrains.python.PyElementTypes.*;

public class PythonParser implements PsiParser {
  private PsiBuilder myBuilder;
  private int myDepth;

  public ASTNode parse(IElementType root, PsiBuilder builder) {
    myBuilder = builder;
    PsiBuilder.Marker file = builder.mark();
    boolean indented = builder.rawLookup(0) == SPACE;
    while (!builder.eof()) {
      if (builder.getTokenType() == LINE_BREAK) {
        String text = builder.getTokenText();
        indented = text.endsWith(" ") || text.endsWith("\t");
        builder.advanceLexer();
        continue;
      }
      // A chained assignment such as a = b = 1, which Python accepts, is read only up to b here;
      // the rest, from the second '=', gets the 'end of statement expected' error.
      if (!indented && builder.getTokenType() == NAME && builder.lookAhead(1) == EQ) {
        parseAssignment();
      }
      else {
        PsiBuilder.Marker statement = builder.mark();
        skipToLineEnd();
        statement.done(OTHER_STATEMENT);
      }
    }
    file.done(root);
    return builder.getTreeBuilt();
  }

  private void parseAssignment() {
    PsiBuilder.Marker statement = myBuilder.mark();
    PsiBuilder.Marker target = myBuilder.mark();
    myBuilder.advanceLexer();
    target.done(TARGET_EXPRESSION);
    myBuilder.advanceLexer();
    // A bare tuple on the right, as in a = 1, 2, stops at the comma, and the rest is marked as an
    // error, though Python accepts it.
    if (!parseExpression()) myBuilder.error("expression expected");
    if (!myBuilder.eof() && myBuilder.getTokenType() != LINE_BREAK) {
      PsiBuilder.Marker rest = myBuilder.mark();
      skipToLineEnd();
      rest.error("end of statement expected");
    }
    statement.done(ASSIGNMENT_STATEMENT);
  }

  private void skipToLineEnd() {
    int depth = 0;
    while (!myBuilder.eof() && (depth > 0 || myBuilder.getTokenType() != LINE_BREAK)) {
      String text = myBuilder.getTokenText();
      if (myBuilder.getTokenType() == OPERATOR) {
        if ("([{".contains(text)) depth++;
        else if (")]}".contains(text)) depth--;
      }
      myBuilder.advanceLexer();
    }
  }

  private boolean at(String operator) {
    skipBreaksInBrackets();
    return myBuilder.getTokenType() == OPERATOR && operator.equals(myBuilder.getTokenText());
  }

  /** Inside brackets a line break is only layout. */
  private void skipBreaksInBrackets() {
    while (myDepth > 0 && myBuilder.getTokenType() == LINE_BREAK) myBuilder.advanceLexer();
  }

  private boolean expect(String operator) {
    if (at(operator)) {
      myBuilder.advanceLexer();
      return true;
    }
    myBuilder.error("'" + operator + "' expected");
    return false;
  }

  private boolean atBinaryOperator() {
    skipBreaksInBrackets();
    IElementType type = myBuilder.getTokenType();
    String text = myBuilder.getTokenText();
    if (type == NAME) return text.equals("or") || text.equals("and") || text.equals("in") || text.equals("is");
    return type == OPERATOR && "+ - * / % // ** == != < > <= >= | & ^ << >>".contains(text);
  }

  boolean parseExpression() {
    PsiBuilder.Marker left = myBuilder.mark();
    if (!parseUnary()) {
      left.drop();
      return false;
    }
    while (atBinaryOperator()) {
      myBuilder.advanceLexer();
      if (!parseUnary()) myBuilder.error("expression expected");
      // All binary operators bind alike and group from the left, so a + b * c becomes (a + b) * c,
      // unlike Python, where * binds tighter than +.
      left.done(BINARY_EXPRESSION);
      left = left.precede();
    }
    left.drop();
    return true;
  }

  private boolean parseUnary() {
    skipBreaksInBrackets();
    String text = myBuilder.getTokenText();
    // A prefix operator takes only the next unary operand, so not a == b becomes (not a) == b and
    // -x ** 2 becomes (-x) ** 2, unlike Python.
    if (myBuilder.getTokenType() == OPERATOR && (text.equals("-") || text.equals("+") || text.equals("~"))
        || myBuilder.getTokenType() == NAME && text.equals("not")) {
      PsiBuilder.Marker prefix = myBuilder.mark();
      myBuilder.advanceLexer();
      if (!parseUnary()) myBuilder.error("expression expected");
      prefix.done(PREFIX_EXPRESSION);
      return true;
    }
    return parsePostfix();
  }

  private boolean parsePostfix() {
    PsiBuilder.Marker expression = myBuilder.mark();
    if (!parsePrimary()) {
      expression.drop();
      return false;
    }
    while (true) {
      if (at(".")) {
        myBuilder.advanceLexer();
        if (myBuilder.getTokenType() == NAME) myBuilder.advanceLexer();
        else myBuilder.error("name expected");
        expression.done(REFERENCE_EXPRESSION);
      }
      else if (at("(")) {
        PsiBuilder.Marker arguments = myBuilder.mark();
        parseSequence(")", false);
        arguments.done(ARGUMENT_LIST);
        expression.done(CALL_EXPRESSION);
      }
      else if (at("[")) {
        parseSequence("]", false);
        expression.done(SUBSCRIPTION_EXPRESSION);
      }
      else {
        expression.drop();
        return true;
      }
      expression = expression.precede();
    }
  }

  private boolean parsePrimary() {
    skipBreaksInBrackets();
    IElementType type = myBuilder.getTokenType();
    PsiBuilder.Marker marker = myBuilder.mark();
    if (type == STRING) {
      while (myBuilder.getTokenType() == STRING) {
        myBuilder.advanceLexer();
        skipBreaksInBrackets();
      }
      marker.done(STRING_LITERAL_EXPRESSION);
    }
    else if (type == NUMBER) {
      myBuilder.advanceLexer();
      marker.done(NUMERIC_LITERAL_EXPRESSION);
    }
    else if (type == NAME) {
      myBuilder.advanceLexer();
      marker.done(REFERENCE_EXPRESSION);
    }
    else if (at("(")) {
      parseSequence(")", false);
      marker.done(PARENTHESIZED_EXPRESSION);
    }
    else if (at("[")) {
      parseSequence("]", false);
      marker.done(LIST_LITERAL_EXPRESSION);
    }
    else if (at("{")) {
      parseSequence("}", true);
      marker.done(DICT_LITERAL_EXPRESSION);
    }
    else {
      marker.drop();
      return false;
    }
    return true;
  }

  /** After an opening bracket: comma-separated expressions (key: value pairs in a dict, name=value arguments). */
  private void parseSequence(String closing, boolean dict) {
    myBuilder.advanceLexer();
    myDepth++;
    while (!at(closing) && !myBuilder.eof()) {
      PsiBuilder.Marker item = myBuilder.mark();
      if (!parseExpression()) {
        item.drop();
        break;
      }
      if (dict || myBuilder.getTokenType() == EQ) {
        if (at(":") || myBuilder.getTokenType() == EQ) myBuilder.advanceLexer();
        else myBuilder.error("':' expected");
        if (!parseExpression()) myBuilder.error("expression expected");
        item.done(KEY_VALUE_EXPRESSION);
      }
      else {
        item.drop();
      }
      if (!at(closing) && !expect(",")) break;
    }
    if (!at(closing)) {
      PsiBuilder.Marker bad = myBuilder.mark();
      for (int nested = 0; !myBuilder.eof() && (nested > 0 || !at(closing)); myBuilder.advanceLexer()) {
        String text = myBuilder.getTokenType() == OPERATOR ? myBuilder.getTokenText() : "";
        if (text.equals("(") || text.equals("[") || text.equals("{")) nested++;
        if (text.equals(")") || text.equals("]") || text.equals("}")) nested--;
      }
      bad.error("'" + closing + "' expected");
    }
    if (at(closing)) myBuilder.advanceLexer();
    myDepth--;
  }
}
