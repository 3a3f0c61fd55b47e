// Stand-in for the host editor's Language: a language known by its id, registered on creation; a dialect
// names its base language.
package com.intellij.lang;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Language {
  private static final Map<String, Language> ourRegistry = new LinkedHashMap<>();
  public static final Language ANY = new Language("") {};

  private final Language myBaseLanguage;
  private final String myID;

  protected Language(String id) {
    this(null, id);
  }

  protected Language(Language baseLanguage, String id) {
    myBaseLanguage = baseLanguage;
    myID = id;
    synchronized (ourRegistry) {
      // A second language with an id already taken is ignored here and the first stays registered;
      // the host's Language throws on a duplicate id.
      ourRegistry.putIfAbsent(id, this);
    }
  }

  public String getID() {
    return myID;
  }

  public Language getBaseLanguage() {
    return myBaseLanguage;
  }

  public String getDisplayName() {
    return myID;
  }

  public static Language findLanguageByID(String id) {
    synchronized (ourRegistry) {
      return ourRegistry.get(id);
    }
  }

  @Override
  public String toString() {
    return "Language: " + myID;
  }
}
