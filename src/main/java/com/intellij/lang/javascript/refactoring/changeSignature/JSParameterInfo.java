/*
 * A mutable holder for one parameter's name, type text, initializer and default value, with a
 * fixed index into the original parameter list. JSMethodDescriptor builds these from existing
 * parameters, and the setters let the edits change name, type, initializer and default value.
 */
package com.intellij.lang.javascript.refactoring.changeSignature;

import com.intellij.refactoring.changeSignature.ParameterInfo;

public class JSParameterInfo implements ParameterInfo {
    private String myName = "";
    private String myTypeText = "";
    private String myDefaultValue = "";
    private String myInitializer = "";
    /**
     * The parameter's position in the original list; it cannot change after construction.
     */
    private final int myOldIndex;

    public JSParameterInfo(String name, String type, String initializer, String defaultValue, int oldIndex) {
        myName = name;
        myInitializer = initializer;
        myOldIndex = oldIndex;
        myTypeText = type;
        myDefaultValue = defaultValue;
    }

    public String getName() {
        return myName;
    }

    public int getOldIndex() {
        return myOldIndex;
    }

    public String getDefaultValue() {
        return myDefaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        myDefaultValue = defaultValue;
    }

    public void setName(final String name) {
        myName = name;
    }

    public String getTypeText() {
      return myTypeText;
    }

    public void setTypeText(String type) {
      myTypeText = type;
    }

    /**
     * The any-single-variable option is not supported: this always returns false, and the setter
     * always throws UnsupportedOperationException.
     */
    public boolean isUseAnySingleVariable() {
      return false;
    }

    public void setUseAnySingleVariable(boolean b) {
      throw new UnsupportedOperationException();
    }

    public String getInitializer() {
      return myInitializer;
    }

    public void setInitializer(String initializer) {
      myInitializer = initializer;
    }
}
