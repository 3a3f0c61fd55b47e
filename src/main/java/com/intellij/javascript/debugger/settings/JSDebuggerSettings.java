/*
 * Holds one process-wide settings object whose single state object is handed out directly, so its
 * getters return live objects and changes made through them take effect at once. The stepping
 * filters map a pattern to an enabled flag in insertion order, and only patterns flagged true are
 * reported as active.
 */
package com.intellij.javascript.debugger.settings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The JavaScript debugger's settings: what the variables view shows, how objects are presented, and
 * the scripts stepping skips (patterns such as "*.min.js", each enabled or not).
 */
public class JSDebuggerSettings {
  /**
   * Created eagerly; getInstance always returns this same object.
   */
  private static final JSDebuggerSettings INSTANCE = new JSDebuggerSettings();
  private final JSDebuggerSettingsState myState = new JSDebuggerSettingsState();

  public static JSDebuggerSettings getInstance() {
    return INSTANCE;
  }

  public JSDebuggerSettingsState getState() {
    return myState;
  }

  /**
   * Builds a fresh list on each call, in the filters' insertion order, skipping patterns mapped to
   * false. Every flag must be non-null, since each is unboxed.
   */
  public Collection<String> getEnabledSteppingFilters() {
    List<String> enabled = new ArrayList<String>();
    for (Map.Entry<String, Boolean> filter : myState.mySteppingFilters.entrySet()) {
      if (filter.getValue()) {
        enabled.add(filter.getKey());
      }
    }
    return enabled;
  }

  public static class JSDebuggerSettingsState {
    /**
     * Defaults: DOM properties and functions are shown, the user-defined-only filter is off, and
     * custom presentation is off.
     */
    private boolean myShowDOMProperties = true;
    private boolean myShowFunctions = true;
    private boolean myShowUserDefinedFunctionsOnly;
    private final CustomObjectPresentationState myObjectPresentation = new CustomObjectPresentationState();
    private final Map<String, Boolean> mySteppingFilters = new LinkedHashMap<String, Boolean>();

    public boolean isShowDOMProperties() {
      return myShowDOMProperties;
    }

    public void setShowDOMProperties(boolean showDOMProperties) {
      myShowDOMProperties = showDOMProperties;
    }

    public boolean isShowFunctions() {
      return myShowFunctions;
    }

    public void setShowFunctions(boolean showFunctions) {
      myShowFunctions = showFunctions;
    }

    public boolean isShowUserDefinedFunctionsOnly() {
      return myShowUserDefinedFunctionsOnly;
    }

    public void setShowUserDefinedFunctionsOnly(boolean showUserDefinedFunctionsOnly) {
      myShowUserDefinedFunctionsOnly = showUserDefinedFunctionsOnly;
    }

    public CustomObjectPresentationState getObjectPresentation() {
      return myObjectPresentation;
    }

    /**
     * Returns the live map, not a copy; entries put here are exactly what
     * getEnabledSteppingFilters reads.
     */
    public Map<String, Boolean> getSteppingFilters() {
      return mySteppingFilters;
    }
  }

  public static class CustomObjectPresentationState {
    private boolean myEnabled;
    private final List<String> myPropertiesToShow = new ArrayList<String>();

    public boolean isEnabled() {
      return myEnabled;
    }

    public void setEnabled(boolean enabled) {
      myEnabled = enabled;
    }

    /**
     * The live list; callers edit it in place to choose the properties shown.
     */
    public List<String> getPropertiesToShow() {
      return myPropertiesToShow;
    }
  }
}
