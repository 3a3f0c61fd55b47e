// Stand-in for the host editor's PsiBuilder: builds a tree from a lexer's tokens and the parser's markers.
package com.intellij.lang;

import com.intellij.openapi.util.UserDataHolder;
import com.intellij.psi.tree.IElementType;
import org.jetbrains.annotations.Nullable;

public interface PsiBuilder extends UserDataHolder {

  CharSequence getOriginalText();

  void advanceLexer();

  @Nullable IElementType getTokenType();

  @Nullable String getTokenText();

  int getCurrentOffset();

  boolean eof();

  IElementType lookAhead(int steps);

  /** Raw access, whitespace and comments included: the type of the token steps away from the current one. */
  @Nullable IElementType rawLookup(int steps);

  Marker mark();

  void error(String messageText);

  @Nullable LighterASTNode getLatestDoneMarker();

  ASTNode getTreeBuilt();

  interface Marker {
    Marker precede();

    void drop();

    void rollbackTo();

    void done(IElementType type);

    void doneBefore(IElementType type, Marker before);

    void error(String message);
  }
}
