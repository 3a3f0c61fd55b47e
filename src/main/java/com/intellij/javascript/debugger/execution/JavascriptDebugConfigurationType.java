/*
 * getTypeInstance returns one shared instance, created when the class loads. The icon is loaded
 * once from a classpath resource and shared by every instance. getId returns the same constant
 * string every time.
 */
package com.intellij.javascript.debugger.execution;

import com.intellij.execution.configurations.ConfigurationType;
import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

import org.jetbrains.annotations.NonNls;

/**
 * The run configuration type "JavaScript Debug".
 */
public class JavascriptDebugConfigurationType implements ConfigurationType {
  private static final Icon ICON = IconLoader.getIcon("/javascript/debugger/javascript_debug.png");
  private static final JavascriptDebugConfigurationType INSTANCE = new JavascriptDebugConfigurationType();

  public static JavascriptDebugConfigurationType getTypeInstance() {
    return INSTANCE;
  }

  public Icon getIcon() {
    return ICON;
  }

  @NonNls
  public String getId() {
    return "JavascriptDebugType";
  }
}
