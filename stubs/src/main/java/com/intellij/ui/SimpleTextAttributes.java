// Stand-in for the host's SimpleTextAttributes: text styles; error text is marked when printed.
package com.intellij.ui;

public class SimpleTextAttributes {
  public static final SimpleTextAttributes REGULAR_ATTRIBUTES = new SimpleTextAttributes(false);
  public static final SimpleTextAttributes ERROR_ATTRIBUTES = new SimpleTextAttributes(true);
  private final boolean myError;

  private SimpleTextAttributes(boolean error) {
    myError = error;
  }

  public boolean isError() {
    return myError;
  }
}
