/*
 * Defines the kinds of database objects that references and definitions name. Each kind has a
 * display name and a parent kind: SCHEMA, TABLE or none. accepts widens DbElementType's matching
 * so that two kinds act as wildcards.
 */
package com.intellij.sql.psi;

import com.intellij.persistence.database.psi.DbElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Kinds of objects SQL text defines and refers to. SCHEMA, MODULE and COLUMN are the database
 * model's own objects.
 */
public class SqlDbElementType extends DbElementType {
  /**
   * ANY and ANY_CALLABLE have no parent; accepts treats them as wildcards.
   */
  public static final SqlDbElementType ANY = new SqlDbElementType("object", null);
  public static final SqlDbElementType ANY_CALLABLE = new SqlDbElementType("routine", null);
  public static final SqlDbElementType DATABASE = new SqlDbElementType("database", null);
  /**
   * FUNCTION and PROCEDURE both live in a schema, and both are matched by ANY_CALLABLE.
   */
  public static final SqlDbElementType FUNCTION = new SqlDbElementType("function", SCHEMA);
  public static final SqlDbElementType PROCEDURE = new SqlDbElementType("procedure", SCHEMA);
  public static final SqlDbElementType PARAMETER = new SqlDbElementType("parameter", null);
  public static final SqlDbElementType VARIABLE = new SqlDbElementType("variable", null);
  public static final SqlDbElementType CURSOR = new SqlDbElementType("cursor", null);
  public static final SqlDbElementType LOCAL_ALIAS = new SqlDbElementType("alias", null);
  /**
   * CONSTRAINT, RULE and PARTITION take TABLE as parent; kinds such as PARAMETER, VARIABLE,
   * CURSOR, LABEL, USER and ROLE take none.
   */
  public static final SqlDbElementType CONSTRAINT = new SqlDbElementType("constraint", TABLE);
  public static final SqlDbElementType INDEX = new SqlDbElementType("index", SCHEMA);
  public static final SqlDbElementType SEQUENCE = new SqlDbElementType("sequence", SCHEMA);
  public static final SqlDbElementType TYPE = new SqlDbElementType("type", SCHEMA);
  public static final SqlDbElementType TRIGGER = new SqlDbElementType("trigger", SCHEMA);
  public static final SqlDbElementType SYNONYM = new SqlDbElementType("synonym", SCHEMA);
  public static final SqlDbElementType CLUSTER = new SqlDbElementType("cluster", SCHEMA);
  public static final SqlDbElementType INDEXTYPE = new SqlDbElementType("indextype", SCHEMA);
  public static final SqlDbElementType DIRECTORY = new SqlDbElementType("directory", null);
  public static final SqlDbElementType PROFILE = new SqlDbElementType("profile", null);
  public static final SqlDbElementType RULE = new SqlDbElementType("rule", TABLE);
  public static final SqlDbElementType STATEMENT = new SqlDbElementType("statement", null);
  public static final SqlDbElementType LABEL = new SqlDbElementType("label", null);
  public static final SqlDbElementType USER = new SqlDbElementType("user", null);
  public static final SqlDbElementType ROLE = new SqlDbElementType("role", null);
  public static final SqlDbElementType SAVEPOINT = new SqlDbElementType("savepoint", null);
  public static final SqlDbElementType PARTITION = new SqlDbElementType("partition", TABLE);
  public static final SqlDbElementType TRANSLATION = new SqlDbElementType("translation", SCHEMA);
  public static final SqlDbElementType OPERATOR = new SqlDbElementType("operator", SCHEMA);

  public SqlDbElementType(@NotNull String name, @Nullable DbElementType parent) {
    this(name, parent, true);
  }

  public SqlDbElementType(@NotNull String name, @Nullable DbElementType parent, boolean schemaObject) {
    super(name, parent);
  }

  @Override
  public boolean accepts(DbElementType type) {
    // ANY accepts every argument, null included.
    if (this == ANY) return true;
    // ANY_CALLABLE accepts exactly FUNCTION, PROCEDURE and itself. A TABLE argument returns false
    // here without reaching the superclass rule.
    if (this == ANY_CALLABLE) return type == FUNCTION || type == PROCEDURE || type == ANY_CALLABLE;
    // Every other kind delegates to DbElementType's own matching.
    return super.accepts(type);
  }
}
