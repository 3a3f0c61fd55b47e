// Stand-in for the host editor's MutableMarker (Pratt parsing): a builder marker whose result type
// may be set or changed before it is finished; finishing with no result type drops it.
package com.intellij.lang.pratt;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;

import java.util.LinkedList;

public class MutableMarker {
  private enum Mode { READY, DROPPED, COMMITTED }

  /**
   * This path is only stored and is never read or changed here, while IntelliJ's MutableMarker
   * trims it back on finish and appends a committed result type.
   */
  private final LinkedList<IElementType> myPath;
  private final PsiBuilder.Marker myStartMarker;
  private IElementType myResultType;
  private Mode myMode = Mode.READY;

  public MutableMarker(LinkedList<IElementType> path, PsiBuilder builder) {
    this(path, builder.mark());
  }

  private MutableMarker(LinkedList<IElementType> path, PsiBuilder.Marker startMarker) {
    myPath = path;
    myStartMarker = startMarker;
  }

  public boolean isCommitted() {
    return myMode == Mode.COMMITTED;
  }

  public boolean isDropped() {
    return myMode == Mode.DROPPED;
  }

  public boolean isReady() {
    return myMode == Mode.READY;
  }

  public MutableMarker setResultType(IElementType type) {
    myResultType = type;
    return this;
  }

  public IElementType getResultType() {
    return myResultType;
  }

  public MutableMarker precede() {
    return new MutableMarker(myPath, myStartMarker.precede());
  }

  public void finish() {
    assert myMode == Mode.READY : myMode;
    if (myResultType == null) {
      myMode = Mode.DROPPED;
      myStartMarker.drop();
    }
    else {
      myMode = Mode.COMMITTED;
      myStartMarker.done(myResultType);
    }
  }

  public void finish(IElementType type) {
    setResultType(type);
    finish();
  }

  public void drop() {
    assert myMode == Mode.READY : myMode;
    myMode = Mode.DROPPED;
    myStartMarker.drop();
  }
}
