// Stand-in for the host's ConsoleView: prints to standard output and keeps the text printed.
package com.intellij.execution.ui;

public class ConsoleView {
  private final StringBuffer myText = new StringBuffer();

  public void print(String text, ConsoleViewContentType contentType) {
    myText.append(text);
    (contentType == ConsoleViewContentType.ERROR_OUTPUT ? System.err : System.out).print(text);
  }

  public String getText() {
    return myText.toString();
  }
}
