/*
 * Builds PSI for composite nodes by reflection. createPsiElement asks getPsiConstructor, which on
 * first use calls findPsiClass and caches that class's (ASTNode) constructor. findPsiClass walks
 * the package list, then falls back by the debug name's suffix. Subclasses may override
 * findPsiClass to choose a class directly.
 */
package com.intellij.sql.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.sql.psi.impl.SqlCompositeElement;
import com.intellij.sql.psi.impl.SqlCreateFunctionStatementImpl;
import com.intellij.sql.psi.impl.SqlCreateStatementImpl;
import com.intellij.sql.psi.impl.SqlDefinitionImpl;
import com.intellij.sql.psi.impl.SqlExpressionImpl;
import com.intellij.sql.psi.impl.SqlProcedureDefinitionImpl;
import com.intellij.sql.psi.impl.SqlReferenceExpressionImpl;
import com.intellij.sql.psi.impl.SqlStatementImpl;

import java.lang.reflect.Constructor;
import java.util.Locale;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

/**
 * Type of a composite SQL node. It creates the node's PSI with the (ASTNode) constructor of the
 * class its name gives: SQL_SELECT_STATEMENT gives SqlSelectStatementImpl (or SqlSelectStatement),
 * looked up in com.intellij.sql.psi.impl and in com.intellij.sql.dialects.&lt;dialect&gt;.psi; without
 * such a class the name's ending picks a common one (a CREATE statement is a definition, a procedure
 * declaration a procedure, a function declaration what CREATE FUNCTION gives).
 */
public class SqlCompositeElementType extends SqlElementType {
  /**
   * The first usable match wins, so a class in the common impl package shadows a dialect class
   * with the same name.
   */
  private static final String[] PSI_PACKAGES = {"com.intellij.sql.psi.impl", "com.intellij.sql.dialects.oracle.psi",
    "com.intellij.sql.dialects.postgresql.psi", "com.intellij.sql.dialects.mysql.psi", "com.intellij.sql.dialects.h2.psi",
    "com.intellij.sql.dialects.hsqldb.psi", "com.intellij.sql.dialects.generic.psi"};

  /**
   * Set after the first lookup and volatile, so other threads see it once stored. Racing threads
   * may each look it up, but they store an equal constructor.
   */
  private volatile Constructor<?> myConstructor;

  public SqlCompositeElementType(@NotNull @NonNls String debugName) {
    super(debugName);
  }

  public PsiElement createPsiElement(ASTNode node) {
    try {
      return (PsiElement)getPsiConstructor().newInstance(node);
    }
    catch (ReflectiveOperationException e) {
      // Every reflective failure becomes an unchecked IllegalStateException naming this type. This
      // includes a found class with no public (ASTNode) constructor and an exception thrown by
      // that constructor.
      throw new IllegalStateException("cannot create PSI of " + this, e);
    }
  }

  private Constructor<?> getPsiConstructor() throws NoSuchMethodException {
    Constructor<?> constructor = myConstructor;
    if (constructor == null) {
      // getConstructor returns only a public constructor taking exactly one ASTNode.
      myConstructor = constructor = findPsiClass().getConstructor(ASTNode.class);
    }
    return constructor;
  }

  protected Class<?> findPsiClass() {
    String name = camelCase(toString());
    ClassLoader loader = SqlCompositeElementType.class.getClassLoader();
    for (String pkg : PSI_PACKAGES) {
      // Each package is tried with the Impl name before the bare name.
      for (String className : new String[]{pkg + "." + name + "Impl", pkg + "." + name}) {
        try {
          // initialize=false loads the class without running its static initializers; a missing
          // class just moves on to the next candidate.
          Class<?> aClass = Class.forName(className, false, loader);
          // Interfaces and abstract classes cannot be instantiated, so they are skipped even when
          // the name matches.
          if (PsiElement.class.isAssignableFrom(aClass) && !aClass.isInterface() &&
              !java.lang.reflect.Modifier.isAbstract(aClass.getModifiers())) {
            return aClass;
          }
        }
        catch (ClassNotFoundException ignored) {
        }
      }
    }
    String text = toString();
    if (text.endsWith("_REFERENCE")) return SqlReferenceExpressionImpl.class;
    if (text.endsWith("_EXPRESSION") || text.endsWith("_LITERAL")) return SqlExpressionImpl.class;
    // The suffix checks run in order. SQL_CREATE_RULE_STATEMENT with no class of its own contains
    // _CREATE_ and gets SqlCreateStatementImpl, while SQL_DROP_STATEMENT gets SqlStatementImpl. A
    // name matching no suffix, such as SQL_WHEN_THEN_CLAUSE, ends at SqlCompositeElement.
    if (text.endsWith("_STATEMENT")) return text.contains("_CREATE_") ? SqlCreateStatementImpl.class : SqlStatementImpl.class;
    if (text.endsWith("_DEFINITION")) return SqlDefinitionImpl.class;
    if (text.endsWith("_PROCEDURE_DECLARATION")) return SqlProcedureDefinitionImpl.class;
    if (text.endsWith("_FUNCTION_DECLARATION")) return SqlCreateFunctionStatementImpl.class;
    return SqlCompositeElement.class;
  }

  /**
   * Splits on underscores and drops the empty parts that doubled underscores leave. Each part
   * keeps its first character as written and lowercases the rest under a fixed English locale, so
   * the result does not depend on the default locale: SQL_SELECT_STATEMENT gives
   * SqlSelectStatement, and SQL_COUNTER_3 gives SqlCounter3.
   */
  private static String camelCase(String name) {
    StringBuilder sb = new StringBuilder();
    for (String part : name.split("_")) {
      if (part.isEmpty()) continue;
      sb.append(part.charAt(0)).append(part.substring(1).toLowerCase(Locale.ENGLISH));
    }
    return sb.toString();
  }
}
