// Stand-in for the host editor's Refactor | Change Signature action: `changesig FILE OFFSET [name=NAME]
// [visibility=V] [params=P,...] [propagate=F,...] [answer=yes|no,...]` invokes the change signature handler registered for the
// language at the caret. With fields given, the dialog is filled and OK pressed; without, it opens as a
// window. A params entry is an old parameter (OLD, or OLD>NEW to rename it) or a new one (+NAME or
// +NAME=DEFAULT); old parameters left out are removed. `propagate` checks those functions in the chooser of
// callers to pass the new parameters through. Questions are answered by the `answer` list in turn, its last answer
// repeating (yes by default).
// Then the changed files are printed.
package com.intellij.idea;

import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.editor.impl.DocumentImpl;
import com.intellij.openapi.editor.impl.EditorImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.ui.Messages;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.refactoring.changeSignature.CallerChooserBase;
import com.intellij.refactoring.changeSignature.ChangeSignatureDialogBase;
import com.intellij.refactoring.changeSignature.ChangeSignatureHandler;
import com.intellij.refactoring.changeSignature.LanguageChangeSignatureHandlers;
import com.intellij.refactoring.changeSignature.MethodNodeBase;
import com.intellij.refactoring.changeSignature.ParameterTableModelBase;
import com.intellij.refactoring.changeSignature.ParameterTableModelItemBase;
import com.intellij.ui.treeStructure.Tree;

import javax.swing.JLabel;
import javax.swing.tree.DefaultMutableTreeNode;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChangeSignatureCommand implements HostCommand {
  public void run(Project project, List<String> args, PrintStream out) {
    if (args.size() < 2) {
      out.println("usage: changesig FILE OFFSET [name=NAME] [visibility=V] [params=P,...] [propagate=F,...] [answer=yes|no,...]");
      return;
    }
    PsiFile file = Main.findPsiFile(project, args.get(0));
    int offset = Integer.parseInt(args.get(1));
    PsiElement element = file == null ? null : file.findElementAt(offset);
    ChangeSignatureHandler handler = element == null ? null : LanguageChangeSignatureHandlers.INSTANCE.forLanguage(element.getLanguage());
    if (handler == null) {
      out.println("no change signature handler at " + offset);
      return;
    }
    Map<String, String> fields = new LinkedHashMap<>();
    for (String arg : args.subList(2, args.size())) fields.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    String answerList = fields.remove("answer");
    List<String> answers = new ArrayList<>(List.of(answerList == null ? new String[]{"yes"} : answerList.split(",")));
    Map<PsiFile, String> before = new LinkedHashMap<>();
    for (PsiFile javaScript : JSResolveUtil.getJavaScriptFiles(project)) before.put(javaScript, javaScript.getText());

    EditorImpl editor = new EditorImpl(new DocumentImpl(file.getText()), offset);
    DataContext context = id -> id.equals("editor") ? editor : id.equals("psi.File") ? file : id.equals("project") ? project : null;
    Messages.setTestDialog(message -> {
      // Messages that are not questions are printed and answered Yes here, whereas the host shows
      // them in a message box and waits for the user.
      if (!message.endsWith("?")) {
        out.println(message);
        return Messages.YES;
      }
      boolean yes = !"no".equals(answers.size() > 1 ? answers.remove(0) : answers.get(0));
      out.println(message + " -> " + (yes ? "Yes" : "No"));
      return yes ? Messages.YES : Messages.NO;
    });
    if (!fields.isEmpty()) DialogWrapper.setShowHandler(dialog -> fill(dialog, fields, out));
    try {
      handler.invoke(project, editor, file, context);
    }
    finally {
      Messages.setTestDialog(null);
      DialogWrapper.setShowHandler(null);
    }
    for (Map.Entry<PsiFile, String> entry : before.entrySet()) {
      String text = entry.getKey().getText();
      if (entry.getKey() != file && text.equals(entry.getValue())) continue;
      out.println("--- " + entry.getKey().getName());
      out.print(text);
      if (!text.endsWith("\n")) out.println();
    }
  }

  /** Checks the caller nodes of the named functions and prints the tree as the chooser shows it. */
  private static void choose(Tree tree, DefaultMutableTreeNode node, int depth, List<String> names, PrintStream out) {
    for (int i = 0; i < node.getChildCount(); i++) {
      DefaultMutableTreeNode child = (DefaultMutableTreeNode)node.getChildAt(i);
      if (child instanceof MethodNodeBase && ((MethodNodeBase<?>)child).getMethod() instanceof PsiNamedElement) {
        ((MethodNodeBase<?>)child).setChecked(depth > 0 && names.contains(((PsiNamedElement)((MethodNodeBase<?>)child).getMethod()).getName()));
      }
      JLabel label = (JLabel)tree.getCellRenderer().getTreeCellRendererComponent(tree, child, false, false, false, 0, false);
      out.println("  ".repeat(depth + 1) + label.getText());
      // Prints and checks callers at most five levels deep, depths 0 to 4, whereas the host's
      // chooser lets the user open the tree as far as it goes.
      if (depth < 4) choose(tree, child, depth + 1, names, out);
    }
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void fill(DialogWrapper dialog, Map<String, String> fields, PrintStream out) {
    if (dialog instanceof CallerChooserBase) {
      Tree tree = ((CallerChooserBase)dialog).getTree();
      out.println("Callers:");
      choose(tree, (DefaultMutableTreeNode)tree.getModel().getRoot(), 0, Arrays.asList(fields.get("propagate").split(",")), out);
      dialog.clickOk();
      return;
    }
    if (!(dialog instanceof ChangeSignatureDialogBase)) {
      out.println("no fields to fill in " + dialog.getTitle());
      return;
    }
    ChangeSignatureDialogBase signatureDialog = (ChangeSignatureDialogBase)dialog;
    if (fields.containsKey("name")) signatureDialog.setMethodName(fields.get("name"));
    if (fields.containsKey("visibility")) signatureDialog.setVisibility(fields.get("visibility"));
    if (fields.containsKey("params")) {
      ParameterTableModelBase model = signatureDialog.getParametersTableModel();
      List<ParameterTableModelItemBase> old = new ArrayList<>(model.getItems());
      List<ParameterTableModelItemBase> items = new ArrayList<>();
      for (String entry : fields.get("params").isEmpty() ? new String[0] : fields.get("params").split(",")) {
        ParameterTableModelItemBase item;
        if (entry.startsWith("+")) {
          String[] nameAndDefault = entry.substring(1).split("=", 2);
          item = model.addRow();
          item.parameter.setName(nameAndDefault[0]);
          if (nameAndDefault.length > 1) {
            PsiDocumentManager.getInstance(signatureDialog.getProject()).getDocument(item.defaultValueCodeFragment).setText(nameAndDefault[1]);
          }
        }
        else {
          String[] names = entry.split(">", 2);
          item = old.stream().filter(i -> i.parameter.getName().equals(names[0])).findFirst().orElse(null);
          if (item == null) {
            out.println("no parameter " + names[0]);
            return;
          }
          if (names.length > 1) item.parameter.setName(names[1]);
        }
        items.add(item);
      }
      model.getItems().clear();
      model.getItems().addAll(items);
      model.fireTableDataChanged();
    }
    if (fields.containsKey("propagate")) signatureDialog.propagateParameters();
    out.println("Signature: " + signatureDialog.getSignaturePreview().replaceAll("\\s*\n\\s*", " ").replace("( ", "(").replace(" )", ")"));
    dialog.clickOk();
  }
}
