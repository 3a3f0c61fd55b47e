package com.intellij.lang.impl;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.LexerBase;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiErrorElement;
import com.intellij.psi.PsiWhiteSpace;
import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

// Smoke test of the tree core: words, "(word)" groups, whitespace and # comments.
class PsiBuilderImplTest {
  static final Language LANG = new Language("Smoke") {};
  static final IElementType WORD = new IElementType("WORD", LANG), LP = new IElementType("LP", LANG),
    RP = new IElementType("RP", LANG), COMMENT = new IElementType("COMMENT", LANG),
    GROUP = new IElementType("GROUP", LANG), ROOT = new IElementType("ROOT", LANG);

  static class SmokeLexer extends LexerBase {
    CharSequence buf; int start, end, bufEnd; IElementType type;
    public void start(CharSequence b, int s, int e, int state) { buf = b; end = s; bufEnd = e; advance(); }
    public int getState() { return 0; }
    public IElementType getTokenType() { return type; }
    public int getTokenStart() { return start; }
    public int getTokenEnd() { return end; }
    public CharSequence getBufferSequence() { return buf; }
    public int getBufferEnd() { return bufEnd; }
    public void advance() {
      start = end;
      if (start >= bufEnd) { type = null; return; }
      char c = buf.charAt(start);
      end = start + 1;
      if (c == '(' || c == ')') { type = c == '(' ? LP : RP; return; }
      boolean space = Character.isWhitespace(c), comment = c == '#';
      while (end < bufEnd && (comment ? buf.charAt(end) != '\n'
                                      : Character.isWhitespace(buf.charAt(end)) == space && "()#".indexOf(buf.charAt(end)) < 0)) end++;
      type = comment ? COMMENT : space ? TokenType.WHITE_SPACE : WORD;
    }
  }

  @Test
  void buildsTreeWithWhitespaceCommentsAndErrors() {
    String text = "a (b) # note\n( c";
    PsiBuilder b = new PsiBuilderImpl(new SmokeLexer(), TokenSet.create(TokenType.WHITE_SPACE), TokenSet.create(COMMENT), text);
    PsiBuilder.Marker root = b.mark();
    while (!b.eof()) {
      if (b.getTokenType() != LP) { b.advanceLexer(); continue; }
      PsiBuilder.Marker group = b.mark();
      b.advanceLexer();
      if (b.getTokenType() == WORD) b.advanceLexer();
      if (b.getTokenType() == RP) { b.advanceLexer(); group.done(GROUP); }
      else group.error("')' expected");
    }
    root.done(ROOT);
    ASTNode tree = b.getTreeBuilt();

    assertEquals(text, tree.getText());
    ASTNode[] children = tree.getChildren(null);
    assertEquals(GROUP, children[2].getElementType());
    assertEquals("(b)", children[2].getText());
    assertEquals(2, children[2].getStartOffset());
    assertTrue(children[3].getPsi() instanceof PsiWhiteSpace);
    assertEquals(COMMENT, children[4].getElementType());
    PsiElement error = children[6].getPsi();
    assertEquals("')' expected", ((PsiErrorElement)error).getErrorDescription());
    assertEquals("( c", error.getText());

    // Edits happen in place: an untouched node keeps its identity and offsets follow the text.
    ASTNode group = children[2];
    tree.removeChild(children[0]);
    assertSame(group, tree.getChildren(null)[1]);
    assertEquals(1, group.getStartOffset());
    assertFalse(children[0].getPsi().isValid());
  }
}
