/*
 * Builds the table model behind a JavaScript change-signature dialog, with columns for parameter
 * type, name and initializer, plus an optional default-value column. createRowItem turns each
 * JSParameterInfo into an Item that holds three editable ECMAScript L4 expression fragments: type,
 * default value and initializer. The column classes then read those fragments and supply the cell
 * editors and renderers. The initializer column reads a field that only Item has, so every row has
 * to come from createRowItem.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.lang.javascript.JSBundle;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.parsing.Parsing;
import com.intellij.lang.javascript.psi.JSElementFactory;
import com.intellij.lang.javascript.refactoring.util.JSRefactoringUtil;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.ex.EditorEx;
import com.intellij.openapi.editor.highlighter.EditorHighlighterFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.search.ProjectScope;
import com.intellij.refactoring.changeSignature.ParameterTableModelBase;
import com.intellij.refactoring.changeSignature.ParameterTableModelItemBase;
import com.intellij.refactoring.ui.CodeFragmentTableCellEditorBase;
import com.intellij.refactoring.ui.CodeFragmentTableCellRenderer;
import com.intellij.refactoring.ui.StringTableCellEditor;
import com.intellij.ui.EditorTextField;
import com.intellij.util.ArrayUtil;
import com.intellij.util.ui.ColumnInfo;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import org.jetbrains.annotations.Nullable;

public class JSParameterTableModel extends ParameterTableModelBase<JSParameterInfo> {
  /**
   * Taken from the type context and used by createRowItem to build every row's code fragments.
   */
  private final Project myProject;

  public JSParameterTableModel(final PsiElement typeContext, final PsiElement defaultValueContext, boolean showDefaultValueColumn) {
    // getColumns is static because it runs before the super constructor returns, so it takes the
    // project straight from typeContext, which must therefore be non-null.
    super(typeContext, defaultValueContext, getColumns(typeContext.getProject(), showDefaultValueColumn));
    myProject = typeContext.getProject();
  }

  /**
   * The columns keep a fixed order of type, name and initializer; for example, passing true
   * appends the default-value column as a fourth, while false leaves three.
   */
  private static ColumnInfo[] getColumns(final Project project, boolean showDefaultValueColumn) {
    ColumnInfo[] result = {new JSTypeColumn(project), new JSNameColumn(project), new InitializerColumn(project)};
    if (showDefaultValueColumn) {
      result = ArrayUtil.append(result, new DefaultValueColumn(project, JavaScriptSupportLoader.JAVASCRIPT));
    }
    return result;
  }

  protected ParameterTableModelItemBase<JSParameterInfo> createRowItem(@Nullable JSParameterInfo parameterInfo) {
    // A null info means a freshly added row, so it gets a blank info whose four text values are
    // empty and whose last argument is -1.
    if (parameterInfo == null) parameterInfo = new JSParameterInfo("", "", "", "", -1);

    // notNullize turns a null type text into an empty fragment; the type fragment has no context
    // element, searches the all-scope including libraries, and is parsed in forced parameter
    // context.
    final PsiCodeFragment paramTypeCodeFragment = (PsiCodeFragment)JSElementFactory.createExpressionCodeFragment(
      myProject, StringUtil.notNullize(parameterInfo.getTypeText()), null, true, JavaScriptSupportLoader.ECMA_SCRIPT_L4,
      ProjectScope.getAllScope(myProject), JSElementFactory.TopLevelCompletion.YES, Parsing.ForceContext.Parameter
    );

    // The default-value and initializer fragments both resolve against the inherited default-value
    // context, search only project scope and complete literal values.
    final PsiCodeFragment defaultValueCodeFragment = (PsiCodeFragment)JSElementFactory.createExpressionCodeFragment(
      myProject, StringUtil.notNullize(parameterInfo.getDefaultValue()), myDefaultValueContext, true, JavaScriptSupportLoader.ECMA_SCRIPT_L4,
      ProjectScope.getProjectScope(myProject), JSElementFactory.TopLevelCompletion.LITERAL_VALUES, null
    );

    final PsiCodeFragment initializerCodeFragment = (PsiCodeFragment)JSElementFactory.createExpressionCodeFragment(
      myProject, StringUtil.notNullize(parameterInfo.getInitializer()), myDefaultValueContext, true, JavaScriptSupportLoader.ECMA_SCRIPT_L4,
      ProjectScope.getProjectScope(myProject), JSElementFactory.TopLevelCompletion.LITERAL_VALUES, null
    );

    // The extra initializer fragment is what InitializerColumn later reads by casting the row to
    // Item.
    return new Item(parameterInfo, paramTypeCodeFragment, defaultValueCodeFragment, initializerCodeFragment);
  }

  static class Item extends ParameterTableModelItemBase<JSParameterInfo> {
    public final PsiCodeFragment initializerCodeFragment;

    public Item(final JSParameterInfo parameter, final PsiCodeFragment typeCodeFragment, final PsiCodeFragment defaultValueCodeFragment,
                final PsiCodeFragment initializerCodeFragment) {
      super(parameter, typeCodeFragment, defaultValueCodeFragment);
      this.initializerCodeFragment = initializerCodeFragment;
    }

    @Override
    public boolean isEllipsisType() {
      // The current type text is re-read on each call, so typing an ellipsis type into the type
      // cell makes the initializer cell read-only straight away.
      return JSRefactoringUtil.isEllipsisType(typeCodeFragment.getText());
    }
  }

  private static class JSTypeColumn extends TypeColumn<JSParameterInfo> {
    public JSTypeColumn(final Project project) {
      super(project, JavaScriptSupportLoader.JAVASCRIPT);
    }

    /**
     * The editor is a borderless field over the fragment's document whose highlighter is picked
     * from the type fragment's name, because the factory chooses highlighting by file name.
     */
    public TableCellEditor doCreateEditor(final ParameterTableModelItemBase<JSParameterInfo> item) {
      return new CodeFragmentTableCellEditorBase(myProject, JavaScriptSupportLoader.JAVASCRIPT) {
        protected EditorTextField createEditorField(final Document document) {
          return new EditorTextField(document, JSTypeColumn.this.myProject, JavaScriptSupportLoader.JAVASCRIPT) {
            protected boolean shouldHaveBorder() {
              return false;
            }

            @Override
            protected EditorEx createEditor() {
              final EditorEx editor = super.createEditor();
              editor.setHighlighter(
                EditorHighlighterFactory.getInstance().createEditorHighlighter(JSTypeColumn.this.myProject, item.typeCodeFragment.getName())
              );
              return editor;
            }
          };
        }
      };
    }
  }

  private static class JSNameColumn extends NameColumn<JSParameterInfo> {
    private final Project myProject;

    public JSNameColumn(final Project project) {
      super(project);
      myProject = project;
    }

    public TableCellEditor doCreateEditor(final ParameterTableModelItemBase<JSParameterInfo> item) {
      // Parameter names are edited as plain strings through an empty anonymous subclass.
      return new StringTableCellEditor(myProject) {
      };
    }
  }

  private static class InitializerColumn extends ColumnInfoBase<JSParameterInfo, PsiCodeFragment> {
    private final Project myProject;

    public InitializerColumn(final Project project) {
      super(JSBundle.message("change.signature.column.name.initializer"));
      myProject = project;
    }

    public boolean isCellEditable(final ParameterTableModelItemBase<JSParameterInfo> item) {
      // Ellipsis-typed parameters cannot take an initializer.
      return !item.isEllipsisType();
    }

    public PsiCodeFragment valueOf(final ParameterTableModelItemBase<JSParameterInfo> item) {
      // This cast works only for rows built by createRowItem; any other item type would throw
      // ClassCastException.
      return ((Item)item).initializerCodeFragment;
    }

    @Override
    public TableCellRenderer doCreateRenderer(ParameterTableModelItemBase<JSParameterInfo> item) {
      return new CodeFragmentTableCellRenderer(myProject, JavaScriptSupportLoader.JAVASCRIPT);
    }

    public TableCellEditor doCreateEditor(final ParameterTableModelItemBase<JSParameterInfo> item) {
      return new CodeFragmentTableCellEditorBase(myProject, JavaScriptSupportLoader.JAVASCRIPT);
    }
  }
}
