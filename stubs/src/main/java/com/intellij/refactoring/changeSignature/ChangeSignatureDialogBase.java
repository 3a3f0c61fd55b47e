// Stand-in for the host editor's Change Signature dialog: name, return type, visibility, the parameter
// table with add/remove/move buttons, callers to propagate new parameters to, and the signature
// preview. On OK the subclass validates and commits the data, then its processor runs.
package com.intellij.refactoring.changeSignature;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.PsiCodeFragment;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.refactoring.BaseRefactoringProcessor;
import com.intellij.refactoring.RefactoringBundle;
import com.intellij.refactoring.ui.VisibilityPanelBase;
import com.intellij.ui.EditorTextField;
import com.intellij.ui.treeStructure.Tree;
import com.intellij.util.Consumer;
import com.intellij.util.ui.ColumnInfo;

import javax.swing.*;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class ChangeSignatureDialogBase<P extends ParameterInfo, M extends PsiElement, D extends MethodDescriptor<P>> extends DialogWrapper {
  protected final Project myProject;
  protected final D myMethod;
  protected final PsiElement myDefaultValueContext;
  protected PsiCodeFragment myReturnTypeCodeFragment;
  protected Set<M> myMethodsToPropagateParameters;
  protected ParameterTableModelBase<P> myParametersTableModel;
  protected EditorTextField myReturnTypeField;
  protected final JTextField myNameField;
  protected final VisibilityPanelBase myVisibilityPanel;
  private final JTextArea mySignatureArea = new JTextArea(6, 40);
  private Tree myCallerTree;

  /**
   * allowDelegation is ignored, so this dialog offers no option to keep the old method as a
   * delegate, unlike the host editor's dialog.
   */
  public ChangeSignatureDialogBase(Project project, D method, boolean allowDelegation, PsiElement defaultValueContext) {
    super(project, true);
    myProject = project;
    myMethod = method;
    myDefaultValueContext = defaultValueContext;
    myParametersTableModel = createParametersInfoModel(method);
    myParametersTableModel.setParameterInfos(method.getParameters());
    myParametersTableModel.addTableModelListener(e -> updateSignature());
    myReturnTypeCodeFragment = createReturnTypeCodeFragment();
    if (myReturnTypeCodeFragment != null) {
      myReturnTypeField = createReturnTypeTextField(PsiDocumentManager.getInstance(project).getDocument(myReturnTypeCodeFragment));
      myReturnTypeField.getDocument().addDocumentListener(listener());
    }
    myNameField = new JTextField(method.getName());
    myNameField.getDocument().addDocumentListener(listener());
    myVisibilityPanel = createVisibilityControl();
    myVisibilityPanel.setVisibility(method.getVisibility());
    myVisibilityPanel.addListener(e -> updateSignature());
    setTitle(RefactoringBundle.message("changeSignature.refactoring.name"));
    init();
    updateSignature();
  }

  protected abstract ParameterTableModelBase<P> createParametersInfoModel(MethodDescriptor<P> method);

  protected abstract BaseRefactoringProcessor createRefactoringProcessor();

  protected abstract PsiCodeFragment createReturnTypeCodeFragment();

  protected abstract EditorTextField createReturnTypeTextField(Document document);

  protected abstract CallerChooserBase<M> createCallerChooser(String title, Tree treeToReuse, Consumer<Set<M>> callback);

  /** Null when the data is valid and committed, a message when not, "" to stop silently. */
  protected abstract String validateAndCommitData();

  protected abstract VisibilityPanelBase createVisibilityControl();

  protected abstract String calculateSignature();

  public Project getProject() {
    return myProject;
  }

  public String getMethodName() {
    return myNameField.getText().trim();
  }

  public void setMethodName(String name) {
    myNameField.setText(name);
  }

  public String getVisibility() {
    return myVisibilityPanel.getVisibility();
  }

  public void setVisibility(String visibility) {
    myVisibilityPanel.setVisibility(visibility);
  }

  public List<P> getParameters() {
    List<P> result = new ArrayList<>();
    for (ParameterTableModelItemBase<P> item : myParametersTableModel.getItems()) result.add(item.parameter);
    return result;
  }

  public ParameterTableModelBase<P> getParametersTableModel() {
    return myParametersTableModel;
  }

  public String getSignaturePreview() {
    return mySignatureArea.getText();
  }

  /**
   * The preview is recomputed at once on every keystroke, table change or visibility change. The
   * host editor instead batches these updates behind a short delay.
   */
  protected void updateSignature() {
    mySignatureArea.setText(calculateSignature());
  }

  private DocumentListener listener() {
    return new DocumentListener() {
      public void insertUpdate(DocumentEvent e) {
        updateSignature();
      }

      public void removeUpdate(DocumentEvent e) {
        updateSignature();
      }

      public void changedUpdate(DocumentEvent e) {
        updateSignature();
      }
    };
  }

  protected JComponent createCenterPanel() {
    JPanel top = new JPanel(new GridLayout(2, 2, 8, 2));
    top.add(new JLabel("Name:"));
    top.add(new JLabel("Return type:"));
    top.add(myNameField);
    top.add(myReturnTypeField != null ? myReturnTypeField : new JLabel());
    JPanel north = new JPanel(new BorderLayout(8, 8));
    JPanel fields = new JPanel(new BorderLayout());
    fields.add(top, BorderLayout.NORTH);
    north.add(fields, BorderLayout.CENTER);
    north.add(myVisibilityPanel, BorderLayout.EAST);

    JTable table = new JTable(myParametersTableModel) {
      @SuppressWarnings("unchecked")
      public TableCellEditor getCellEditor(int row, int column) {
        TableCellEditor editor = column(column).getEditor(myParametersTableModel.getItems().get(row));
        return editor != null ? editor : super.getCellEditor(row, column);
      }

      @SuppressWarnings("unchecked")
      public TableCellRenderer getCellRenderer(int row, int column) {
        TableCellRenderer renderer = column(column).getRenderer(myParametersTableModel.getItems().get(row));
        return renderer != null ? renderer : super.getCellRenderer(row, column);
      }

      private ColumnInfo column(int column) {
        return myParametersTableModel.getColumnInfos()[convertColumnIndexToModel(column)];
      }
    };
    table.setPreferredScrollableViewportSize(new java.awt.Dimension(480, 120));
    JPanel buttons = new JPanel(new GridLayout(0, 1, 2, 2));
    addButton(buttons, "Add", () -> myParametersTableModel.addRow());
    addButton(buttons, "Remove", () -> {
      if (table.getSelectedRow() >= 0) myParametersTableModel.removeRow(table.getSelectedRow());
    });
    addButton(buttons, "Move Up", () -> {
      if (table.getSelectedRow() > 0) myParametersTableModel.moveRow(table.getSelectedRow(), table.getSelectedRow() - 1);
    });
    addButton(buttons, "Move Down", () -> {
      int row = table.getSelectedRow();
      if (row >= 0 && row + 1 < myParametersTableModel.getRowCount()) myParametersTableModel.moveRow(row, row + 1);
    });
    // This button is always enabled here, unlike the host editor, which enables it only when a new
    // parameter can be propagated.
    addButton(buttons, "Propagate Parameters...", this::propagateParameters);
    JPanel parameters = new JPanel(new BorderLayout(4, 4));
    parameters.setBorder(BorderFactory.createTitledBorder("Parameters"));
    parameters.add(new JScrollPane(table), BorderLayout.CENTER);
    JPanel east = new JPanel(new BorderLayout());
    east.add(buttons, BorderLayout.NORTH);
    parameters.add(east, BorderLayout.EAST);

    mySignatureArea.setEditable(false);
    JPanel preview = new JPanel(new BorderLayout());
    preview.setBorder(BorderFactory.createTitledBorder("Signature Preview"));
    preview.add(new JScrollPane(mySignatureArea), BorderLayout.CENTER);

    JPanel panel = new JPanel(new BorderLayout(8, 8));
    panel.add(north, BorderLayout.NORTH);
    panel.add(parameters, BorderLayout.CENTER);
    panel.add(preview, BorderLayout.SOUTH);
    return panel;
  }

  /** Opens the chooser of callers to propagate new parameters to. */
  public void propagateParameters() {
    CallerChooserBase<M> chooser = createCallerChooser("Select Methods To Propagate New Parameters", myCallerTree, methods -> {
      myMethodsToPropagateParameters = methods;
    });
    chooser.show();
    myCallerTree = chooser.getTree();
  }

  private static void addButton(JPanel panel, String text, Runnable action) {
    JButton button = new JButton(text);
    button.addActionListener(e -> action.run());
    panel.add(button);
  }

  protected void doOKAction() {
    String message = validateAndCommitData();
    if (message != null) {
      if (!message.isEmpty()) Messages.showErrorDialog(myProject, message, getTitle());
      return;
    }
    BaseRefactoringProcessor processor = createRefactoringProcessor();
    // The dialog closes before the processor runs, so declining its conflict question leaves no
    // dialog to return to. The host editor closes the dialog only once the usages are prepared,
    // and it also offers a preview of them.
    close(OK_EXIT_CODE);
    processor.run();
  }
}
