// Stand-in for the host editor's PsiBuilderImpl: lexes the whole text, records the parser's markers in
// production order, then builds the tree. Whitespace and comment tokens are skipped by getTokenType and kept
// as leaves; done markers leave them out at their edges. Error markers become PsiErrorElements.
package com.intellij.lang.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LighterASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.UserDataHolderBase;
import com.intellij.psi.TokenType;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.impl.source.tree.PsiCommentImpl;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.psi.impl.source.tree.PsiWhiteSpaceImpl;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.ILeafElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Keeps only part of the platform's PsiBuilderImpl. There is no token type remapping,
 * whitespace-skipped callback, setDebugMode, collapse or custom edge binders. Every done marker
 * therefore leaves whitespace and comments out at both its edges, as the platform's default
 * binders do.
 */
public class PsiBuilderImpl extends UserDataHolderBase implements PsiBuilder {
  private final CharSequence myText;
  private final TokenSet myWhitespaces;
  private final TokenSet myComments;
  private IElementType[] myLexTypes;
  private int[] myLexStarts;
  private int myLexemeCount;
  private int myCurrentLexeme;
  private final List<ProductionMarker> myProduction = new ArrayList<>();
  /**
   * Nothing in this stub sets this to true, so checkNothingOpenAfter always returns at once; the
   * platform builder turns the check on through setDebugMode.
   */
  private boolean myDebugMode;

  public PsiBuilderImpl(Project project, ParserDefinition definition, Lexer lexer, CharSequence text) {
    myText = text;
    myWhitespaces = definition.getWhitespaceTokens();
    myComments = definition.getCommentTokens();
    cacheLexemes(lexer);
  }

  private void cacheLexemes(Lexer lexer) {
    myLexTypes = new IElementType[64];
    myLexStarts = new int[65];
    lexer.start(myText);
    int i = 0;
    while (lexer.getTokenType() != null) {
      if (i + 1 >= myLexTypes.length) {
        myLexTypes = java.util.Arrays.copyOf(myLexTypes, myLexTypes.length * 2);
        myLexStarts = java.util.Arrays.copyOf(myLexStarts, myLexTypes.length + 1);
      }
      myLexTypes[i] = lexer.getTokenType();
      myLexStarts[i] = lexer.getTokenStart();
      i++;
      lexer.advance();
    }
    myLexemeCount = i;
    myLexStarts[i] = myText.length();
  }

  private boolean whitespaceOrComment(IElementType type) {
    return type == TokenType.WHITE_SPACE || myWhitespaces.contains(type) || myComments.contains(type);
  }

  private void skipWhitespace() {
    while (myCurrentLexeme < myLexemeCount && whitespaceOrComment(myLexTypes[myCurrentLexeme])) myCurrentLexeme++;
  }

  public CharSequence getOriginalText() {
    return myText;
  }

  public IElementType getTokenType() {
    skipWhitespace();
    return myCurrentLexeme < myLexemeCount ? myLexTypes[myCurrentLexeme] : null;
  }

  public String getTokenText() {
    if (getTokenType() == null) return null;
    return myText.subSequence(myLexStarts[myCurrentLexeme], myLexStarts[myCurrentLexeme + 1]).toString();
  }

  public int getCurrentOffset() {
    skipWhitespace();
    return myLexStarts[Math.min(myCurrentLexeme, myLexemeCount)];
  }

  public boolean eof() {
    return getTokenType() == null;
  }

  public void advanceLexer() {
    if (eof()) return;
    myCurrentLexeme++;
  }

  public IElementType lookAhead(int steps) {
    if (eof()) return null;
    int i = myCurrentLexeme;
    while (steps > 0) {
      i++;
      while (i < myLexemeCount && whitespaceOrComment(myLexTypes[i])) i++;
      steps--;
    }
    return i < myLexemeCount ? myLexTypes[i] : null;
  }

  public IElementType rawLookup(int steps) {
    int i = myCurrentLexeme + steps;
    return i >= 0 && i < myLexemeCount ? myLexTypes[i] : null;
  }

  public Marker mark() {
    if (!myProduction.isEmpty()) skipWhitespace();
    StartMarker marker = new StartMarker(myCurrentLexeme);
    myProduction.add(marker);
    return marker;
  }

  public void error(String messageText) {
    ProductionMarker last = myProduction.isEmpty() ? null : myProduction.get(myProduction.size() - 1);
    if (last instanceof ErrorItem && last.myLexemeIndex == myCurrentLexeme) return;
    myProduction.add(new ErrorItem(messageText, myCurrentLexeme));
  }

  public LighterASTNode getLatestDoneMarker() {
    for (int i = myProduction.size() - 1; i >= 0; i--) {
      ProductionMarker marker = myProduction.get(i);
      if (marker instanceof DoneMarker) return ((DoneMarker)marker).myStart;
    }
    return null;
  }

  private int indexOf(ProductionMarker marker) {
    int index = myProduction.lastIndexOf(marker);
    if (index < 0) throw new IllegalStateException("marker is not in the production: " + marker);
    return index;
  }

  private void checkNothingOpenAfter(StartMarker marker) {
    if (!myDebugMode) return;
    for (int i = indexOf(marker) + 1; i < myProduction.size(); i++) {
      ProductionMarker m = myProduction.get(i);
      if (m instanceof StartMarker && ((StartMarker)m).myDone == null) {
        throw new IllegalStateException("another marker not done was added after this one: " + m);
      }
    }
  }

  private void done(StartMarker marker, IElementType type, String errorMessage, ProductionMarker before) {
    if (marker.myDone != null) throw new IllegalStateException("marker already done: " + marker);
    marker.myType = type;
    marker.myErrorMessage = errorMessage;
    DoneMarker done;
    if (before == null) {
      checkNothingOpenAfter(marker);
      done = new DoneMarker(marker, myCurrentLexeme);
      myProduction.add(done);
    }
    else {
      int index = indexOf(before);
      if (index < indexOf(marker)) throw new IllegalStateException("'before' marker precedes this one");
      done = new DoneMarker(marker, before.myLexemeIndex);
      myProduction.add(index, done);
    }
    marker.myDone = done;
  }

  /** Builds the tree; the first marker is the root and covers the whole text. */
  public ASTNode getTreeBuilt() {
    if (myProduction.isEmpty()) throw new IllegalStateException("parser produced no markers");
    StartMarker rootMarker = (StartMarker)myProduction.get(0);
    if (rootMarker.myDone == null) throw new IllegalStateException("root marker not done");
    CompositeElement root = createComposite(rootMarker, true);
    Deque<CompositeElement> stack = new ArrayDeque<>();
    stack.push(root);
    int current = 0;
    for (int i = 1; i < myProduction.size(); i++) {
      ProductionMarker item = myProduction.get(i);
      if (item instanceof StartMarker) {
        StartMarker marker = (StartMarker)item;
        if (marker.myDone == null) throw new IllegalStateException("marker not done: " + marker);
        int start = Math.max(current, boundStart(marker));
        current = addLeaves(stack.peek(), current, start);
        if (marker.myCollapsed) {
          int end = Math.max(current, boundEnd(marker));
          stack.peek().addChild(createLeaf(marker.myType, current, end));
          current = end;
          i = indexOf(marker.myDone);
        }
        else {
          CompositeElement node = createComposite(marker, false);
          stack.peek().addChild(node);
          stack.push(node);
        }
      }
      else if (item instanceof DoneMarker) {
        if (item == rootMarker.myDone) break;
        int end = Math.max(current, boundEnd(((DoneMarker)item).myStart));
        current = addLeaves(stack.peek(), current, end);
        stack.pop();
      }
      else {
        int at = Math.max(current, item.myLexemeIndex);
        current = addLeaves(stack.peek(), current, at);
        stack.peek().addChild(new PsiErrorElementImpl(((ErrorItem)item).myMessage));
      }
    }
    addLeaves(root, current, myLexemeCount);
    return root;
  }

  private int boundStart(StartMarker marker) {
    int start = marker.myLexemeIndex;
    int end = marker.myDone.myLexemeIndex;
    while (start < end && whitespaceOrComment(myLexTypes[start])) start++;
    return start;
  }

  private int boundEnd(StartMarker marker) {
    int start = boundStart(marker);
    int end = marker.myDone.myLexemeIndex;
    while (end > start && whitespaceOrComment(myLexTypes[end - 1])) end--;
    return end;
  }

  private int addLeaves(CompositeElement parent, int from, int to) {
    for (int i = from; i < to; i++) {
      if (myLexStarts[i] == myLexStarts[i + 1]) continue;
      parent.addChild(createLeaf(myLexTypes[i], i, i + 1));
    }
    return Math.max(from, to);
  }

  private TreeElement createLeaf(IElementType type, int fromLexeme, int toLexeme) {
    CharSequence text = myText.subSequence(myLexStarts[fromLexeme], myLexStarts[toLexeme]).toString();
    if (type instanceof ILeafElementType) return (TreeElement)((ILeafElementType)type).createLeafNode(text);
    if (type == TokenType.WHITE_SPACE || myWhitespaces.contains(type)) return new PsiWhiteSpaceImpl(type, text);
    if (myComments.contains(type)) return new PsiCommentImpl(type, text);
    return CompositeElement.createLeaf(type, text);
  }

  private static CompositeElement createComposite(StartMarker marker, boolean root) {
    if (marker.myType == TokenType.ERROR_ELEMENT || marker.myErrorMessage != null) {
      return new PsiErrorElementImpl(marker.myErrorMessage);
    }
    if (root && marker.myType instanceof IFileElementType) return new FileElement(marker.myType);
    return new CompositeElement(marker.myType);
  }

  /** An entry of the production: a start marker, the end of a done marker, or an error at a point. */
  public abstract class ProductionMarker implements LighterASTNode {
    protected int myLexemeIndex;
    protected IElementType myType;

    ProductionMarker(int lexemeIndex) {
      myLexemeIndex = lexemeIndex;
    }

    public IElementType getTokenType() {
      return myType;
    }

    public int getStartOffset() {
      return myLexStarts[Math.min(myLexemeIndex, myLexemeCount)];
    }

    public void remapTokenType(IElementType type) {
      myType = type;
    }
  }

  private class StartMarker extends ProductionMarker implements Marker {
    DoneMarker myDone;
    String myErrorMessage;
    /**
     * Nothing here sets this to true, since this Marker has no collapse, so getTreeBuilt never
     * takes its collapsed branch; on the platform, Marker.collapse turns the marker into a single
     * leaf.
     */
    boolean myCollapsed;

    StartMarker(int lexemeIndex) {
      super(lexemeIndex);
    }

    public Marker precede() {
      StartMarker marker = new StartMarker(myLexemeIndex);
      myProduction.add(indexOf(this), marker);
      return marker;
    }

    public void drop() {
      myProduction.remove(indexOf(this));
      // a done marker leaves no node: its end goes too
      if (myDone != null) myProduction.remove(indexOf(myDone));
    }

    public void rollbackTo() {
      myCurrentLexeme = myLexemeIndex;
      int index = indexOf(this);
      myProduction.subList(index, myProduction.size()).clear();
    }

    public void done(IElementType type) {
      PsiBuilderImpl.this.done(this, type, null, null);
    }

    public void doneBefore(IElementType type, Marker before) {
      PsiBuilderImpl.this.done(this, type, null, (ProductionMarker)before);
    }

    public void error(String message) {
      PsiBuilderImpl.this.done(this, TokenType.ERROR_ELEMENT, message, null);
    }

    @Override
    public String toString() {
      return "Marker(" + myType + ", " + getStartOffset() + ")";
    }
  }

  private class DoneMarker extends ProductionMarker {
    final StartMarker myStart;

    DoneMarker(StartMarker start, int lexemeIndex) {
      super(lexemeIndex);
      myStart = start;
    }
  }

  private class ErrorItem extends ProductionMarker {
    final String myMessage;

    ErrorItem(String message, int lexemeIndex) {
      super(lexemeIndex);
      myMessage = message;
    }
  }
}
