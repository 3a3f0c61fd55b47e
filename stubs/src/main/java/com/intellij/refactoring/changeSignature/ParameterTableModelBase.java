// Stand-in for the host editor's Change Signature parameter table model: rows of parameters, columns
// for type, name and call-site default value (code fragments edited in place).
package com.intellij.refactoring.changeSignature;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.ui.CodeFragmentTableCellEditorBase;
import com.intellij.refactoring.ui.CodeFragmentTableCellRenderer;
import com.intellij.refactoring.ui.StringTableCellEditor;
import com.intellij.util.ui.ColumnInfo;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import java.util.ArrayList;
import java.util.List;

/**
 * Built on AbstractTableModel here; the platform's model is a ListTableModel of these items.
 */
public abstract class ParameterTableModelBase<P extends ParameterInfo> extends AbstractTableModel {
  protected final PsiElement myTypeContext;
  protected final PsiElement myDefaultValueContext;
  private final ColumnInfo[] myColumns;
  private final List<ParameterTableModelItemBase<P>> myItems = new ArrayList<>();

  public ParameterTableModelBase(PsiElement typeContext, PsiElement defaultValueContext, ColumnInfo... columns) {
    myTypeContext = typeContext;
    myDefaultValueContext = defaultValueContext;
    myColumns = columns;
  }

  protected abstract ParameterTableModelItemBase<P> createRowItem(P parameterInfo);

  public void setParameterInfos(List<P> parameterInfos) {
    myItems.clear();
    for (P info : parameterInfos) myItems.add(createRowItem(info));
    fireTableDataChanged();
  }

  public List<ParameterTableModelItemBase<P>> getItems() {
    return myItems;
  }

  /** Adds a row for a new parameter, at the end. */
  public ParameterTableModelItemBase<P> addRow() {
    ParameterTableModelItemBase<P> item = createRowItem(null);
    myItems.add(item);
    fireTableDataChanged();
    return item;
  }

  public void removeRow(int row) {
    myItems.remove(row);
    fireTableDataChanged();
  }

  public void moveRow(int from, int to) {
    myItems.add(to, myItems.remove(from));
    fireTableDataChanged();
  }

  public ColumnInfo[] getColumnInfos() {
    return myColumns;
  }

  public int getRowCount() {
    return myItems.size();
  }

  public int getColumnCount() {
    return myColumns.length;
  }

  public String getColumnName(int column) {
    return myColumns[column].getName();
  }

  @SuppressWarnings("unchecked")
  public Object getValueAt(int row, int column) {
    return myColumns[column].valueOf(myItems.get(row));
  }

  @SuppressWarnings("unchecked")
  public boolean isCellEditable(int row, int column) {
    return myColumns[column].isCellEditable(myItems.get(row));
  }

  @SuppressWarnings("unchecked")
  public void setValueAt(Object value, int row, int column) {
    myColumns[column].setValue(myItems.get(row), value);
    fireTableCellUpdated(row, column);
  }

  public abstract static class ColumnInfoBase<P extends ParameterInfo, Aspect> extends ColumnInfo<ParameterTableModelItemBase<P>, Aspect> {
    public ColumnInfoBase(String name) {
      super(name);
    }

    public TableCellRenderer getRenderer(ParameterTableModelItemBase<P> item) {
      return doCreateRenderer(item);
    }

    public TableCellEditor getEditor(ParameterTableModelItemBase<P> item) {
      return doCreateEditor(item);
    }

    public TableCellRenderer doCreateRenderer(ParameterTableModelItemBase<P> item) {
      return null;
    }

    public abstract TableCellEditor doCreateEditor(ParameterTableModelItemBase<P> item);
  }

  public static class TypeColumn<P extends ParameterInfo> extends ColumnInfoBase<P, PsiCodeFragment> {
    protected final Project myProject;
    private final FileType myFileType;

    public TypeColumn(Project project, FileType fileType) {
      super("Type");
      myProject = project;
      myFileType = fileType;
    }

    public PsiCodeFragment valueOf(ParameterTableModelItemBase<P> item) {
      return item.typeCodeFragment;
    }

    public boolean isCellEditable(ParameterTableModelItemBase<P> item) {
      return true;
    }

    public TableCellRenderer doCreateRenderer(ParameterTableModelItemBase<P> item) {
      return new CodeFragmentTableCellRenderer(myProject, myFileType);
    }

    public TableCellEditor doCreateEditor(ParameterTableModelItemBase<P> item) {
      return new CodeFragmentTableCellEditorBase(myProject, myFileType);
    }
  }

  public static class NameColumn<P extends ParameterInfo> extends ColumnInfoBase<P, String> {
    private final Project myProject;

    public NameColumn(Project project) {
      super("Name");
      myProject = project;
    }

    public String valueOf(ParameterTableModelItemBase<P> item) {
      return item.parameter.getName();
    }

    public void setValue(ParameterTableModelItemBase<P> item, String value) {
      item.parameter.setName(value);
    }

    public boolean isCellEditable(ParameterTableModelItemBase<P> item) {
      return true;
    }

    public TableCellEditor doCreateEditor(ParameterTableModelItemBase<P> item) {
      return new StringTableCellEditor(myProject);
    }
  }

  public static class DefaultValueColumn<P extends ParameterInfo> extends TypeColumn<P> {
    public DefaultValueColumn(Project project, FileType fileType) {
      super(project, fileType);
    }

    public String getName() {
      return "Default value";
    }

    public PsiCodeFragment valueOf(ParameterTableModelItemBase<P> item) {
      return item.defaultValueCodeFragment;
    }

    public boolean isCellEditable(ParameterTableModelItemBase<P> item) {
      return item.parameter.getOldIndex() < 0;
    }
  }
}
