// Stand-in for the host editor's XML and HTML file types.
package com.intellij.ide.highlighter;

import com.intellij.lang.Language;
import com.intellij.lang.html.HTMLLanguage;
import com.intellij.lang.xml.XMLLanguage;
import com.intellij.openapi.fileTypes.LanguageFileType;

import javax.swing.Icon;

public class XmlFileType extends LanguageFileType {
  public static final XmlFileType INSTANCE = new XmlFileType(XMLLanguage.INSTANCE, "XML", "xml");
  public static final XmlFileType HTML = new XmlFileType(HTMLLanguage.INSTANCE, "HTML", "html");
  private final String myName;
  private final String myExtension;

  private XmlFileType(Language language, String name, String extension) {
    super(language);
    myName = name;
    myExtension = extension;
  }

  public String getName() {
    return myName;
  }

  public String getDescription() {
    return myName + " files";
  }

  public String getDefaultExtension() {
    return myExtension;
  }

  /**
   * Gives no icon in this stub, unlike the host's XML file type, which returns its own file type
   * icon.
   */
  public Icon getIcon() {
    return null;
  }
}
