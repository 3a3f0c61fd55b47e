// Stand-in for the host editor's HTML parser definition: the XML one, with HTML's void elements and scripts.
package com.intellij.lang.html;

import com.intellij.lang.xml.XmlParserDefinition;
import com.intellij.lexer.HtmlLexer;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.xml.XmlElementType;

public class HTMLParserDefinition extends XmlParserDefinition {
  protected boolean isHtml() {
    return true;
  }

  protected IElementType getScriptElementType() {
    return HtmlLexer.getScriptElementType();
  }

  public Lexer createLexer(Project project) {
    return new HtmlLexer();
  }

  public IFileElementType getFileNodeType() {
    return XmlElementType.HTML_FILE;
  }
}
