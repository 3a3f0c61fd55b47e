// Stand-in for the host editor's ColumnInfo: a table column's name, values, editing, renderer and editor.
package com.intellij.util.ui;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public abstract class ColumnInfo<Item, Aspect> {
  private final String myName;

  public ColumnInfo(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }

  public abstract Aspect valueOf(Item item);

  public boolean isCellEditable(Item item) {
    return false;
  }

  public void setValue(Item item, Aspect value) {
  }

  public TableCellRenderer getRenderer(Item item) {
    return null;
  }

  public TableCellEditor getEditor(Item item) {
    return null;
  }
}
