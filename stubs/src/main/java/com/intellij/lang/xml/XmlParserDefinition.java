// Stand-in for the host editor's XML parser definition: a document of nested tags with attributes and
// text. The HTML subclass closes void elements and parses a script tag's text with the parser of the
// language that registered the script element type (HtmlLexer.setScriptElementTypes).
package com.intellij.lang.xml;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.lexer.Lexer;
import com.intellij.lexer.XmlLexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.xml.XmlElementImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.xml.XmlElementType;
import com.intellij.psi.xml.XmlTokenType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

public class XmlParserDefinition implements ParserDefinition {
  /**
   * Ten of the HTML void elements; embed, source, track and wbr are also void in HTML, but here
   * they are parsed as tags that wait for an end tag.
   */
  private static final Set<String> VOID_ELEMENTS = Set.of("area", "base", "br", "col", "hr", "img", "input", "link", "meta", "param");

  protected boolean isHtml() {
    return false;
  }

  /** The type of a script tag's text, whose language's parser parses it; null in XML. */
  protected IElementType getScriptElementType() {
    return null;
  }

  public Lexer createLexer(Project project) {
    return new XmlLexer();
  }

  public IFileElementType getFileNodeType() {
    return XmlElementType.XML_FILE;
  }

  public TokenSet getWhitespaceTokens() {
    return TokenSet.create(XmlTokenType.XML_REAL_WHITE_SPACE, XmlTokenType.TAG_WHITE_SPACE);
  }

  public TokenSet getCommentTokens() {
    return TokenSet.create(XmlTokenType.XML_COMMENT_CHARACTERS);
  }

  public PsiElement createElement(ASTNode node) {
    return XmlElementImpl.create(node);
  }

  public PsiFile createFile(FileViewProvider viewProvider) {
    return new XmlElementImpl.File(viewProvider, getFileNodeType().getLanguage());
  }

  /**
   * Unlike IntelliJ's XML parser, this one builds no prolog or doctype node and marks no parse
   * errors, so malformed markup leaves no error element in the tree.
   */
  public PsiParser createParser(Project project) {
    return (root, builder) -> {
      PsiBuilder.Marker file = builder.mark();
      PsiBuilder.Marker document = builder.mark();
      content(builder, new ArrayDeque<>());
      document.done(XmlElementType.XML_DOCUMENT);
      file.done(root);
      ASTNode tree = builder.getTreeBuilt();
      IElementType script = getScriptElementType();
      if (script != null) parseScripts(project, tree, script);
      return tree;
    };
  }

  private void content(PsiBuilder builder, Deque<String> open) {
    while (!builder.eof()) {
      IElementType type = builder.getTokenType();
      if (type == XmlTokenType.XML_START_TAG_START) {
        tag(builder, open);
      }
      else if (type == XmlTokenType.XML_END_TAG_START) {
        if (open.contains(builder.lookAhead(1) == XmlTokenType.XML_TAG_NAME ? tagNameAfter(builder) : "")) return;
        // A stray end tag is skipped here with no node and no error, while IntelliJ's XML parser
        // reports a closing tag that matches nothing.
        builder.advanceLexer();
        skipTo(builder, XmlTokenType.XML_TAG_END);
      }
      else if (type == getScriptElementType()) {
        builder.advanceLexer();
      }
      else {
        PsiBuilder.Marker text = builder.mark();
        while (!builder.eof() && builder.getTokenType() != XmlTokenType.XML_START_TAG_START && builder.getTokenType() != XmlTokenType.XML_END_TAG_START &&
               builder.getTokenType() != getScriptElementType()) {
          builder.advanceLexer();
        }
        text.done(XmlElementType.XML_TEXT);
      }
    }
  }

  private static String tagNameAfter(PsiBuilder builder) {
    PsiBuilder.Marker probe = builder.mark();
    builder.advanceLexer();
    String name = builder.getTokenText();
    probe.rollbackTo();
    return name;
  }

  private void tag(PsiBuilder builder, Deque<String> open) {
    PsiBuilder.Marker tag = builder.mark();
    builder.advanceLexer();
    String name = builder.getTokenType() == XmlTokenType.XML_TAG_NAME ? builder.getTokenText() : "";
    if (builder.getTokenType() == XmlTokenType.XML_TAG_NAME) builder.advanceLexer();
    while (!builder.eof() && builder.getTokenType() != XmlTokenType.XML_TAG_END && builder.getTokenType() != XmlTokenType.XML_EMPTY_ELEMENT_END &&
           builder.getTokenType() != XmlTokenType.XML_START_TAG_START) {
      if (builder.getTokenType() == XmlTokenType.XML_NAME) attribute(builder);
      else builder.advanceLexer();
    }
    if (builder.getTokenType() == XmlTokenType.XML_EMPTY_ELEMENT_END) {
      builder.advanceLexer();
    }
    else if (builder.getTokenType() == XmlTokenType.XML_TAG_END) {
      builder.advanceLexer();
      if (!(isHtml() && VOID_ELEMENTS.contains(name.toLowerCase()))) {
        open.push(name);
        content(builder, open);
        open.pop();
        if (builder.getTokenType() == XmlTokenType.XML_END_TAG_START && name.equals(tagNameAfter(builder))) {
          builder.advanceLexer();
          skipTo(builder, XmlTokenType.XML_TAG_END);
        }
      }
    }
    tag.done(XmlElementType.XML_TAG);
  }

  private static void attribute(PsiBuilder builder) {
    PsiBuilder.Marker attribute = builder.mark();
    builder.advanceLexer();
    if (builder.getTokenType() == XmlTokenType.XML_EQ) {
      builder.advanceLexer();
      PsiBuilder.Marker value = builder.mark();
      while (builder.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_START_DELIMITER ||
             builder.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN) {
        builder.advanceLexer();
      }
      if (builder.getTokenType() == XmlTokenType.XML_ATTRIBUTE_VALUE_END_DELIMITER) builder.advanceLexer();
      value.done(XmlElementType.XML_ATTRIBUTE_VALUE);
    }
    attribute.done(XmlElementType.XML_ATTRIBUTE);
  }

  private static void skipTo(PsiBuilder builder, IElementType end) {
    while (!builder.eof() && builder.getTokenType() != end && builder.getTokenType() != XmlTokenType.XML_START_TAG_START) {
      builder.advanceLexer();
    }
    if (builder.getTokenType() == end) builder.advanceLexer();
  }

  /** Replaces each script text leaf by the tree its language's parser builds from the leaf's text. */
  private static void parseScripts(Project project, ASTNode node, IElementType script) {
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      if (child.getElementType() == script && child.getFirstChildNode() == null) {
        ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(script.getLanguage());
        if (definition == null) continue;
        PsiBuilderImpl builder = new PsiBuilderImpl(project, definition, definition.createLexer(project), child.getText());
        ASTNode parsed = definition.createParser(project).parse(script, builder);
        node.replaceChild(child, parsed);
        child = parsed;
      }
      else {
        parseScripts(project, child, script);
      }
    }
  }
}
