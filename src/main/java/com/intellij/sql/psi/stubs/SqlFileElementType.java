package com.intellij.sql.psi.stubs;

import com.intellij.psi.tree.IFileElementType;
import com.intellij.sql.dialects.SqlLanguageDialect;

import org.jetbrains.annotations.NonNls;

/**
 * The root node type of a SQL file in one dialect.
 */
public class SqlFileElementType extends IFileElementType {
  /**
   * The dialect is passed on as the language of the root node.
   */
  public SqlFileElementType(@NonNls String debugName, SqlLanguageDialect dialect) {
    super(debugName, dialect);
  }
}
