// Stand-in for the host's XValue: a value shown in the debugger tree.
package com.intellij.xdebugger.frame;

import org.jetbrains.annotations.NotNull;

public abstract class XValue {
  public abstract void computePresentation(@NotNull XValueNode node, @NotNull XValuePlace place);

  public abstract void computeChildren(@NotNull XCompositeNode node);

  public abstract XValueModifier getModifier();

  public void computeSourcePosition(@NotNull XNavigatable navigatable) {
  }
}
