package com.intellij.sql.dialects.oracle;

import com.intellij.lang.PsiBuilder;
import com.intellij.sql.dialects.common.SqlGeneratedParser;

/**
 * Oracle's data types: the common ones (NUMBER, VARCHAR2 and the like are type names).
 */
public class OraDdlParsing {

  // <<common type_element>>
  public static boolean type_element(PsiBuilder builder_, int level_) {
    // Passes level_ + 1 so the common rule's recursion guard counts this call as one level deeper.
    return SqlGeneratedParser.type_element(builder_, level_ + 1);
  }
}
