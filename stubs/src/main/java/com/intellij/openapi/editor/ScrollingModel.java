// Stand-in for the host editor's scrolling of an editor; a console host has nothing to scroll.
package com.intellij.openapi.editor;

public interface ScrollingModel {
  void scrollToCaret(ScrollType scrollType);
}
