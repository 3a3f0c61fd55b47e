// Stand-in for the host editor's XmlTagChild: a child of a tag's content.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlTagChild extends PsiElement {
}
