// Stand-in for the host's XFullValueEvaluator: gives the whole text of a value shown cut.
package com.intellij.xdebugger.frame;

public abstract class XFullValueEvaluator {
  public abstract void startEvaluation(XFullValueEvaluationCallback callback);

  public interface XFullValueEvaluationCallback {
    void evaluated(String fullValue);
  }
}
