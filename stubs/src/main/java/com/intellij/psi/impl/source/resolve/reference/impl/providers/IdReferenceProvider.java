// Stand-in for the host editor's id references: an id attribute value refers to itself.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReferenceBase;

public class IdReferenceProvider {
  public static class GlobalAttributeValueSelfReference extends PsiReferenceBase<PsiElement> {
    public GlobalAttributeValueSelfReference(PsiElement element, boolean soft) {
      super(element, new TextRange(1, Math.max(1, element.getTextLength() - 1)), soft);
    }

    public PsiElement resolve() {
      return myElement;
    }
  }
}
