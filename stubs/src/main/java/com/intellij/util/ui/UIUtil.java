// Stand-in for the host editor's UIUtil.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Color;

public class UIUtil {
  public static Color getTreeForeground() {
    Color color = UIManager.getColor("Tree.foreground");
    return color != null ? color : Color.BLACK;
  }
}
