// Stand-in for the host editor's caller tree node: a method whose children are its callers, computed
// when first asked; a checked node is a method to propagate the new parameters to.
package com.intellij.refactoring.changeSignature;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.ui.ColoredTreeCellRenderer;

import javax.swing.tree.DefaultMutableTreeNode;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class MethodNodeBase<M extends PsiElement> extends DefaultMutableTreeNode {
  protected final M myMethod;
  protected final Set<M> myCalled;
  protected final Project myProject;
  protected final Runnable myCancelCallback;
  private boolean myChildrenComputed;
  private boolean myChecked;

  protected MethodNodeBase(M method, Set<M> called, Project project, Runnable cancelCallback) {
    super(method);
    myMethod = method;
    myCalled = called;
    myProject = project;
    myCancelCallback = cancelCallback;
  }

  protected abstract MethodNodeBase<M> createNode(M caller, HashSet<M> called);

  protected abstract List<M> computeCallers();

  protected abstract void customizeRendererText(ColoredTreeCellRenderer renderer);

  public M getMethod() {
    return myMethod;
  }

  public boolean isEnabled() {
    return myMethod != null && myMethod.isValid();
  }

  public boolean isChecked() {
    return myChecked;
  }

  public void setChecked(boolean checked) {
    myChecked = checked;
  }

  public int getChildCount() {
    if (!myChildrenComputed) {
      myChildrenComputed = true;
      HashSet<M> called = new HashSet<>(myCalled);
      called.add(myMethod);
      for (M caller : computeCallers()) add(createNode(caller, called));
    }
    return super.getChildCount();
  }

  public boolean isLeaf() {
    return getChildCount() == 0;
  }
}
