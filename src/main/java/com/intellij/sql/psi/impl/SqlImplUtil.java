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
import com.intellij.sql.psi.SqlSelectClause;
import com.intellij.sql.psi.SqlVisitor;
import com.intellij.persistence.database.DatabaseColumnInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.sql.dialects.functions.SqlFunctionDefinition;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlNameElement;
import com.intellij.sql.psi.SqlPrimitiveType;
import com.intellij.sql.psi.SqlSynonymDefinition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolution helpers shared by the SQL PSI. Each process method returns false once the processor
 * stops, and callers pass that false straight up.
 */
public class SqlImplUtil {
  private SqlImplUtil() {
  }

  /**
   * The dialect of the element's file (the generic one outside SQL files).
   */
  @NotNull
  public static SqlLanguageDialect getSqlLanguage(PsiElement element) {
    // A file in another language, or no file at all, gets the generic dialect.
    PsiFile file = element.getContainingFile();
    Language language = file == null ? null : file.getLanguage();
    return language instanceof SqlLanguageDialect ? (SqlLanguageDialect)language : GenericDialect.INSTANCE;
  }

  public static void acceptChildren(PsiElement element, SqlVisitor visitor) {
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      // SQL children get the typed accept. Leaves and other elements get the platform one.
      if (child instanceof SqlElement) ((SqlElement)child).accept(visitor);
      else child.accept(visitor);
    }
  }

  /**
   * The element's children, leaves included.
   */
  public static Iterator<PsiElement> childrenIterator(final PsiElement element) {
    // The next sibling is read lazily from the live tree, so changing the tree during iteration
    // affects what comes next. remove is not supported.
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
    // With strict false the element itself is checked first. For siblings a, b, c starting at c, c
    // wins if it matches.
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
    // Never returns null. An unnamed reference gives the empty string.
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
      // By default a column is named by the expression's full text, so a + 1 is named "a + 1".
      String name = expression.getText();
      PsiElement last = expression.getLastChild();
      if (expression instanceof SqlReferenceExpression) {
        name = ((SqlReferenceExpression)expression).getName();
      }
      else if (expression.getNode().getElementType() == SqlCompositeElementTypes.SQL_AS_EXPRESSION && last != null) {
        name = last.getText();
      }
      names.add(name);
      // Names and types stay index-aligned, one entry per expression.
      types.add(expression.getSqlType());
    }
    return new SqlTableType(names, types);
  }

  /**
   * Holds the references being resolved on this thread. It breaks cycles where resolving a
   * reference leads back to that same reference.
   */
  private static final ThreadLocal<Set<PsiElement>> ourResolving = ThreadLocal.withInitial(HashSet::new);

  /**
   * What a reference names. The name of a definition names that definition. Otherwise the
   * declarations are offered to a processor that accepts the first of the reference's name and
   * expected kind: those of a qualifier's target for a qualified name, else those of the scopes
   * around the reference up to the file and its data sources. A name found nowhere may still be
   * one of the dialect's functions or reserved objects.
   */
  @Nullable
  public static PsiElement resolveReference(SqlReferenceExpression reference) {
    PsiElement parent = reference.getParent();
    // The name of a definition resolves to the definition itself, without any lookup.
    if (parent instanceof SqlDefinition && ((SqlDefinition)parent).getNameElement() == reference) return parent;
    String name = reference.getName();
    if (name == null) return null;
    Set<PsiElement> resolving = ourResolving.get();
    // Re-entry for the same reference on this thread returns null instead of recursing without
    // end.
    if (!resolving.add(reference)) return null;
    try {
      Set<DbElementType> expectedTypes = Collections.singleton(getExpectedType(reference));
      SqlResolveProcessor processor = new SqlResolveProcessor(name, reference);
      processor.handleEvent(SqlScopeProcessor.EXPECTED_TYPE, expectedTypes);
      processReferenceDeclarations(reference, processor, ResolveState.initial());
      PsiElement result = processor.getResult();
      // a column a view's select list names by reference is that column
      if (result instanceof SqlReferenceExpression) {
        // Only one level is followed. If that column reference names nothing, the reference itself
        // is the result.
        PsiElement column = ((SqlReferenceExpression)result).resolve();
        return column != null ? column : result;
      }
      if (result != null) return result;

      SqlLanguageDialect dialect = getSqlLanguage(reference);
      // Functions are looked up only for unqualified names. The key is upper-cased in the English
      // locale so it does not depend on the default locale.
      SqlFunctionDefinition function = reference.getQualifierExpression() == null ? dialect.getSupportedFunctions().get(name.toUpperCase(Locale.ENGLISH)) : null;
      if (function != null && SqlScopeProcessor.acceptsElement(function, expectedTypes)) {
        // A new element is built on every call, and isEquivalentTo compares the definitions.
        return new SqlFunctionTableElement(name.toUpperCase(Locale.ENGLISH), function, dialect);
      }
      List<PsiElement> targets = new ArrayList<>();
      // Only the first reserved target is used.
      dialect.addReservedEntityTargets(name, targets, reference);
      return targets.isEmpty() ? null : targets.get(0);
    }
    finally {
      // The reference is removed in finally, so an exception does not leave it marked and
      // unresolvable on this thread.
      resolving.remove(reference);
    }
  }

  /**
   * The kind of object the reference names, as the element around it expects.
   */
  public static DbElementType getExpectedType(SqlReferenceExpression reference) {
    PsiElement parent = reference.getParent();
    // An enclosing SQL element may choose the kind. Otherwise the reference type's target is used,
    // or ANY.
    if (parent instanceof SqlCompositeElement) return ((SqlCompositeElement)parent).getExpectedReferenceTargetType(reference);
    DbElementType type = reference.getReferenceElementType().getTargetType();
    return type == null ? SqlDbElementType.ANY : type;
  }

  /**
   * Offers the declarations a reference may name. A qualified name looks into what its qualifier
   * names; a qualifier that names nothing is taken as a schema name. Otherwise each element from
   * the reference up to the file offers what it declares.
   */
  public static boolean processReferenceDeclarations(SqlReferenceExpression reference, SqlResolveProcessor processor, ResolveState state) {
    SqlReferenceExpression qualifier = reference.getQualifierExpression();
    if (qualifier != null) {
      PsiElement target = qualifier.getReference() == null ? null : qualifier.getReference().resolve();
      // A resolved qualifier is searched alone. The enclosing scopes are not walked.
      if (target != null) return target.processDeclarations(processor, state, null, reference);
      // An unresolved qualifier first offers the columns of its type. Its name is then passed on
      // as the schema name before the usual scope walk.
      if (!processDeclarationsInType(qualifier.getSqlType(), processor, state)) return false;
      processor.setSchemaName(qualifier.getName());
    }
    PsiElement lastParent = reference;
    // Walks from the parent up to the file. lastParent tells each scope which child the search
    // came from, so a scope can hide its declarations from part of itself.
    for (PsiElement scope = reference.getParent(); scope != null; scope = scope.getParent()) {
      if (!scope.processDeclarations(processor, state, lastParent, reference)) return false;
      // A scope's implicit declarations are offered after its explicit ones.
      if (scope instanceof SqlCompositeElement &&
          !((SqlCompositeElement)scope).processImplicitContextDeclarations(processor, state, lastParent, reference)) {
        return false;
      }
      lastParent = scope;
    }
    return true;
  }

  /**
   * Offers what the qualifier names declares (a table's columns); false stops the processing.
   */
  public static boolean processQualifier(SqlReferenceExpression qualifier, PsiScopeProcessor processor, ResolveState state, PsiElement place) {
    PsiElement target = qualifier.getReference() == null ? null : qualifier.getReference().resolve();
    // Passing lastParent null marks the lookup as qualified from outside, which
    // SqlAsExpressionImpl and the view statement check for.
    if (target != null) return target.processDeclarations(processor, state, null, place);
    return processDeclarationsInType(qualifier.getSqlType(), processor, state);
  }

  /**
   * Offers the columns of a table type that knows its column elements.
   */
  public static boolean processDeclarationsInType(SqlType type, PsiScopeProcessor processor, ResolveState state) {
    if (type instanceof SqlTableType) {
      for (PsiElement column : ((SqlTableType)type).getColumnElements()) {
        // Columns without an element, such as non-PSI columns from getTableType, are skipped.
        if (column != null && !processor.execute(column, state)) return false;
      }
    }
    return true;
  }

  /**
   * Whether the processor looks for a column (so tables need to offer theirs).
   */
  public static boolean acceptsColumns(PsiScopeProcessor processor) {
    // A processor that does not state its expected kinds is taken to want columns.
    if (!(processor instanceof SqlScopeProcessor)) return true;
    for (DbElementType type : ((SqlScopeProcessor)processor).getExpectedTypes()) {
      if (type == SqlDbElementType.COLUMN || type == SqlDbElementType.ANY) return true;
    }
    return false;
  }

  /**
   * The type of a table: its columns' names, declared types and elements.
   */
  public static SqlTableType getTableType(DatabaseTableLongInfo table) {
    List<String> names = new ArrayList<>();
    List<SqlType> types = new ArrayList<>();
    List<PsiElement> elements = new ArrayList<>();
    for (DatabaseColumnInfo column : table.getColumns()) {
      names.add(column.getName());
      // A missing declared type becomes UNKNOWN. Names, types and elements stay index-aligned,
      // with null for a column that is not a PSI element.
      types.add(column.getSqlType() == null ? SqlType.UNKNOWN : new SqlPrimitiveType(column.getSqlType()));
      elements.add(column instanceof PsiElement ? (PsiElement)column : null);
    }
    return new SqlTableType(names, types, elements);
  }

  /**
   * The kind of object a synonym stands for: that of its target, ANY when it names nothing.
   */
  public static DbElementType resolveSynonymTargetType(SqlSynonymDefinition synonym) {
    SqlReferenceExpression target = synonym.getTargetReference();
    PsiElement resolved = target == null || target.getReference() == null ? null : target.getReference().resolve();
    // A synonym that resolves to itself is treated as naming nothing.
    if (resolved == null || resolved == synonym) return SqlDbElementType.ANY;
    return SqlScopeProcessor.getElementType(resolved);
  }

  /**
   * The schema part of a qualified name (s in s.t or c.s.t), or null.
   */
  @Nullable
  public static String getSchemaName(SqlNameElement nameElement) {
    // For c.s.t the qualifier of t is c.s, whose name is s. For t alone the result is null.
    SqlReferenceExpression qualifier = nameElement instanceof SqlReferenceExpression ? ((SqlReferenceExpression)nameElement).getQualifierExpression() : null;
    return qualifier == null ? null : qualifier.getName();
  }

  /**
   * The catalog part of a qualified name (c in c.s.t), or null.
   */
  @Nullable
  public static String getCatalogName(SqlNameElement nameElement) {
    SqlReferenceExpression qualifier = nameElement instanceof SqlReferenceExpression ? ((SqlReferenceExpression)nameElement).getQualifierExpression() : null;
    // For c.s.t this is the schema part of c.s, namely c. For s.t the qualifier s has no
    // qualifier, so the result is null.
    return qualifier == null ? null : getSchemaName(qualifier);
  }

  /**
   * The name of a named element, or of a column a select list names by a reference.
   */
  @Nullable
  public static String getElementName(Object element) {
    if (element instanceof PsiNamedElement) return ((PsiNamedElement)element).getName();
    // Checked second, so a reference that is also a named element takes the first branch.
    if (element instanceof SqlReferenceExpression) return ((SqlReferenceExpression)element).getName();
    return null;
  }

  /**
   * Whether a SQL file imports the schema at the place, by its dialect's rules.
   */
  public static boolean isSchemaImported(PsiElement place, String schemaName) {
    PsiFile file = place.getContainingFile();
    // Files that are not SQL files never import a schema.
    return file instanceof SqlFile &&
           getSqlLanguage(place).isImportedAtPlace((SqlFile)file, SqlDbElementType.SCHEMA, schemaName, place);
  }

  /**
   * Offers a select list's columns: its aliases and the columns it names.
   */
  public static boolean processSelectItems(SqlSelectClause select, PsiScopeProcessor processor, ResolveState state) {
    for (PsiElement child = select.getFirstChild(); child != null; child = child.getNextSibling()) {
      // Only direct aliased items and plain references are offered. Other items, such as a + 1,
      // offer nothing here, though getSelectType names them by their text.
      if ((child instanceof SqlAsExpressionImpl || child instanceof SqlReferenceExpression) && !processor.execute(child, state)) return false;
    }
    return true;
  }
}
