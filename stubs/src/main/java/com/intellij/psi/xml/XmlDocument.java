// Stand-in for the host editor's XmlDocument: the content of an XML or HTML file.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;

public interface XmlDocument extends PsiElement {
  XmlTag getRootTag();
}
