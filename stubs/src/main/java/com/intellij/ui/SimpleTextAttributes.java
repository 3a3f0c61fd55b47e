// Stand-in for the host's SimpleTextAttributes: text styles (font style and colour); error text is marked when printed.
package com.intellij.ui;

import java.awt.Color;
import java.awt.Font;

public class SimpleTextAttributes {
  public static final int STYLE_PLAIN = Font.PLAIN;
  public static final int STYLE_ITALIC = Font.ITALIC;
  public static final SimpleTextAttributes REGULAR_ATTRIBUTES = new SimpleTextAttributes(false);
  public static final SimpleTextAttributes ERROR_ATTRIBUTES = new SimpleTextAttributes(true);
  public static final SimpleTextAttributes EXCLUDED_ATTRIBUTES = new SimpleTextAttributes(STYLE_ITALIC, Color.GRAY);
  private final boolean myError;
  private final Color myColor;

  private SimpleTextAttributes(boolean error) {
    myError = error;
    myColor = null;
  }

  /**
   * This stub drops the style; the platform keeps it and returns it from getStyle.
   */
  public SimpleTextAttributes(int style, Color color) {
    myError = false;
    myColor = color;
  }

  public boolean isError() {
    return myError;
  }

  public Color getFgColor() {
    return myColor;
  }
}
