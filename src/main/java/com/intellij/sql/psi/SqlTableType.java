package com.intellij.sql.psi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The type of a table or query: its columns' names and types.
 */
public class SqlTableType extends SqlType {
  public static final SqlTableType EMPTY_TABLE = new SqlTableType(Collections.emptyList(), Collections.emptyList());

  private final List<String> myNames;
  private final List<SqlType> myTypes;

  public SqlTableType(List<String> names, List<SqlType> types) {
    myNames = new ArrayList<>(names);
    myTypes = new ArrayList<>(types);
  }

  public int getColumnCount() {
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
    return "TABLE" + myNames;
  }
}
