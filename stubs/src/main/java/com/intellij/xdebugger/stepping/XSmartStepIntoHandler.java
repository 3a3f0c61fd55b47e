// Stand-in for the host's XSmartStepIntoHandler: offers the calls of a line to step into.
package com.intellij.xdebugger.stepping;

import com.intellij.xdebugger.XSourcePosition;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class XSmartStepIntoHandler<V extends XSmartStepIntoVariant> {
  @NotNull
  public abstract List<V> computeSmartStepVariants(@NotNull XSourcePosition position);

  public abstract void startStepInto(V variant);
}
