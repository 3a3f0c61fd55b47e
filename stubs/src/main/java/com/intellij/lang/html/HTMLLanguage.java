// Stand-in for the host editor's HTML language.
package com.intellij.lang.html;

import com.intellij.lang.xml.XMLLanguage;

public class HTMLLanguage extends XMLLanguage {
  public static final HTMLLanguage INSTANCE = new HTMLLanguage();

  private HTMLLanguage() {
    super("HTML");
  }
}
