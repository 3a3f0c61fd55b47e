package com.intellij.persistence.database;

import java.util.List;

/**
 * A procedure or function; each prototype is one of its signatures.
 */
public interface DatabaseProcedureInfo {
  String getName();

  String getSchema();

  String getCatalog();

  /**
   * Overloads share a name, schema and catalog and differ only in their prototypes.
   */
  List<? extends Prototype> getPrototypes();

  interface Prototype {
    List<? extends DatabaseParameterInfo> getParameters();

    /**
     * Null for a procedure that returns nothing.
     */
    DatabaseTypedElementInfo getReturnType();
  }
}
