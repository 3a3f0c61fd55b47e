// Stand-in for the host editor's XmlTagValue: the content of a tag between its start and end tags.
package com.intellij.psi.xml;

public interface XmlTagValue {
  XmlTagChild[] getChildren();
}
