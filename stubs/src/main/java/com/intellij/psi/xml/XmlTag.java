// Stand-in for the host editor's XmlTag: an element with its attributes and content.
package com.intellij.psi.xml;

import com.intellij.psi.PsiNamedElement;

/**
 * Has no attribute or sub-tag accessors such as getAttributeValue or getSubTags, unlike the real
 * XmlTag.
 */
public interface XmlTag extends XmlTagChild, PsiNamedElement {
  String getLocalName();

  XmlTagValue getValue();
}
