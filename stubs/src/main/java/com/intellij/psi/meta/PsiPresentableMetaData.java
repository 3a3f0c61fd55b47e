// Stand-in for the host's presentable metadata of a PSI element: its icon.
package com.intellij.psi.meta;

import javax.swing.Icon;

/**
 * Only the icon here; IntelliJ's interface also extends PsiMetaData and gives a type name.
 */
public interface PsiPresentableMetaData {
  Icon getIcon();
}
