/*
 * Acts as the outermost scope of SQL name resolution. After every enclosing element has offered
 * its declarations, the file offers the objects its top-level statements define, with their
 * synonyms, and then the tables and procedures of the data sources mapped to it. It also exposes
 * its top-level statements as a list and sends every visitor, SqlVisitor or not, to visitFile.
 */
package com.intellij.sql.psi.impl;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.ResolveState;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.persistence.database.DatabaseProcedureInfo;
import com.intellij.persistence.database.DatabaseTableLongInfo;
import com.intellij.persistence.database.psi.DbDataSourceElement;
import com.intellij.sql.dialects.SqlDataSourceMappings;
import com.intellij.sql.psi.SqlDefinition;
import com.intellij.sql.psi.SqlSynonymDefinition;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.sql.SqlFileType;
import com.intellij.sql.dialects.SqlLanguageDialect;
import com.intellij.sql.psi.SqlFile;
import com.intellij.sql.psi.SqlStatement;
import com.intellij.sql.psi.SqlVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SQL file in one dialect.
 */
public class SqlFileImpl extends PsiFileBase implements SqlFile {
  public SqlFileImpl(FileViewProvider viewProvider, SqlLanguageDialect dialect) {
    super(viewProvider, dialect);
  }

  public List<SqlStatement> getDdl() {
    List<SqlStatement> result = new ArrayList<>();
    // Collects only top-level statements, not statements nested in blocks or bodies, into a new
    // list on each call.
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof SqlStatement) result.add((SqlStatement)child);
    }
    return result;
  }

  /**
   * The objects the file's statements define (and the synonyms they give them), then the tables and
   * procedures of its data sources.
   */
  @Override
  public boolean processDeclarations(PsiScopeProcessor processor, ResolveState state, PsiElement lastParent, PsiElement place) {
    for (SqlStatement statement : getDdl()) {
      // A statement is offered before its synonyms, and only synonym definitions that are direct
      // children of the statement are found.
      if (statement instanceof SqlDefinition && !processor.execute(statement, state)) return false;
      for (SqlSynonymDefinition synonym : PsiTreeUtil.getChildrenOfTypeAsList(statement, SqlSynonymDefinition.class)) {
        if (!processor.execute(synonym, state)) return false;
      }
    }
    // Without a project or mappings, only the declarations from the file's own statements are
    // offered.
    SqlDataSourceMappings mappings = getProject() == null ? null : SqlDataSourceMappings.getInstance(getProject());
    if (mappings == null) return true;
    for (DbDataSourceElement dataSource : mappings.getDataSources(this)) {
      for (DatabaseTableLongInfo table : dataSource.getTables()) {
        // Tables and procedures that are not PSI elements cannot be passed to the processor, so
        // they are skipped.
        if (table instanceof PsiElement && !processor.execute((PsiElement)table, state)) return false;
      }
      for (DatabaseProcedureInfo procedure : dataSource.getProcedures()) {
        if (procedure instanceof PsiElement && !processor.execute((PsiElement)procedure, state)) return false;
      }
    }
    return true;
  }

  @Override
  public FileType getFileType() {
    return SqlFileType.INSTANCE;
  }

  public void accept(SqlVisitor visitor) {
    visitor.visitFile(this);
  }

  @Override
  public void accept(PsiElementVisitor visitor) {
    // Unlike SqlCompositeElement, every visitor goes straight to visitFile here.
    visitor.visitFile(this);
  }

  public void acceptChildren(SqlVisitor visitor) {
    SqlImplUtil.acceptChildren(this, visitor);
  }

  @Override
  public String toString() {
    return "SqlFile:" + getName();
  }
}
