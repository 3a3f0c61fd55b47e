package com.intellij.sql.psi.impl;

import com.intellij.lang.Language;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.dialects.generic.GenericDialect;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlTableType;
import com.intellij.sql.psi.SqlType;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlVisitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlImplUtil {
  private SqlImplUtil() {
  }

  /**
   * The dialect of the element's file (the generic one outside SQL files).
   */
  @NotNull
  public static SqlLanguageDialect getSqlLanguage(PsiElement element) {
    PsiFile file = element.getContainingFile();
    Language language = file == null ? null : file.getLanguage();
    return language instanceof SqlLanguageDialect ? (SqlLanguageDialect)language : GenericDialect.INSTANCE;
  }

  public static void acceptChildren(PsiElement element, SqlVisitor visitor) {
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof SqlElement) ((SqlElement)child).accept(visitor);
      else child.accept(visitor);
    }
  }

  /**
   * The element's children, leaves included.
   */
  public static Iterator<PsiElement> childrenIterator(final PsiElement element) {
    return new Iterator<PsiElement>() {
      private PsiElement myNext = element.getFirstChild();

      public boolean hasNext() {
        return myNext != null;
      }

      public PsiElement next() {
        if (myNext == null) throw new NoSuchElementException();
        PsiElement result = myNext;
        myNext = myNext.getNextSibling();
        return result;
      }
    };
  }

  /**
   * The nearest sibling to the left of the given class, or (if not strict) the element itself when
   * it is one.
   */
  @Nullable
  public static <T> T getSiblingToTheLeftOfType(PsiElement element, Class<T> aClass, boolean strict) {
    for (PsiElement e = strict ? element.getPrevSibling() : element; e != null; e = e.getPrevSibling()) {
      if (aClass.isInstance(e)) return aClass.cast(e);
    }
    return null;
  }

  /**
   * The name the reference names (a quoted name without its quotes).
   */
  public static String getCanonicalName(SqlReferenceExpression reference) {
    String name = reference.getName();
    return name == null ? "" : name;
  }

  /**
   * The table type of a select list: one column per expression, named by its alias or its column
   * name (else its text).
   */
  public static SqlTableType getSelectType(SqlExpression[] expressions) {
    List<String> names = new ArrayList<>();
    List<SqlType> types = new ArrayList<>();
    for (SqlExpression expression : expressions) {
      String name = expression.getText();
      PsiElement last = expression.getLastChild();
      if (expression instanceof SqlReferenceExpression) {
        name = ((SqlReferenceExpression)expression).getName();
      }
      else if (expression.getNode().getElementType() == SqlCompositeElementTypes.SQL_AS_EXPRESSION && last != null) {
        name = last.getText();
      }
      names.add(name);
      types.add(expression.getSqlType());
    }
    return new SqlTableType(names, types);
  }

  /**
   * The schema a name is qualified with (schema.name), or null.
   */
  @Nullable
  public static String getSchemaName(SqlNameElement nameElement) {
    return getQualifierName(nameElement, SqlCompositeElementTypes.SQL_SCHEMA_REFERENCE);
  }

  /**
   * The catalog (database) a name is qualified with (catalog.schema.name), or null.
   */
  @Nullable
  public static String getCatalogName(SqlNameElement nameElement) {
    return getQualifierName(nameElement, SqlCompositeElementTypes.SQL_DATABASE_REFERENCE);
  }

  @Nullable
  private static String getQualifierName(SqlNameElement nameElement, IElementType qualifierType) {
    PsiElement element = nameElement;
    while (element instanceof SqlReferenceExpression) {
      PsiElement qualifier = null;
      for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
        if (child instanceof SqlReferenceExpression) qualifier = child;
      }
      if (qualifier != null && qualifier.getNode().getElementType() == qualifierType) return ((SqlReferenceExpression)qualifier).getName();
      element = qualifier;
    }
    return null;
  }
}
