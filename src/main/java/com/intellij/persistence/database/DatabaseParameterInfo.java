/*
 * A named procedure parameter, typed through the typed element interface.
 */
package com.intellij.persistence.database;

public interface DatabaseParameterInfo extends DatabaseTypedElementInfo {
  String getName();
}
