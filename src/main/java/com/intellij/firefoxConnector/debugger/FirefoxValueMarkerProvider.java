/*
 * Gives marks to non-primitive Firefox values: each call to markValue takes the next integer,
 * starting at 0 for each provider, and the value itself stores the mark and reports it back
 * through getMarker.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.debugger.values.FirefoxJSValue;
import com.intellij.xdebugger.frame.XValueMarkerProvider;

import org.jetbrains.annotations.NotNull;

class FirefoxValueMarkerProvider extends XValueMarkerProvider<FirefoxJSValue, Integer> {
  private int myNextMarker = 0;

  public FirefoxValueMarkerProvider() {
    super(FirefoxJSValue.class);
  }

  public boolean canMark(@NotNull final FirefoxJSValue value) {
    return !value.isPrimitive();
  }

  @Override
  public Integer getMarker(@NotNull final FirefoxJSValue value) {
    return value.getMarker();
  }

  @NotNull
  public Integer markValue(@NotNull final FirefoxJSValue value) {
    // Post-increment: the first mark is 0, the next is 1, and so on; unmarkValue does not lower
    // the counter, so numbers are not reused.
    int marker = myNextMarker++;
    value.markValue(marker);
    return marker;
  }

  public void unmarkValue(@NotNull final FirefoxJSValue value, @NotNull final Integer mark) {
    value.unmarkValue(mark);
  }
}
