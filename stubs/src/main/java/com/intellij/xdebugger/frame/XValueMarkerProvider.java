// Stand-in for the host's XValueMarkerProvider: marks objects so later views show the mark.
package com.intellij.xdebugger.frame;

import org.jetbrains.annotations.NotNull;

public abstract class XValueMarkerProvider<V extends XValue, M> {
  private final Class<V> myValueClass;

  protected XValueMarkerProvider(Class<V> valueClass) {
    myValueClass = valueClass;
  }

  public Class<V> getValueClass() {
    return myValueClass;
  }

  public abstract boolean canMark(@NotNull V value);

  public abstract M getMarker(@NotNull V value);

  @NotNull
  public abstract M markValue(@NotNull V value);

  public abstract void unmarkValue(@NotNull V value, @NotNull M marker);
}
