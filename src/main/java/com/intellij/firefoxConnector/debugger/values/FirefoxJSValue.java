/*
 * Represents one JavaScript value in the debugger tree, built from a browser value reply and tied
 * to the stack frame it came from. The browser-side value id drives property fetching and marking.
 * The evaluation expression, when present, lets the user assign a new value by evaluating
 * "expression=newValue" in that frame. Long string forms are cut for display but kept whole for a
 * full-value view. Only objects and functions are expandable, and their properties come back
 * through a value collector that extends this value's expression.
 */
package com.intellij.firefoxConnector.debugger.values;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler;
import com.intellij.firefoxConnector.commands.responses.ValueInfoResponse;
import com.intellij.firefoxConnector.debugger.frame.FirefoxStackFrame;
import com.intellij.javascript.JSDebuggerSupportUtils;
import com.intellij.javascript.debugger.values.JSValue;
import com.intellij.javascript.debugger.values.JSValueType;
import com.intellij.xdebugger.frame.ImmediateFullValueEvaluator;
import com.intellij.xdebugger.frame.XCompositeNode;
import com.intellij.xdebugger.frame.XNavigatable;
import com.intellij.xdebugger.frame.XValueModifier;
import com.intellij.xdebugger.frame.XValueNode;
import com.intellij.xdebugger.frame.XValuePlace;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class FirefoxJSValue extends JSValue {
  @NonNls
  private final String myClassName;
  private final FirefoxStackFrame myStackFrame;
  private final int myValueId;
  private final Integer myMarker;
  private final JSValueType myValueType;
  private final String myStringValue;
  private final String myEvaluationExpression;
  /**
   * Created on first request and then reused for later edits of the same value.
   */
  private XValueModifier myValueModifier;

  public FirefoxJSValue(final int valueId, final JSValueType type, final String stringValue, @NonNls final String className,
                        final String evaluationExpression, final FirefoxStackFrame stackFrame, final Integer marker) {
    myValueId = valueId;
    myValueType = type;
    myStringValue = stringValue;
    myClassName = className;
    myStackFrame = stackFrame;
    myEvaluationExpression = evaluationExpression;
    myMarker = marker;
  }

  @Override
  public void computePresentation(@NotNull final XValueNode node, @NotNull final XValuePlace place) {
    final String presentableValue;
    // A 250-character value shows its first 100 characters, and the full-value evaluator hands
    // back all 250 from memory without asking the browser again.
    if (myStringValue.length() > 100) {
      presentableValue = myStringValue.substring(0, 100);
      node.setFullValueEvaluator(new ImmediateFullValueEvaluator(myStringValue));
    }
    else {
      presentableValue = myStringValue;
    }

    // Only objects and functions get an expand arrow; every other type is shown as a leaf.
    node.setPresentation(getIcon(), null, presentableValue, getValuePresenter(),
                         myValueType == JSValueType.OBJECT || myValueType == JSValueType.FUNCTION);
  }

  public Integer getMarker() {
    return myMarker;
  }

  public JSValueType getValueType() {
    return myValueType;
  }

  public String getEvaluationExpression() {
    return myEvaluationExpression;
  }

  @Override
  public XValueModifier getModifier() {
    // Without an expression, such as a frame-level variable whose name is not an identifier, the
    // value cannot be edited.
    if (myEvaluationExpression == null) return null;
    if (myValueModifier == null) {
      myValueModifier = new XValueModifier() {
        public void setValue(@NotNull final String expression, @NotNull final XModificationCallback callback) {
          // Setting a value whose expression is a.b to 5 sends "a.b=5" to be evaluated in this
          // value's frame.
          final String assignment = myEvaluationExpression + "=" + expression;
          myStackFrame.getDebugProcess().getBrowserConnection().sendCommand(myStackFrame.createEvaluateCommand(assignment),
                                                                            new FirefoxResponseToRequestHandler<ValueInfoResponse>() {
                                                                              public void onSuccess(@NotNull final ValueInfoResponse response) {
                                                                                // A thrown assignment comes back as an "Error" value, as in FirefoxEvaluator.
                                                                                if ("Error".equals(response.getClassName())) {
                                                                                  callback.errorOccurred(response.getStringValue());
                                                                                }
                                                                                else {
                                                                                  callback.valueModified();
                                                                                }
                                                                              }

                                                                              public void onError(final String errorMessage) {
                                                                                callback.errorOccurred(errorMessage);
                                                                              }
                                                                            });
        }

        public String getInitialValueEditorText() {
          // Strings are quoted so the edited text is read back as a string literal; primitives are
          // shown as they are, and other types start with no text.
          if (myValueType == JSValueType.STRING) {
            return JSDebuggerSupportUtils.STRING_VALUE_QUOTER.fun(myStringValue);
          }
          else if (myValueType == JSValueType.PRIMITIVE) {
            return myStringValue;
          }
          return null;
        }
      };
    }
    return myValueModifier;
  }

  public boolean isPrimitive() {
    return myValueType == JSValueType.PRIMITIVE;
  }

  public boolean isDomPropertiesValue() {
    // The class name must be non-null; for example an object of class HTMLDivElement matches,
    // while a function value never does.
    return myValueType == JSValueType.OBJECT && myClassName != null && (myClassName.startsWith("DOM") || myClassName.startsWith("HTML"));
  }

  public void computeSourcePosition(@NotNull final XNavigatable navigatable) {
    super.computeSourcePosition(navigatable);
  }

  public void markValue(final int marker) {
    // Marking sends the value id together with the marker number, whereas unmarking sends only the
    // marker number.
    myStackFrame.getDebugProcess().getBrowserConnection().sendCommand(Commands.markValue(myValueId, marker));
  }

  public void unmarkValue(final int marker) {
    myStackFrame.getDebugProcess().getBrowserConnection().sendCommand(Commands.unmarkValue(marker));
  }

  public void computeChildren(@NotNull XCompositeNode node) {
    final CollectValuesHandler handler = new CollectValuesHandler(node, myEvaluationExpression, myStackFrame);
    // Properties are requested by this value's id, and the handler builds each child's expression
    // from this value's expression.
    myStackFrame.getDebugProcess().getBrowserConnection().sendCommand(Commands.computeProperties(myValueId), handler);
  }

  public static FirefoxJSValue createValue(final ValueInfoResponse response, final String evaluationExpression,
                                           final FirefoxStackFrame stackFrame) {
    // Every field comes from the reply except the evaluation expression, which the caller
    // supplies.
    return new FirefoxJSValue(response.getValueId(), response.getValueType(), response.getStringValue(),
                              response.getClassName(), evaluationExpression, stackFrame, response.getMarker());
  }
}
