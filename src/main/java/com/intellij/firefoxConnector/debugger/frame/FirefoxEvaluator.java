/*
 * Evaluates a debugger expression in the context of one stack frame by sending an evaluate command
 * over that frame's browser connection and passing the asynchronous reply to the callback. A reply
 * whose class name is "Error" is reported as an error with its string value. Any other reply
 * becomes a value object tied to the same frame, so later expansion or editing of that value goes
 * back through this frame.
 */
package com.intellij.firefoxConnector.debugger.frame;

import com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler;
import com.intellij.firefoxConnector.commands.responses.ValueInfoResponse;
import com.intellij.firefoxConnector.debugger.values.FirefoxJSValue;
import com.intellij.javascript.debugger.impl.JSDebuggerEvaluator;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirefoxEvaluator extends JSDebuggerEvaluator {
  private static final String ERROR_CLASS = "Error";
  private final FirefoxStackFrame myStackFrame;

  public FirefoxEvaluator(final FirefoxStackFrame stackFrame) {
    myStackFrame = stackFrame;
  }

  public void evaluate(@NotNull final String expression, final XEvaluationCallback callback, @Nullable XSourcePosition expressionPosition) {
    final FirefoxResponseToRequestHandler<ValueInfoResponse> handler = new FirefoxResponseToRequestHandler<ValueInfoResponse>() {
      public void onSuccess(@NotNull final ValueInfoResponse response) {
        if (ERROR_CLASS.equals(response.getClassName())) {
          callback.errorOccurred(response.getStringValue());
        }
        else {
          // The typed expression becomes the value's evaluation expression, which lets the result
          // be reassigned and its properties addressed by dot or bracket access.
          callback.evaluated(FirefoxJSValue.createValue(response, expression, myStackFrame));
        }
      }

      public void onError(final String errorMessage) {
        callback.errorOccurred(errorMessage);
      }
    };
    myStackFrame.getDebugProcess().getBrowserConnection().sendCommand(myStackFrame.createEvaluateCommand(expression), handler);
  }
}
