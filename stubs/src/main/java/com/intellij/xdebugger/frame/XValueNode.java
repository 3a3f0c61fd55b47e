// Stand-in for the host's XValueNode: a tree node that receives a value's presentation.
package com.intellij.xdebugger.frame;

import com.intellij.util.Function;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface XValueNode {
  void setPresentation(@Nullable Icon icon, @Nullable String type, @NotNull String value,
                       @Nullable Function<String, String> valuePresenter, boolean hasChildren);

  void setFullValueEvaluator(@NotNull XFullValueEvaluator fullValueEvaluator);
}
