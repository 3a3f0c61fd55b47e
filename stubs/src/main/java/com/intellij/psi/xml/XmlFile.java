// Stand-in for the host editor's XmlFile: an XML or HTML file.
package com.intellij.psi.xml;

import com.intellij.psi.PsiFile;

/**
 * Has no getRootTag, unlike the real XmlFile; the root tag is reached only through getDocument
 * here.
 */
public interface XmlFile extends PsiFile {
  XmlDocument getDocument();
}
