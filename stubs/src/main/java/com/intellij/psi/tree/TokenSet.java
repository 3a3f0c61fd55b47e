// Stand-in for the host editor's TokenSet: an immutable set of element types.
package com.intellij.psi.tree;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class TokenSet {
  public static final TokenSet EMPTY = new TokenSet(Collections.emptySet());
  private final Set<IElementType> myTypes;

  private TokenSet(Set<IElementType> types) {
    myTypes = types;
  }

  public static TokenSet create(IElementType... types) {
    Set<IElementType> set = new LinkedHashSet<>();
    for (IElementType type : types) {
      if (type != null) set.add(type);
    }
    return new TokenSet(set);
  }

  public boolean contains(IElementType type) {
    return type != null && myTypes.contains(type);
  }
}
