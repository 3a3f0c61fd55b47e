/*
 * Supplies database object icons, each a blank 16x16 image that carries only a description.
 */
package com.intellij.persistence;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Icons of database objects in trees and lists.
 */
public interface DatabaseIcons {
  Icon DB_VIRTUAL_ICON = Holder.icon("virtual database");
  Icon PROC_GROUP_ICON = Holder.icon("package");
  Icon FUNC_ICON = Holder.icon("function");
  Icon COL_ICON = Holder.icon("column");

  class Holder {
    static Icon icon(String description) {
      // A new TYPE_INT_ARGB image has all pixels fully transparent, so the icon draws nothing but
      // still takes 16x16.
      return new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), description);
    }
  }
}
