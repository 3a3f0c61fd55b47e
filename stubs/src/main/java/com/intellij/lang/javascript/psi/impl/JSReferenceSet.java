// Stand-in for the JavaScript plug-in's reference set: a dotted name a.b.C in some text gives one
// reference per segment, to the JavaScript declarations of a, a.b and a.b.C.
package com.intellij.lang.javascript.psi.impl;

import com.intellij.lang.javascript.psi.resolve.JSResolveUtil;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;

import java.util.ArrayList;
import java.util.List;

public class JSReferenceSet {
  private final PsiElement myElement;
  private final boolean mySoft;
  private final List<PsiReference> myReferences = new ArrayList<>();

  public JSReferenceSet(PsiElement element, boolean soft) {
    myElement = element;
    mySoft = soft;
  }

  /** Splits the dotted names of the text, which starts at the offset in the element. */
  public void update(String text, int offset) {
    myReferences.clear();
    int nameStart = -1;
    for (int i = 0; i <= text.length(); i++) {
      char c = i < text.length() ? text.charAt(i) : ' ';
      if (Character.isJavaIdentifierPart(c)) {
        if (nameStart < 0) nameStart = i;
        int end = i + 1;
        if (end == text.length() || !Character.isJavaIdentifierPart(text.charAt(end))) {
          int segmentStart = i;
          while (segmentStart > nameStart && Character.isJavaIdentifierPart(text.charAt(segmentStart - 1))) segmentStart--;
          String qualifiedName = text.substring(nameStart, end);
          myReferences.add(new PsiReferenceBase<PsiElement>(myElement, new TextRange(offset + segmentStart, offset + end), mySoft) {
            public PsiElement resolve() {
              return JSResolveUtil.findGlobalDeclaration(myElement.getProject(), qualifiedName, myElement);
            }
          });
        }
      }
      else if (c != '.') {
        nameStart = -1;
      }
    }
  }

  public PsiReference[] getReferences() {
    return myReferences.toArray(PsiReference.EMPTY_ARRAY);
  }
}
