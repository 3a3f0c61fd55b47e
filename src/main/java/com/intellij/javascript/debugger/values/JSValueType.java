/*
 * Value kinds that decide a value's icon and whether it is quoted.
 */
package com.intellij.javascript.debugger.values;

public enum JSValueType {
  OBJECT, FUNCTION, STRING, PRIMITIVE
}
