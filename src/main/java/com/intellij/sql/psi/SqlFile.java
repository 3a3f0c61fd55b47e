package com.intellij.sql.psi;

import com.intellij.psi.PsiFile;
import java.util.List;

/**
 * A SQL file.
 */
public interface SqlFile extends PsiFile, SqlElement {
  /**
   * The file's statements, in order.
   */
  List<SqlStatement> getDdl();
}
