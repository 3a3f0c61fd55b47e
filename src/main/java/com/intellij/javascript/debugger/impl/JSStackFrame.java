/*
 * A stack frame holding an optional source position and function name, drawn as "name(),
 * file:line".
 */
package com.intellij.javascript.debugger.impl;

import com.intellij.ui.SimpleColoredComponent;
import com.intellij.ui.SimpleTextAttributes;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.frame.XStackFrame;

import org.jetbrains.annotations.Nullable;

/**
 * A frame shown as "function, file:line"; a frame with no position in the editor's files is shown by
 * customizeInvalidFramePresentation.
 */
public abstract class JSStackFrame extends XStackFrame {
  @Nullable private final XSourcePosition mySourcePosition;
  @Nullable private final String myFunctionName;

  protected JSStackFrame(@Nullable XSourcePosition sourcePosition, @Nullable String functionName) {
    mySourcePosition = sourcePosition;
    myFunctionName = functionName;
  }

  @Override
  @Nullable
  public XSourcePosition getSourcePosition() {
    return mySourcePosition;
  }

  @Override
  public void customizePresentation(SimpleColoredComponent component) {
    // A null or empty function name prints nothing, so the frame shows only its location.
    if (myFunctionName != null && !myFunctionName.isEmpty()) {
      component.append(myFunctionName + "(), ", SimpleTextAttributes.REGULAR_ATTRIBUTES);
    }
    if (mySourcePosition != null) {
      component.append(mySourcePosition.getFile().getName() + ":" + (mySourcePosition.getLine() + 1), SimpleTextAttributes.REGULAR_ATTRIBUTES);
    }
    else {
      // Without a position, the text from customizeInvalidFramePresentation follows any function
      // name; by default that is "<unknown location>" in error style.
      customizeInvalidFramePresentation(component);
    }
  }

  protected void customizeInvalidFramePresentation(SimpleColoredComponent component) {
    component.append("<unknown location>", SimpleTextAttributes.ERROR_ATTRIBUTES);
  }
}
