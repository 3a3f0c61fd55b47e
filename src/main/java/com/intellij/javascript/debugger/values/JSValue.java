/*
 * Picks a value node's icon and text formatting from its abstract type and DOM flag, both of which
 * subclasses supply.
 */
package com.intellij.javascript.debugger.values;

import com.intellij.javascript.JSDebuggerSupportUtils;
import com.intellij.openapi.util.IconLoader;
import com.intellij.util.Function;
import com.intellij.xdebugger.frame.XValue;

import javax.swing.Icon;

/**
 * The base of JavaScript values: the icon and text presentation by value type.
 */
public abstract class JSValue extends XValue {
  private static final Icon OBJECT_ICON = IconLoader.getIcon("/debugger/value.png");
  private static final Icon FUNCTION_ICON = IconLoader.getIcon("/nodes/function.png");
  private static final Icon PRIMITIVE_ICON = IconLoader.getIcon("/debugger/db_primitive.png");

  private static final Icon DOM_ICON = IconLoader.getIcon("/nodes/dom.png");

  public abstract JSValueType getValueType();

  public abstract boolean isDomPropertiesValue();

  public Icon getIcon() {
    // The DOM flag is checked first, so a DOM properties value gets the DOM icon whatever its
    // type.
    if (isDomPropertiesValue()) {
      return DOM_ICON;
    }
    switch (getValueType()) {
      case FUNCTION:
        return FUNCTION_ICON;
      case OBJECT:
        return OBJECT_ICON;
      // STRING and PRIMITIVE both land here and share the primitive icon.
      default:
        return PRIMITIVE_ICON;
    }
  }

  /**
   * Strings are shown quoted, other values as they are.
   */
  public Function<String, String> getValuePresenter() {
    // OBJECT, FUNCTION and PRIMITIVE all get null here.
    return getValueType() == JSValueType.STRING ? JSDebuggerSupportUtils.STRING_VALUE_QUOTER : null;
  }
}
