// Stand-in for the host editor's TextRange: a half-open range [start, end) of text offsets.
package com.intellij.openapi.util;

public class TextRange {
  private final int myStartOffset;
  private final int myEndOffset;

  /**
   * No check that 0 <= start <= end; the platform asserts a proper range.
   */
  public TextRange(int startOffset, int endOffset) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
  }

  public static TextRange create(int startOffset, int endOffset) {
    return new TextRange(startOffset, endOffset);
  }

  public static TextRange from(int offset, int length) {
    return new TextRange(offset, offset + length);
  }

  public int getStartOffset() {
    return myStartOffset;
  }

  public int getEndOffset() {
    return myEndOffset;
  }

  public boolean contains(int offset) {
    return myStartOffset <= offset && offset < myEndOffset;
  }

  public boolean containsOffset(int offset) {
    return myStartOffset <= offset && offset <= myEndOffset;
  }

  public TextRange shiftRight(int delta) {
    return new TextRange(myStartOffset + delta, myEndOffset + delta);
  }

  public String substring(String text) {
    return text.substring(myStartOffset, myEndOffset);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof TextRange && ((TextRange)o).myStartOffset == myStartOffset && ((TextRange)o).myEndOffset == myEndOffset;
  }

  @Override
  public int hashCode() {
    return myStartOffset * 31 + myEndOffset;
  }

  @Override
  public String toString() {
    return "(" + myStartOffset + "," + myEndOffset + ")";
  }
}
