// Stand-in for the plug-ins bundled with the host editor: XML, HTML and JavaScript, each with its
// file type and parser definition, registered when the host starts.
package com.intellij.idea;

import com.intellij.ide.highlighter.XmlFileType;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.lang.html.HTMLParserDefinition;
import com.intellij.lang.javascript.JavaScriptParserDefinition;
import com.intellij.lang.javascript.JavaScriptSupportLoader;
import com.intellij.lang.javascript.JavascriptLanguage;
import com.intellij.lang.xml.XMLLanguage;
import com.intellij.lang.xml.XmlParserDefinition;
import com.intellij.openapi.fileTypes.FileTypeManager;

public class BundledPlugins {
  public static void load() {
    FileTypeManager types = FileTypeManager.getInstance();
    types.registerFileType(XmlFileType.INSTANCE, "xml");
    types.registerFileType(XmlFileType.HTML, "html", "htm");
    types.registerFileType(JavaScriptSupportLoader.JAVASCRIPT, "js", JavaScriptSupportLoader.ECMA_SCRIPT_L4.getFileExtension());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(XMLLanguage.INSTANCE, new XmlParserDefinition());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(HTMLLanguage.INSTANCE, new HTMLParserDefinition());
    LanguageParserDefinitions.INSTANCE.addExplicitExtension(JavascriptLanguage.INSTANCE, new JavaScriptParserDefinition());
  }
}
