package com.intellij.sql.psi;

/**
 * ( column, ... ) naming columns of a table.
 */
public interface SqlTableColumnsList extends SqlElement {
}
