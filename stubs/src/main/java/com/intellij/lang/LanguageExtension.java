// Stand-in for the host editor's LanguageExtension: the extension registered in plugin.xml for a language
// (attribute language="ID", implementationClass="..."), or one added explicitly; else its base language's.
package com.intellij.lang;

import com.intellij.idea.PluginXml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LanguageExtension<T> {
  private final String myEpName;
  private final Map<Language, T> myExplicit = new ConcurrentHashMap<>();

  public LanguageExtension(String epName) {
    myEpName = epName;
  }

  @SuppressWarnings("unchecked")
  public T forLanguage(Language language) {
    for (Language l = language; l != null; l = l.getBaseLanguage()) {
      T extension = myExplicit.get(l);
      if (extension == null) extension = (T)PluginXml.getInstance().findLanguageExtension(myEpName, l.getID());
      if (extension != null) return extension;
    }
    return null;
  }

  public void addExplicitExtension(Language language, T extension) {
    myExplicit.put(language, extension);
  }
}
