// Stand-in for the host editor's ColoredTreeCellRenderer: a tree cell made of appended text fragments.
package com.intellij.ui;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.TreeCellRenderer;
import java.awt.Component;

public abstract class ColoredTreeCellRenderer extends JLabel implements TreeCellRenderer {
  private final StringBuilder myText = new StringBuilder();

  public void append(String fragment, SimpleTextAttributes attributes) {
    myText.append(fragment);
    // This stub has one colour for the whole label, the colour of the last attributes passed, even
    // if that colour is null; the platform colours each fragment on its own.
    if (attributes != null) setForeground(attributes.getFgColor());
  }

  public abstract void customizeCellRenderer(JTree tree, Object value);

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
    myText.setLength(0);
    customizeCellRenderer(tree, value);
    setText(myText.toString());
    return this;
  }
}
