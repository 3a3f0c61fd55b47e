// Stand-in for the host editor's XML element types.
package com.intellij.psi.xml;

import com.intellij.lang.html.HTMLLanguage;
import com.intellij.lang.xml.XMLLanguage;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;

public interface XmlElementType {
  IFileElementType XML_FILE = new IFileElementType("XML_FILE", XMLLanguage.INSTANCE);
  IFileElementType HTML_FILE = new IFileElementType("HTML_FILE", HTMLLanguage.INSTANCE);
  IElementType XML_DOCUMENT = new IElementType("XML_DOCUMENT", XMLLanguage.INSTANCE);
  IElementType XML_TAG = new IElementType("XML_TAG", XMLLanguage.INSTANCE);
  IElementType XML_ATTRIBUTE = new IElementType("XML_ATTRIBUTE", XMLLanguage.INSTANCE);
  IElementType XML_ATTRIBUTE_VALUE = new IElementType("XML_ATTRIBUTE_VALUE", XMLLanguage.INSTANCE);
  IElementType XML_TEXT = new IElementType("XML_TEXT", XMLLanguage.INSTANCE);
}
