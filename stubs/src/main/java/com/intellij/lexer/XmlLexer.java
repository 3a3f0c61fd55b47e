// Stand-in for the host editor's XML lexer: tags, attributes, values, text, entity references;
// comments, doctypes and processing instructions come whole. The tokens are found on start.
package com.intellij.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.xml.XmlTokenType;

import java.util.ArrayList;
import java.util.List;

public class XmlLexer extends LexerBase {
  private CharSequence myBuffer;
  private int myEnd;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private int myIndex;

  /**
   * Ignores initialState and tokenizes the whole range at once, while the host's lexer works
   * incrementally and can resume from a saved state.
   */
  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myEnd = endOffset;
    myTypes.clear();
    myStarts.clear();
    myIndex = 0;
    int i = startOffset;
    while (i < endOffset) i = token(i);
    myStarts.add(endOffset);
  }

  /** The lexer that splits a script tag's text into tokens, or null to keep it one token. */
  protected Lexer getScriptLexer() {
    return null;
  }

  /** The one token type of a script tag's text, or null when that text is plain data. */
  protected IElementType getScriptElementTypeOfLexer() {
    return null;
  }

  private int token(int i) {
    char c = myBuffer.charAt(i);
    // Doctypes and processing instructions also get the XML_COMMENT_CHARACTERS type here, while
    // the host's lexer gives them their own doctype and processing-instruction token types.
    if (c == '<' && (startsWith("<!", i) || startsWith("<?", i))) {
      String close = startsWith("<!--", i) ? "-->" : startsWith("<?", i) ? "?>" : ">";
      int end = indexOf(close, i + 2);
      return add(XmlTokenType.XML_COMMENT_CHARACTERS, i, end < 0 ? myEnd : end + close.length());
    }
    if (c == '<' && i + 1 < myEnd && (Character.isLetter(myBuffer.charAt(i + 1)) || myBuffer.charAt(i + 1) == '/')) {
      return tag(i);
    }
    if (Character.isWhitespace(c)) return add(XmlTokenType.XML_REAL_WHITE_SPACE, i, skipWhite(i));
    if (c == '&') {
      int semi = indexOf(";", i);
      if (semi > 0 && semi - i < 12) {
        return add(startsWith("&#", i) ? XmlTokenType.XML_CHAR_ENTITY_REF : XmlTokenType.XML_ENTITY_REF_TOKEN, i, semi + 1);
      }
    }
    int j = i + 1;
    while (j < myEnd && !Character.isWhitespace(myBuffer.charAt(j)) && myBuffer.charAt(j) != '<' && myBuffer.charAt(j) != '&') j++;
    return add(XmlTokenType.XML_DATA_CHARACTERS, i, j);
  }

  private int tag(int i) {
    boolean end = myBuffer.charAt(i + 1) == '/';
    i = add(end ? XmlTokenType.XML_END_TAG_START : XmlTokenType.XML_START_TAG_START, i, i + (end ? 2 : 1));
    int nameStart = i;
    i = add(XmlTokenType.XML_TAG_NAME, i, name(i));
    String tagName = myBuffer.subSequence(nameStart, i).toString();
    while (i < myEnd) {
      char c = myBuffer.charAt(i);
      if (Character.isWhitespace(c)) {
        i = add(XmlTokenType.TAG_WHITE_SPACE, i, skipWhite(i));
      }
      else if (c == '>') {
        i = add(XmlTokenType.XML_TAG_END, i, i + 1);
        return end || !tagName.equalsIgnoreCase("script") ? i : script(i);
      }
      else if (startsWith("/>", i)) {
        return add(XmlTokenType.XML_EMPTY_ELEMENT_END, i, i + 2);
      }
      else if (c == '=') {
        i = add(XmlTokenType.XML_EQ, i, i + 1);
      }
      else if (c == '"' || c == '\'') {
        i = add(XmlTokenType.XML_ATTRIBUTE_VALUE_START_DELIMITER, i, i + 1);
        int close = indexOf(String.valueOf(c), i);
        if (close < 0) close = myEnd;
        if (close > i) i = add(XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN, i, close);
        if (close < myEnd) i = add(XmlTokenType.XML_ATTRIBUTE_VALUE_END_DELIMITER, i, close + 1);
      }
      else if (c == '<') {
        return i;
      }
      else {
        boolean value = !myTypes.isEmpty() && myTypes.get(myTypes.size() - 1) == XmlTokenType.XML_EQ;
        int j = value ? i : name(i);
        if (j == i) {
          while (j < myEnd && !Character.isWhitespace(myBuffer.charAt(j)) && myBuffer.charAt(j) != '>') j++;
        }
        i = add(value ? XmlTokenType.XML_ATTRIBUTE_VALUE_TOKEN : XmlTokenType.XML_NAME, i, j);
      }
    }
    return i;
  }

  private int script(int i) {
    int close = i;
    while (close < myEnd && !(startsWith("</", close) && myBuffer.subSequence(close + 2, Math.min(myEnd, close + 8)).toString()
      .equalsIgnoreCase("script"))) {
      close++;
    }
    Lexer lexer = getScriptLexer();
    if (lexer == null) {
      IElementType script = getScriptElementTypeOfLexer();
      return add(script != null ? script : XmlTokenType.XML_DATA_CHARACTERS, i, close);
    }
    for (lexer.start(myBuffer, i, close, 0); lexer.getTokenType() != null; lexer.advance()) {
      add(lexer.getTokenType(), lexer.getTokenStart(), lexer.getTokenEnd());
    }
    return close;
  }

  private int name(int i) {
    while (i < myEnd && (Character.isLetterOrDigit(myBuffer.charAt(i)) || "_-.:".indexOf(myBuffer.charAt(i)) >= 0)) i++;
    return i;
  }

  private int skipWhite(int i) {
    while (i < myEnd && Character.isWhitespace(myBuffer.charAt(i))) i++;
    return i;
  }

  private boolean startsWith(String s, int i) {
    return i + s.length() <= myEnd && myBuffer.subSequence(i, i + s.length()).toString().equals(s);
  }

  private int indexOf(String s, int from) {
    for (int i = from; i + s.length() <= myEnd; i++) {
      if (startsWith(s, i)) return i;
    }
    return -1;
  }

  private int add(IElementType type, int start, int end) {
    if (end <= start) return start;
    myTypes.add(type);
    myStarts.add(start);
    return end;
  }

  /**
   * Always 0 here, while the host's lexer reports its real state so highlighting can restart
   * mid-text.
   */
  @Override
  public int getState() {
    return 0;
  }

  @Override
  public IElementType getTokenType() {
    return myIndex < myTypes.size() ? myTypes.get(myIndex) : null;
  }

  @Override
  public int getTokenStart() {
    return myStarts.get(myIndex);
  }

  @Override
  public int getTokenEnd() {
    return myIndex < myTypes.size() ? myStarts.get(myIndex + 1) : myEnd;
  }

  @Override
  public void advance() {
    myIndex++;
  }

  @Override
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  @Override
  public int getBufferEnd() {
    return myEnd;
  }
}
