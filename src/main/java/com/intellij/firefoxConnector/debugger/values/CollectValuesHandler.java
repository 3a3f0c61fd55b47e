/*
 * Receives the value replies for a frame's variables or an object's properties and adds each one
 * as a child node as it arrives, then closes the node with an empty batch marked as last. For each
 * child it builds an expression that reaches it from its parent's expression, so the child can
 * later be reassigned or expanded further in turn.
 */
package com.intellij.firefoxConnector.debugger.values;

import com.intellij.firefoxConnector.commands.responses.MultipleResponseHandler;
import com.intellij.firefoxConnector.commands.responses.ValueInfoResponse;
import com.intellij.firefoxConnector.debugger.frame.FirefoxStackFrame;
import com.intellij.xdebugger.frame.XCompositeNode;
import com.intellij.xdebugger.frame.XValueChildrenList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CollectValuesHandler extends MultipleResponseHandler<ValueInfoResponse> {
  private final XCompositeNode myNode;
  private final String myParentEvaluationExpression;
  private final FirefoxStackFrame myStackFrame;

  public CollectValuesHandler(final XCompositeNode node, final String parentEvaluationExpression, final FirefoxStackFrame stackFrame) {
    myNode = node;
    myParentEvaluationExpression = parentEvaluationExpression;
    myStackFrame = stackFrame;
  }

  @Override
  public void onAllResponsesReceived() {
    myNode.addChildren(XValueChildrenList.EMPTY, true);
  }

  @Override
  public void onSuccess(@NotNull final ValueInfoResponse response) {
    final String evaluationExpression = getEvaluationExpression(response.getName());
    final FirefoxJSValue value = FirefoxJSValue.createValue(response, evaluationExpression, myStackFrame);
    myNode.addChildren(XValueChildrenList.singleton(response.getName(), value), false);
  }

  @Nullable
  private String getEvaluationExpression(final String name) {
    // Null is returned when the parent has no expression or the name is empty, and such a child
    // then offers no value editor.
    if (myParentEvaluationExpression!= null && name.length() > 0) {
      // A name like "foo" under parent "a" gives "a.foo"; at frame level, where the parent
      // expression is empty, it is just "foo".
      if (isIdentifier(name)) {
        if (myParentEvaluationExpression.length() > 0) {
          return myParentEvaluationExpression + "." + name;
        }
        return name;
      }
      // Other names need bracket access, so "my-key" under "a" gives a["my-key"]; at frame level
      // there is no object to index, so such a variable gets null.
      if (myParentEvaluationExpression.length() > 0) {
        return myParentEvaluationExpression + "[\"" + name + "\"]";
      }
    }
    return null;
  }

  /**
   * Java identifier rules decide whether dot access is used; a name such as "0" fails the first
   * check and falls back to brackets. The caller guarantees the name is not empty, so charAt(0) is
   * safe to call.
   */
  private static boolean isIdentifier(final String name) {
    if (!Character.isJavaIdentifierStart(name.charAt(0))) {
      return false;
    }
    for (int i = 1; i < name.length(); i++) {
      if (!Character.isJavaIdentifierPart(name.charAt(i))) {
        return false;
      }
    }
    return true;
  }
}
