// Stand-in for the host's XStackFrame: one frame of a paused program.
package com.intellij.xdebugger.frame;

import com.intellij.ui.SimpleColoredComponent;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;

import org.jetbrains.annotations.NotNull;

public abstract class XStackFrame {

  public abstract XDebuggerEvaluator getEvaluator();

  public abstract XSourcePosition getSourcePosition();

  public abstract void computeChildren(@NotNull XCompositeNode node);

  public abstract void customizePresentation(SimpleColoredComponent component);
}
