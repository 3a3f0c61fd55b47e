package com.intellij.sql;

import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.sql.dialects.generic.GenericDialect;

import javax.swing.Icon;

/**
 * SQL files (*.sql), in the generic dialect unless a dialect is chosen for them.
 */
public class SqlFileType extends LanguageFileType {
  public static final SqlFileType INSTANCE = new SqlFileType();

  private SqlFileType() {
    // This GenericDialect is the one of com.intellij.sql.dialects.generic, not the persistence
    // dialect of the same name.
    super(GenericDialect.INSTANCE);
  }

  public String getName() {
    return "SQL";
  }

  public String getDescription() {
    return "SQL files";
  }

  public String getDefaultExtension() {
    // Without the dot.
    return "sql";
  }

  public Icon getIcon() {
    return null;
  }
}
