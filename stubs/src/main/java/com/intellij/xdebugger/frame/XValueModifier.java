// Stand-in for the host's XValueModifier: sets a value from the text typed for it.
package com.intellij.xdebugger.frame;

import org.jetbrains.annotations.NotNull;

public abstract class XValueModifier {
  public abstract void setValue(@NotNull String expression, @NotNull XModificationCallback callback);

  public interface XModificationCallback {
    void valueModified();

    void errorOccurred(@NotNull String errorMessage);
  }
}
