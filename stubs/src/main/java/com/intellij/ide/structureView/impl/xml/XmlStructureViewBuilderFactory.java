// Stand-in for the host editor's XML/HTML structure view: the tags of the file, nested.
package com.intellij.ide.structureView.impl.xml;

import com.intellij.ide.structureView.StructureViewBuilder;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.StructureViewModelBase;
import com.intellij.ide.structureView.StructureViewTreeElement;
import com.intellij.ide.structureView.TreeBasedStructureViewBuilder;
import com.intellij.ide.structureView.impl.common.PsiTreeElementBase;
import com.intellij.lang.PsiStructureViewFactory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlTag;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class XmlStructureViewBuilderFactory implements PsiStructureViewFactory {
  public StructureViewBuilder getStructureViewBuilder(PsiFile file) {
    // Builds the plain tag tree for every file, whereas the host's factory first lets
    // XmlStructureViewBuilderProvider extensions supply the view.
    return new TreeBasedStructureViewBuilder() {
      public StructureViewModel createStructureViewModel() {
        return new StructureViewModelBase(file, new Node(file));
      }
    };
  }

  private static class Node extends PsiTreeElementBase<PsiElement> {
    Node(PsiElement element) {
      super(element);
    }

    public Collection<StructureViewTreeElement> getChildrenBase() {
      List<StructureViewTreeElement> result = new ArrayList<>();
      for (XmlTag tag : PsiTreeUtil.findChildrenOfType(getElement(), XmlTag.class)) {
        if (PsiTreeUtil.getParentOfType(tag, XmlTag.class) == (getElement() instanceof XmlTag ? getElement() : null)) result.add(new Node(tag));
      }
      return result;
    }

    public String getPresentableText() {
      return getElement() instanceof XmlTag ? ((XmlTag)getElement()).getName() : ((PsiFile)getElement()).getName();
    }
  }
}
