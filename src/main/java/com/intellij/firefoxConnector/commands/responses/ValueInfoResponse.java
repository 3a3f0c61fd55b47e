/*
 * One named value from computeFrameValues, computeProperties or evaluate. Its valueId is the
 * number that computeProperties and markValue take to refer to it again. marker is an Integer so
 * that a missing field stays null instead of becoming 0.
 */
package com.intellij.firefoxConnector.commands.responses;

import com.intellij.javascript.debugger.values.JSValueType;

import org.jetbrains.annotations.Nullable;

public class ValueInfoResponse {
  private String name;
  private int valueId;
  private JSValueType valueType;
  private String stringValue;
  private String className;
  private Integer marker;

  public String getName() {
    return name;
  }

  public int getValueId() {
    return valueId;
  }

  public JSValueType getValueType() {
    return valueType;
  }

  public String getStringValue() {
    return stringValue;
  }

  @Nullable
  public String getClassName() {
    return className;
  }

  /**
   * The marker the object was marked with, or null.
   */
  @Nullable
  public Integer getMarker() {
    return marker;
  }
}
