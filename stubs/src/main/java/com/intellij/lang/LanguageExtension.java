// Stand-in for the host editor's LanguageExtension: the extension registered in plugin.xml for a language
// (attribute language="ID", implementationClass="..."), or one added explicitly.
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

  public String getName() {
    return myEpName;
  }

  @SuppressWarnings("unchecked")
  public T forLanguage(Language language) {
    if (language == null) return null;
    T explicit = myExplicit.get(language);
    if (explicit != null) return explicit;
    return (T)PluginXml.getInstance().findLanguageExtension(myEpName, language.getID());
  }

  public void addExplicitExtension(Language language, T extension) {
    myExplicit.put(language, extension);
  }
}
