// Stand-in for the host editor's IElementType: a token or node type with a debug name and a language.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

import java.util.ArrayList;
import java.util.List;

public class IElementType {
  private static final List<IElementType> ourRegistry = new ArrayList<>();
  private final String myDebugName;
  private final Language myLanguage;
  private final short myIndex;

  public IElementType(String debugName, Language language) {
    myDebugName = debugName;
    myLanguage = language == null ? Language.ANY : language;
    synchronized (ourRegistry) {
      myIndex = (short)ourRegistry.size();
      ourRegistry.add(this);
    }
  }

  public Language getLanguage() {
    return myLanguage;
  }

  @Override
  public String toString() {
    return myDebugName;
  }
}
