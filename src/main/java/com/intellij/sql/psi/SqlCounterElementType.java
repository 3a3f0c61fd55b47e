package com.intellij.sql.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.impl.SqlCompositeElement;

import java.util.ArrayList;
import java.util.List;

/**
 * An empty node holding a number: the parser leaves one in a function call to tell which of the
 * function's prototypes the arguments matched.
 */
public class SqlCounterElementType extends SqlCompositeElementType {
  /**
   * Index i holds the type numbered i. All access goes through its own monitor.
   */
  private static final List<SqlCounterElementType> ourTypes = new ArrayList<>();
  private final int myI;

  private SqlCounterElementType(int i) {
    super("SQL_COUNTER_" + i);
    myI = i;
  }

  /**
   * Creates every missing type up to i, so each number maps to one shared instance. E.g. get(3) on
   * an empty list creates 0 to 3. A negative i fails in List.get.
   */
  public static SqlCounterElementType get(int i) {
    synchronized (ourTypes) {
      while (ourTypes.size() <= i) ourTypes.add(new SqlCounterElementType(ourTypes.size()));
      return ourTypes.get(i);
    }
  }

  public int getI() {
    return myI;
  }

  @Override
  public PsiElement createPsiElement(ASTNode node) {
    // This skips the lookup by name, so no SqlCounter class is ever searched.
    return new Element(node);
  }

  /**
   * The PSI of a counter node.
   */
  public static class Element extends SqlCompositeElement {
    public Element(ASTNode node) {
      super(node);
    }
  }
}
