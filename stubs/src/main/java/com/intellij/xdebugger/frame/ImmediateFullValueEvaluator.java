// Stand-in for the host's ImmediateFullValueEvaluator: a full value already known.
package com.intellij.xdebugger.frame;

public class ImmediateFullValueEvaluator extends XFullValueEvaluator {
  private final String myFullValue;

  public ImmediateFullValueEvaluator(String fullValue) {
    myFullValue = fullValue;
  }

  public void startEvaluation(XFullValueEvaluationCallback callback) {
    callback.evaluated(myFullValue);
  }
}
