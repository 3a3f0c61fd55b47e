// Stand-in for the host editor's caller chooser: a tree of the method's callers, their callers and
// so on; the checked ones are handed to the callback on OK.
package com.intellij.refactoring.changeSignature;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.psi.PsiElement;
import com.intellij.ui.ColoredTreeCellRenderer;
import com.intellij.ui.treeStructure.Tree;
import com.intellij.util.Consumer;
import com.intellij.util.containers.HashSet;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class CallerChooserBase<M extends PsiElement> extends DialogWrapper {
  protected final Project myProject;
  private final Consumer<Set<M>> myCallback;
  private final Tree myTree;

  /**
   * fileName is ignored here: this chooser has none of the caller and callee code previews that
   * the host editor's chooser builds for the file type.
   */
  public CallerChooserBase(M method, Project project, String title, Tree previousTree, String fileName, Consumer<Set<M>> callback) {
    super(project, true);
    myProject = project;
    myCallback = callback;
    setTitle(title);
    myTree = previousTree != null ? previousTree : new Tree(new DefaultTreeModel(null));
    if (previousTree == null) {
      DefaultMutableTreeNode root = new DefaultMutableTreeNode();
      for (M top : findDeepestSuperMethods(method)) root.add(createTreeNode(top, new HashSet<>(), this::doCancelAction));
      myTree.setModel(new DefaultTreeModel(root));
      myTree.setRootVisible(false);
    }
    myTree.setCellRenderer(new ColoredTreeCellRenderer() {
      public void customizeCellRenderer(JTree tree, Object value) {
        if (value instanceof MethodNodeBase) {
          append(((MethodNodeBase<?>)value).isChecked() ? "[x] " : "[ ] ", null);
          ((MethodNodeBase<?>)value).customizeRendererText(this);
        }
      }
    });
    // Any click anywhere on a node flips its check, and the check is drawn as "[x] " or "[ ] "
    // text. The host editor's chooser uses real checkboxes instead.
    myTree.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(java.awt.event.MouseEvent e) {
        TreePath path = myTree.getPathForLocation(e.getX(), e.getY());
        if (path != null && path.getLastPathComponent() instanceof MethodNodeBase) {
          MethodNodeBase<?> node = (MethodNodeBase<?>)path.getLastPathComponent();
          node.setChecked(!node.isChecked());
          myTree.repaint();
        }
      }
    });
    init();
  }

  protected abstract MethodNodeBase<M> createTreeNode(M method, HashSet<M> called, Runnable cancelCallback);

  protected abstract M[] findDeepestSuperMethods(M method);

  public Tree getTree() {
    return myTree;
  }

  protected JComponent createCenterPanel() {
    return new JScrollPane(myTree);
  }

  /** The checked methods, below the chooser's own method. */
  @SuppressWarnings("unchecked")
  public Set<M> getSelectedMethods() {
    Set<M> result = new LinkedHashSet<>();
    Enumeration<?> nodes = ((DefaultMutableTreeNode)myTree.getModel().getRoot()).breadthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      Object node = nodes.nextElement();
      if (node instanceof MethodNodeBase && ((MethodNodeBase<M>)node).isChecked()) result.add(((MethodNodeBase<M>)node).getMethod());
    }
    return result;
  }

  protected void doOKAction() {
    myCallback.consume(getSelectedMethods());
    super.doOKAction();
  }
}
