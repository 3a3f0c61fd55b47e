// Stand-in for the plug-ins bundled with the host editor: XML, HTML and JavaScript, each with its
// file type, parser definition, highlighter, quote handler and structure view, registered when the host starts.
package com.intellij.idea;

import com.intellij.codeInsight.editorActions.HtmlQuoteHandler;
import com.intellij.codeInsight.editorActions.TypedHandler;
import com.intellij.ide.highlighter.HtmlFileHighlighter;
import com.intellij.ide.highlighter.XmlFileHighlighter;
import com.intellij.ide.highlighter.XmlFileType;
import com.intellij.ide.structureView.StructureViewModel;
import com.intellij.ide.structureView.TreeBasedStructureViewBuilder;
import com.intellij.ide.structureView.impl.xml.XmlStructureViewBuilderFactory;
import com.intellij.lang.LanguageStructureViewBuilder;
import com.intellij.lang.LanguageNamesValidation;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.lang.html.HTMLParserDefinition;
import com.intellij.lang.javascript.JSNamesValidator;
import com.intellij.lang.javascript.JavaScriptParserDefinition;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.lang.javascript.highlighting.JSHighlighter;
import com.intellij.lang.javascript.psi.JSFile;
import com.intellij.lang.javascript.structureView.JSStructureViewModel;
import com.intellij.lang.xml.XMLLanguage;
import com.intellij.lang.xml.XmlParserDefinition;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;

public class BundledPlugins {
  public static void load() {
    FileTypeManager types = FileTypeManager.getInstance();
    types.registerFileType(XmlFileType.INSTANCE, "xml");
    types.registerFileType(XmlFileType.HTML, "html", "htm");
    types.registerFileType(JavaScriptSupportLoader.JAVASCRIPT, "js", JavaScriptSupportLoader.ECMA_SCRIPT_L4.getFileExtension());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(XMLLanguage.INSTANCE, new XmlParserDefinition());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(HTMLLanguage.INSTANCE, new HTMLParserDefinition());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(JavascriptLanguage.INSTANCE, new JavaScriptParserDefinition());
    SyntaxHighlighter.PROVIDER.register(XmlFileType.INSTANCE, XmlFileHighlighter::new);
    SyntaxHighlighter.PROVIDER.register(XmlFileType.HTML, HtmlFileHighlighter::new);
    SyntaxHighlighter.PROVIDER.register(JavaScriptSupportLoader.JAVASCRIPT, JSHighlighter::new);
    TypedHandler.registerQuoteHandler(XmlFileType.HTML, new HtmlQuoteHandler());
    LanguageNamesValidation.INSTANCE.addExplicitExtension(JavascriptLanguage.INSTANCE, new JSNamesValidator());
    LanguageStructureViewBuilder.INSTANCE.addExplicitExtension(XMLLanguage.INSTANCE, new XmlStructureViewBuilderFactory());
    LanguageStructureViewBuilder.INSTANCE.addExplicitExtension(HTMLLanguage.INSTANCE, new XmlStructureViewBuilderFactory());
    LanguageStructureViewBuilder.INSTANCE.addExplicitExtension(JavascriptLanguage.INSTANCE, file -> new TreeBasedStructureViewBuilder() {
      public StructureViewModel createStructureViewModel() {
        return new JSStructureViewModel((JSFile)file, null);
      }
    });
  }
}
