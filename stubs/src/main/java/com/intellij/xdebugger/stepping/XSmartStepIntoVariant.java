// Stand-in for the host's XSmartStepIntoVariant: one call to step into.
package com.intellij.xdebugger.stepping;

public abstract class XSmartStepIntoVariant {
  public abstract String getText();
}
