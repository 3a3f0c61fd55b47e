// Stand-in for the host editor's Iconable: something with an icon for given flags.
package com.intellij.openapi.util;

import javax.swing.Icon;

public interface Iconable {
  int ICON_FLAG_VISIBILITY = 0x0001;
  int ICON_FLAG_READ_STATUS = 0x0002;
  int ICON_FLAG_OPEN = 0x0004;
  int ICON_FLAG_CLOSED = 0x0008;

  Icon getIcon(int flags);
}
