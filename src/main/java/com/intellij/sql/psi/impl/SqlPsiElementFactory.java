/*
 * Provides static helpers that parse a text fragment into a PSI element of a requested SQL element
 * type. Parsing uses the given dialect and context element, through the platform file factory.
 * Each helper casts the parsed element to the interface it promises. Anything that is not a
 * SqlElement is logged as an error and returned as null, so every helper can return null.
 */
package com.intellij.sql.psi.impl;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.PsiFileFactoryImpl;
import com.intellij.sql.dialects.SqlDialectImplUtil;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlElement;
import com.intellij.sql.psi.SqlElementType;
import com.intellij.sql.psi.SqlExpression;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.SqlReferenceExpression;
import com.intellij.sql.psi.SqlTableColumnsList;
import com.intellij.sql.psi.SqlTypeElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SqlPsiElementFactory {
  @Nullable
  public static SqlTypeElement createDataTypeFromText(String text, SqlLanguageDialect language, PsiElement context) {
    // The project is taken from the context, so context must not be null here.
    return (SqlTypeElement)createElementFromText(text, language, SqlCompositeElementTypes.SQL_TYPE_ELEMENT, context.getProject(), context);
  }

  @Nullable
  public static SqlExpression createExpressionFromText(String text, SqlLanguageDialect language, PsiElement context) {
    // Expressions are parsed as SQL_BINARY_EXPRESSION, and the cast assumes the result implements
    // SqlExpression. A parsed SqlElement of another kind would make the cast throw
    // ClassCastException instead of returning null.
    return (SqlExpression)createElementFromText(text, language, SqlCompositeElementTypes.SQL_BINARY_EXPRESSION, context.getProject(), context);
  }

  @Nullable
  public static SqlExpression createExpressionFromText(String text, SqlLanguageDialect language, Project project, @Nullable PsiElement context) {
    // This overload takes the project explicitly, so it works without a context element.
    return (SqlExpression)createElementFromText(text, language, SqlCompositeElementTypes.SQL_BINARY_EXPRESSION, project, context);
  }

  @Nullable
  public static SqlReferenceExpression createReferenceFromText(final String text, final SqlLanguageDialect language, SqlReferenceElementType type, PsiElement context) {
    // The caller picks the reference element type, for example SQL_SHORT_REFERENCE for a bare
    // identifier.
    return (SqlReferenceExpression)createElementFromText(text, language, type, context.getProject(), context);
  }

  @Nullable
  public static SqlTableColumnsList createTableColumnListFromText(String text, SqlLanguageDialect language, PsiElement context) {
    return  (SqlTableColumnsList)createElementFromText(text, language, SqlCompositeElementTypes.SQL_TABLE_COLUMNS_LIST, context.getProject(),  context);
  }

  @Nullable
  public static SqlExpression createQueryExpressionFromText(String text, SqlLanguageDialect language, PsiElement context) {
    return  (SqlExpression)createElementFromText(text, language, SqlCompositeElementTypes.SQL_QUERY_EXPRESSION, context.getProject(),  context);
  }

  @Nullable
  private static SqlElement createElementFromText(String text, SqlLanguageDialect language, SqlElementType type, @NotNull Project project, @Nullable PsiElement context) {
    // The factory instance is cast to PsiFileFactoryImpl, so this code requires that
    // implementation to be the registered one.
    PsiElement newElement = ((PsiFileFactoryImpl)PsiFileFactory.getInstance(project))
      .createElementFromText(text, language, type, context);


    if(newElement instanceof SqlElement) {
      return (SqlElement)newElement;
    }

    // The log line records the dialect, the source text and whatever element was produced, which
    // may be null.
    SqlDialectImplUtil.LOG.error(language + " [" + text + "]: " + newElement);
    return null;
  }
}
