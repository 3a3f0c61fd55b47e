// Stand-in for the host editor's XmlAttributeValue: the quoted value of an attribute.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlAttributeValue extends PsiElement {
  /** The text without the quotes. */
  String getValue();
}
