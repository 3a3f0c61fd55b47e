// Stand-in for the host editor's XML PSI implementations: each reads its parts from its node's children.
package com.intellij.psi.impl.source.xml;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.*;

import java.util.ArrayList;
import java.util.List;

public class XmlElementImpl extends ASTWrapperPsiElement {
  public XmlElementImpl(ASTNode node) {
    super(node);
  }

  public static PsiElement create(ASTNode node) {
    Object type = node.getElementType();
    if (type == XmlElementType.XML_TAG) return new Tag(node);
    if (type == XmlElementType.XML_ATTRIBUTE) return new Attribute(node);
    if (type == XmlElementType.XML_ATTRIBUTE_VALUE) return new AttributeValue(node);
    if (type == XmlElementType.XML_TEXT) return new Text(node);
    if (type == XmlElementType.XML_DOCUMENT) return new Document(node);
    return new XmlElementImpl(node);
  }

  String tokenText(Object type) {
    for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == type) return child.getText();
    }
    return null;
  }

  public static class File extends PsiFileBase implements XmlFile {
    public File(FileViewProvider viewProvider, Language language) {
      super(viewProvider, language);
    }

    public XmlDocument getDocument() {
      return PsiTreeUtil.getChildOfType(this, XmlDocument.class);
    }

    public FileType getFileType() {
      return getViewProvider().getVirtualFile().getFileType();
    }
  }

  public static class Document extends XmlElementImpl implements XmlDocument {
    public Document(ASTNode node) {
      super(node);
    }

    public XmlTag getRootTag() {
      return PsiTreeUtil.getChildOfType(this, XmlTag.class);
    }
  }

  public static class Tag extends XmlElementImpl implements XmlTag {
    public Tag(ASTNode node) {
      super(node);
    }

    public String getName() {
      return tokenText(XmlTokenType.XML_TAG_NAME);
    }

    public String getLocalName() {
      String name = getName();
      return name == null ? null : name.substring(name.indexOf(':') + 1);
    }

    public PsiElement setName(String name) {
      // Tags can't be renamed in this stub, while IntelliJ's XmlTag.setName rewrites the tag's
      // name.
      throw new UnsupportedOperationException("tags are not renamed here");
    }

    /** The children after the start tag's end and before the end tag. */
    public XmlTagValue getValue() {
      List<XmlTagChild> children = new ArrayList<>();
      boolean inside = false;
      for (ASTNode child = getNode().getFirstChildNode(); child != null; child = child.getTreeNext()) {
        if (child.getElementType() == XmlTokenType.XML_END_TAG_START) break;
        if (inside && child.getPsi() instanceof XmlTagChild) children.add((XmlTagChild)child.getPsi());
        if (child.getElementType() == XmlTokenType.XML_TAG_END) inside = true;
      }
      XmlTagChild[] result = children.toArray(new XmlTagChild[0]);
      return () -> result;
    }
  }

  public static class Attribute extends XmlElementImpl implements XmlAttribute {
    public Attribute(ASTNode node) {
      super(node);
    }

    public String getName() {
      return tokenText(XmlTokenType.XML_NAME);
    }

    public PsiElement setName(String name) {
      // Attributes can't be renamed in this stub, while IntelliJ's XmlAttribute.setName rewrites
      // the attribute's name.
      throw new UnsupportedOperationException("attributes are not renamed here");
    }
  }

  public static class AttributeValue extends XmlElementImpl implements XmlAttributeValue {
    public AttributeValue(ASTNode node) {
      super(node);
    }

    public String getValue() {
      String value = tokenText(XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN);
      return value == null ? "" : value;
    }

    @Override
    public PsiReference[] getReferences() {
      return ReferenceProvidersRegistry.getReferencesFromProviders(this);
    }

    @Override
    public PsiReference getReference() {
      PsiReference[] references = getReferences();
      return references.length == 0 ? null : references[0];
    }
  }

  public static class Text extends XmlElementImpl implements XmlText {
    public Text(ASTNode node) {
      super(node);
    }
  }
}
