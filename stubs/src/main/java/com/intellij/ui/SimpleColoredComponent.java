// Stand-in for the host's SimpleColoredComponent: collects the text fragments of a presentation;
// error-styled fragments are shown between "!" marks.
package com.intellij.ui;

/**
 * Not a Swing component here, unlike the platform's.
 */
public class SimpleColoredComponent {
  private final StringBuilder myText = new StringBuilder();

  public void append(String fragment, SimpleTextAttributes attributes) {
    myText.append(attributes.isError() ? "!" + fragment + "!" : fragment);
  }

  @Override
  public String toString() {
    return myText.toString();
  }
}
