// Stand-in for the host's IconLoader: an icon known by its path, printed as its file name.
package com.intellij.openapi.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

public class IconLoader {
  /**
   * Blank 16x16; no image is loaded.
   */
  public static Icon getIcon(final String path) {
    return new Icon() {
      public void paintIcon(Component c, Graphics g, int x, int y) {
      }

      public int getIconWidth() {
        return 16;
      }

      public int getIconHeight() {
        return 16;
      }

      @Override
      public String toString() {
        return path.substring(path.lastIndexOf('/') + 1);
      }
    };
  }
}
