// Stand-in for the host's item presentation: the text, location and icon shown for an item.
package com.intellij.navigation;

import javax.swing.Icon;

public interface ItemPresentation {
  String getPresentableText();

  String getLocationString();

  Icon getIcon(boolean open);
}
