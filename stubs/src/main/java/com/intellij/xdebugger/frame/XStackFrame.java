// Stand-in for the host's XStackFrame: one frame of a paused program.
package com.intellij.xdebugger.frame;

import com.intellij.ui.SimpleColoredComponent;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;

import org.jetbrains.annotations.NotNull;

public abstract class XStackFrame {
  public Object getEqualityObject() {
    return null;
  }

  public XDebuggerEvaluator getEvaluator() {
    return null;
  }

  public XSourcePosition getSourcePosition() {
    return null;
  }

  public void computeChildren(@NotNull XCompositeNode node) {
    node.addChildren(XValueChildrenList.EMPTY, true);
  }

  public void customizePresentation(SimpleColoredComponent component) {
    XSourcePosition position = getSourcePosition();
    component.append(position != null ? position.toString() : "<frame not available>", com.intellij.ui.SimpleTextAttributes.REGULAR_ATTRIBUTES);
  }
}
