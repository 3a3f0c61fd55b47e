package com.intellij.persistence.database.psi;

/**
 * Kind of a database object.
 */
public class DbElementType {
  /**
   * Kinds are singletons compared by identity; a new kind needs its own constant or subclass, as
   * the constructor is protected.
   */
  public static final DbElementType SCHEMA = new DbElementType("schema", null);
  public static final DbElementType MODULE = new DbElementType("module", SCHEMA);
  public static final DbElementType TABLE = new DbElementType("table", SCHEMA);
  public static final DbElementType COLUMN = new DbElementType("column", TABLE);

  private final String myName;

  protected DbElementType(String name, DbElementType parent) {
    myName = name;
  }

  public String getName() {
    return myName;
  }

  /**
   * Whether an object of the given kind may stand where this kind is expected.
   */
  public boolean accepts(DbElementType type) {
    // Identity only: a kind accepts itself alone, not a kind nested under it.
    return this == type;
  }

  @Override
  public String toString() {
    return myName;
  }
}
