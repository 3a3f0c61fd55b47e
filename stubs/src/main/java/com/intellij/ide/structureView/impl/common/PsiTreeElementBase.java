// Stand-in for the host editor's PsiTreeElementBase: a structure view node over a PSI element; the
// project's structure view extensions for the element's class add their children.
package com.intellij.ide.structureView.impl.common;

import com.intellij.ide.structureView.StructureViewExtension;
import com.intellij.ide.structureView.StructureViewFactoryEx;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class PsiTreeElementBase<T extends PsiElement> implements StructureViewTreeElement, ItemPresentation {
  private final T myElement;

  protected PsiTreeElementBase(T element) {
    myElement = element;
  }

  public T getElement() {
    return myElement;
  }

  public Object getValue() {
    return myElement;
  }

  public abstract Collection<StructureViewTreeElement> getChildrenBase();

  public StructureViewTreeElement[] getChildren() {
    List<StructureViewTreeElement> children = new ArrayList<>(getChildrenBase());
    for (StructureViewExtension extension : StructureViewFactoryEx.getInstanceEx(myElement.getProject()).getAllExtensions(myElement.getClass())) {
      StructureViewTreeElement[] more = extension.getChildren(myElement);
      if (more != null) children.addAll(Arrays.asList(more));
    }
    return children.toArray(new StructureViewTreeElement[0]);
  }

  public ItemPresentation getPresentation() {
    return this;
  }

  public String getLocationString() {
    return null;
  }

  /**
   * No icon in this stub; the host's version gives the icon of the element.
   */
  public Icon getIcon(boolean open) {
    return null;
  }

  /**
   * Does nothing in this stub, whereas the host's version navigates to the element when it is
   * valid.
   */
  public void navigate(boolean requestFocus) {
  }

  public boolean canNavigate() {
    return myElement.isValid();
  }

  public boolean canNavigateToSource() {
    return canNavigate();
  }
}
