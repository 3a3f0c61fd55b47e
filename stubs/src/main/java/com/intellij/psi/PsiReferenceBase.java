// Stand-in for the host editor's PsiReferenceBase: a reference over a range of its element's text.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.util.IncorrectOperationException;

public abstract class PsiReferenceBase<T extends PsiElement> implements PsiReference {
  protected final T myElement;
  private TextRange myRangeInElement;

  public PsiReferenceBase(T element, TextRange rangeInElement, boolean soft) {
    // The soft flag is dropped here; IntelliJ keeps it for isSoft.
    myElement = element;
    myRangeInElement = rangeInElement;
  }

  public PsiReferenceBase(T element, boolean soft) {
    this(element, null, soft);
  }

  public PsiReferenceBase(T element) {
    this(element, null, false);
  }

  public T getElement() {
    return myElement;
  }

  public TextRange getRangeInElement() {
    // Defaults to the whole text, where IntelliJ takes the range from the element's manipulator.
    if (myRangeInElement == null) myRangeInElement = new TextRange(0, myElement.getTextLength());
    return myRangeInElement;
  }

  public String getValue() {
    return getRangeInElement().substring(myElement.getText());
  }

  public PsiElement handleElementRename(String newElementName) throws IncorrectOperationException {
    throw new IncorrectOperationException("rename is not supported by " + getClass().getName());
  }

  public PsiElement bindToElement(PsiElement element) throws IncorrectOperationException {
    throw new IncorrectOperationException("bind is not supported by " + getClass().getName());
  }

  public boolean isReferenceTo(PsiElement element) {
    PsiElement target = resolve();
    return target != null && (target == element || element.getManager() != null && element.getManager().areElementsEquivalent(target, element));
  }
}
