package com.intellij.sql.psi;

import com.intellij.psi.PsiElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type of a table or query: its columns' names and types.
 */
public class SqlTableType extends SqlType {
  /**
   * Shared type with no columns; it displays as TABLE[].
   */
  public static final SqlTableType EMPTY_TABLE = new SqlTableType(Collections.emptyList(), Collections.emptyList());

  private final List<String> myNames;
  private final List<SqlType> myTypes;
  private final List<PsiElement> myColumnElements;

  public SqlTableType(List<String> names, List<SqlType> types) {
    // Without elements, each column gets null, one per name.
    this(names, types, Collections.nCopies(names.size(), null));
  }

  /**
   * A table type that also knows the element defining each column (null where none does).
   */
  public SqlTableType(List<String> names, List<SqlType> types, List<PsiElement> columnElements) {
    // The three lists are copied, so later changes to the caller's lists do not reach this type.
    // They are indexed by column and should have the same length.
    myNames = new ArrayList<>(names);
    myTypes = new ArrayList<>(types);
    myColumnElements = new ArrayList<>(columnElements);
  }

  public List<PsiElement> getColumnElements() {
    return myColumnElements;
  }

  public int getColumnCount() {
    // The count follows the names. getColumnType and getColumnElements use the same index.
    return myNames.size();
  }

  public String getColumnName(int i) {
    return myNames.get(i);
  }

  public SqlType getColumnType(int i) {
    return myTypes.get(i);
  }

  @Override
  public String getDisplayName() {
    // E.g. names a and b give TABLE[a, b].
    return "TABLE" + myNames;
  }
}
