// Stand-in for the host editor's PsiElement: an element of the PSI. The tree members have defaults
// over getNode() (the one mutable tree), so node-backed elements need only getNode().
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Iconable;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.UserDataHolder;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.scope.PsiScopeProcessor;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.search.SearchScope;
import com.intellij.util.IncorrectOperationException;
import org.jetbrains.annotations.Nullable;

import javax.swing.Icon;
import java.util.ArrayList;
import java.util.List;

public interface PsiElement extends UserDataHolder, Iconable {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  @Nullable ASTNode getNode();

  default Project getProject() {
    PsiFile file = getContainingFile();
    return file == null ? null : file.getProject();
  }

  default Language getLanguage() {
    ASTNode node = getNode();
    if (node != null) return node.getElementType().getLanguage();
    PsiElement parent = getParent();
    return parent == null ? Language.ANY : parent.getLanguage();
  }

  default PsiManager getManager() {
    Project project = getProject();
    return project == null ? null : PsiManager.getInstance(project);
  }

  /** The PSI of the composite child nodes (leaves are reached through getFirstChild/getNextSibling). */
  default PsiElement[] getChildren() {
    ASTNode node = getNode();
    if (node == null) return EMPTY_ARRAY;
    List<PsiElement> result = new ArrayList<>();
    for (ASTNode c = node.getFirstChildNode(); c != null; c = c.getTreeNext()) {
      if (c instanceof CompositeElement) {
        PsiElement psi = c.getPsi();
        if (psi != null) result.add(psi);
      }
    }
    return result.toArray(EMPTY_ARRAY);
  }

  default PsiElement getParent() {
    ASTNode node = getNode();
    ASTNode parent = node == null ? null : node.getTreeParent();
    return parent == null ? null : parent.getPsi();
  }

  default PsiElement getFirstChild() {
    ASTNode node = getNode();
    if (node == null) {
      PsiElement[] children = getChildren();
      return children.length == 0 ? null : children[0];
    }
    ASTNode child = node.getFirstChildNode();
    return child == null ? null : child.getPsi();
  }

  default PsiElement getLastChild() {
    ASTNode node = getNode();
    if (node == null) {
      PsiElement[] children = getChildren();
      return children.length == 0 ? null : children[children.length - 1];
    }
    ASTNode child = node.getLastChildNode();
    return child == null ? null : child.getPsi();
  }

  default PsiElement getNextSibling() {
    ASTNode node = getNode();
    if (node == null) return siblingOf(this, 1);
    ASTNode next = node.getTreeNext();
    return next == null ? null : next.getPsi();
  }

  default PsiElement getPrevSibling() {
    ASTNode node = getNode();
    if (node == null) return siblingOf(this, -1);
    ASTNode prev = node.getTreePrev();
    return prev == null ? null : prev.getPsi();
  }

  private static PsiElement siblingOf(PsiElement element, int delta) {
    PsiElement parent = element.getParent();
    if (parent == null) return null;
    PsiElement[] children = parent.getChildren();
    for (int i = 0; i < children.length; i++) {
      if (children[i] == element) {
        int j = i + delta;
        return j >= 0 && j < children.length ? children[j] : null;
      }
    }
    return null;
  }

  default PsiFile getContainingFile() {
    ASTNode node = getNode();
    if (node instanceof TreeElement) return ((TreeElement)node).getContainingFileOfTree();
    PsiElement parent = getParent();
    return parent == null ? null : parent.getContainingFile();
  }

  default TextRange getTextRange() {
    ASTNode node = getNode();
    return node == null ? null : node.getTextRange();
  }

  default int getStartOffsetInParent() {
    ASTNode node = getNode();
    return node instanceof TreeElement ? ((TreeElement)node).getStartOffsetInParent() : 0;
  }

  default int getTextLength() {
    String text = getText();
    return text == null ? 0 : text.length();
  }

  default PsiElement findElementAt(int offset) {
    ASTNode node = getNode();
    ASTNode leaf = node == null ? null : node.findLeafElementAt(offset);
    return leaf == null ? null : leaf.getPsi();
  }

  /** Of an element holding several references, the one whose range covers the offset. */
  default PsiReference findReferenceAt(int offset) {
    int absolute = getTextRange().getStartOffset() + offset;
    for (PsiElement e = findElementAt(offset); e != null && e != this; e = e.getParent()) {
      PsiReference[] references = e.getReferences();
      for (PsiReference reference : references) {
        if (references.length == 1 || reference.getRangeInElement().containsOffset(absolute - e.getTextRange().getStartOffset())) return reference;
      }
    }
    return null;
  }

  default int getTextOffset() {
    TextRange range = getTextRange();
    return range == null ? 0 : range.getStartOffset();
  }

  default String getText() {
    ASTNode node = getNode();
    return node == null ? null : node.getText();
  }

  default PsiElement getNavigationElement() {
    return this;
  }

  default boolean textMatches(CharSequence text) {
    return getText().contentEquals(text);
  }

  default boolean textMatches(PsiElement element) {
    return getText().equals(element.getText());
  }

  default boolean textContains(char c) {
    return getText().indexOf(c) >= 0;
  }

  default void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  default void acceptChildren(PsiElementVisitor visitor) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) {
      child.accept(visitor);
    }
  }

  /** A copy of the subtree, detached, that keeps this element's file as its context. */
  default PsiElement copy() {
    ASTNode node = getNode();
    if (node == null) throw new IncorrectOperationException("cannot copy " + this);
    TreeElement copy = (TreeElement)node.copyElement();
    copy.setTreeContext(getContainingFile());
    return copy.getPsi();
  }

  private static TreeElement copyOf(PsiElement element) {
    TreeElement copy = (TreeElement)element.getNode().copyElement();
    copy.setTreeContext(element.getContainingFile());
    return copy;
  }

  default PsiElement add(PsiElement element) {
    TreeElement copy = copyOf(element);
    getNode().addChild(copy);
    return copy.getPsi();
  }

  default PsiElement addBefore(PsiElement element, @Nullable PsiElement anchor) {
    TreeElement copy = copyOf(element);
    getNode().addChild(copy, anchor == null ? null : anchor.getNode());
    return copy.getPsi();
  }

  default PsiElement addAfter(PsiElement element, @Nullable PsiElement anchor) {
    TreeElement copy = copyOf(element);
    getNode().addChild(copy, anchor == null ? getNode().getFirstChildNode() : anchor.getNode().getTreeNext());
    return copy.getPsi();
  }

  default void delete() {
    ASTNode node = getNode();
    if (node == null || node.getTreeParent() == null) throw new IncorrectOperationException("cannot delete " + this);
    node.getTreeParent().removeChild(node);
  }

  default void deleteChildRange(PsiElement first, PsiElement last) {
    getNode().removeRange(first.getNode(), last.getNode().getTreeNext());
  }

  default PsiElement replace(PsiElement newElement) {
    ASTNode node = getNode();
    if (node == null || node.getTreeParent() == null) throw new IncorrectOperationException("cannot replace " + this);
    TreeElement copy = copyOf(newElement);
    node.getTreeParent().replaceChild(node, copy);
    return copy.getPsi();
  }

  default boolean isValid() {
    ASTNode node = getNode();
    if (node instanceof TreeElement) return ((TreeElement)node).isValid();
    PsiElement parent = getParent();
    return parent == null || parent.isValid();
  }

  default boolean isWritable() {
    return true;
  }

  default @Nullable PsiReference getReference() {
    return null;
  }

  default PsiReference[] getReferences() {
    PsiReference reference = getReference();
    return reference == null ? PsiReference.EMPTY_ARRAY : new PsiReference[]{reference};
  }

  default boolean processDeclarations(PsiScopeProcessor processor, ResolveState state, @Nullable PsiElement lastParent, PsiElement place) {
    return true;
  }

  default PsiElement getContext() {
    return getParent();
  }

  default boolean isPhysical() {
    PsiFile file = getContainingFile();
    return file != null && file.isPhysical();
  }

  default GlobalSearchScope getResolveScope() {
    return GlobalSearchScope.allScope(getProject());
  }

  default SearchScope getUseScope() {
    return GlobalSearchScope.allScope(getProject());
  }

  default boolean isEquivalentTo(PsiElement another) {
    return this == another;
  }

  default Icon getIcon(int flags) {
    return null;
  }
}
