package com.intellij.sql.psi.impl.parser;

import com.intellij.lang.PsiBuilder;
import com.intellij.lang.pratt.MutableMarker;
import com.intellij.psi.tree.IElementType;

import java.util.LinkedList;

/**
 * State of one parse: the builder, the stack of operators whose right operand is being parsed,
 * and whether the current statement already consumed its separator.
 */
public class SqlParserContext {
  private final PsiBuilder myBuilder;
  private final LinkedList<IElementType> myStack = new LinkedList<>();
  private boolean mySeparatorParsed;

  public SqlParserContext(PsiBuilder builder) {
    myBuilder = builder;
  }

  public PsiBuilder getBuilder() {
    return myBuilder;
  }

  public LinkedList<IElementType> getStack() {
    return myStack;
  }

  public MutableMarker mark() {
    // Every marker shares this live stack object, so pushes and pops made through getStack are
    // seen by markers already created.
    return new MutableMarker(myStack, myBuilder);
  }

  /**
   * Tells the statement loop that the statement just parsed consumed its own separator.
   */
  public void statementSeparatorParsed() {
    mySeparatorParsed = true;
  }

  boolean isStatementSeparatorParsed() {
    return mySeparatorParsed;
  }

  /**
   * Must run before each statement, or a separator consumed by the previous statement would still
   * read as parsed.
   */
  void resetStatementSeparator() {
    mySeparatorParsed = false;
  }
}
