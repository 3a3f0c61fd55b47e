/*
 * Declares the node types of the common grammar, each obtained by name from
 * SqlTokenRegistry.getCompositeType. Names given no factory are declared as
 * SqlCompositeElementType, whose name-based class lookup supplies their PSI. Reference types come
 * from SqlReferenceElementType.factory with a target kind and a schema-qualification flag. Several
 * CREATE statements and SQL_PROCEDURE_DEFINITION use stub element type factories instead.
 */
package com.intellij.sql.psi;

import com.intellij.sql.psi.stubs.SqlAlterStatementStubElementType;
import com.intellij.sql.psi.stubs.SqlCreateViewElementType;
import com.intellij.sql.psi.stubs.SqlDefinitionStubElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * Node types of the common SQL grammar, shared by every dialect. Each *_REFERENCE type is a
 * SqlReferenceElementType naming the kind of object it refers to.
 */
@SuppressWarnings("unused")
public interface SqlCompositeElementTypes {
  /**
   * SQL_REFERENCE and SQL_SHORT_REFERENCE target ANY, whose accepts matches every kind; neither
   * may be schema-qualified.
   */
  SqlReferenceElementType SQL_REFERENCE = getCompositeType("SQL_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.ANY, false));
  SqlReferenceElementType SQL_SHORT_REFERENCE = getCompositeType("SQL_SHORT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.ANY, false));
  /**
   * true here means a table name may be written as schema.name.
   */
  SqlReferenceElementType SQL_TABLE_REFERENCE = getCompositeType("SQL_TABLE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.TABLE, true));
  /**
   * Column references, plain and short, both target COLUMN and are created with false, so no
   * schema qualifier is expected.
   */
  SqlReferenceElementType SQL_COLUMN_REFERENCE = getCompositeType("SQL_COLUMN_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.COLUMN, false));
  SqlReferenceElementType SQL_COLUMN_SHORT_REFERENCE = getCompositeType("SQL_COLUMN_SHORT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.COLUMN, false));
  /**
   * ANY_CALLABLE accepts FUNCTION, PROCEDURE and itself, so this reference can match either kind
   * of routine.
   */
  SqlReferenceElementType SQL_ANY_CALLABLE_REFERENCE = getCompositeType("SQL_ANY_CALLABLE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.ANY_CALLABLE, true));
  /**
   * Function and procedure references are schema-qualified, matching the SCHEMA parent those kinds
   * declare in SqlDbElementType.
   */
  SqlReferenceElementType SQL_FUNCTION_REFERENCE = getCompositeType("SQL_FUNCTION_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.FUNCTION, true));
  SqlReferenceElementType SQL_PROCEDURE_REFERENCE = getCompositeType("SQL_PROCEDURE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.PROCEDURE, true));
  /**
   * Parameter and variable references are unqualified; their kinds have no parent in
   * SqlDbElementType.
   */
  SqlReferenceElementType SQL_PARAMETER_REFERENCE = getCompositeType("SQL_PARAMETER_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.PARAMETER, false));
  SqlReferenceElementType SQL_VARIABLE_REFERENCE = getCompositeType("SQL_VARIABLE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.VARIABLE, false));
  /**
   * Type, synonym and operator references allow schema.name, consistent with those kinds having
   * SCHEMA as parent.
   */
  SqlReferenceElementType SQL_TYPE_REFERENCE = getCompositeType("SQL_TYPE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.TYPE, true));
  SqlReferenceElementType SQL_SYNONYM_REFERENCE = getCompositeType("SQL_SYNONYM_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.SYNONYM, true));
  SqlReferenceElementType SQL_OPERATOR_REFERENCE = getCompositeType("SQL_OPERATOR_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.OPERATOR, true));
  /**
   * Schema and database references are themselves unqualified.
   */
  SqlReferenceElementType SQL_SCHEMA_REFERENCE = getCompositeType("SQL_SCHEMA_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.SCHEMA, false));
  SqlReferenceElementType SQL_DATABASE_REFERENCE = getCompositeType("SQL_DATABASE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.DATABASE, false));
  /**
   * Index references are schema-qualified; INDEX has SCHEMA as parent.
   */
  SqlReferenceElementType SQL_INDEX_REFERENCE = getCompositeType("SQL_INDEX_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.INDEX, true));
  /**
   * Constraint references are unqualified, although CONSTRAINT has TABLE as parent.
   */
  SqlReferenceElementType SQL_CONSTRAINT_REFERENCE = getCompositeType("SQL_CONSTRAINT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.CONSTRAINT, false));
  /**
   * Trigger references are schema-qualified; cursor and label references that follow are not.
   */
  SqlReferenceElementType SQL_TRIGGER_REFERENCE = getCompositeType("SQL_TRIGGER_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.TRIGGER, true));
  SqlReferenceElementType SQL_CURSOR_REFERENCE = getCompositeType("SQL_CURSOR_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.CURSOR, false));
  SqlReferenceElementType SQL_LABEL_REFERENCE = getCompositeType("SQL_LABEL_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.LABEL, false));
  /**
   * PARTITION has TABLE as parent, and its reference is created unqualified.
   */
  SqlReferenceElementType SQL_PARTITION_REFERENCE = getCompositeType("SQL_PARTITION_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.PARTITION, false));
  /**
   * Role, user and savepoint references are unqualified; their kinds have no parent.
   */
  SqlReferenceElementType SQL_ROLE_REFERENCE = getCompositeType("SQL_ROLE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.ROLE, false));
  SqlReferenceElementType SQL_USER_REFERENCE = getCompositeType("SQL_USER_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.USER, false));
  SqlReferenceElementType SQL_SAVEPOINT_REFERENCE = getCompositeType("SQL_SAVEPOINT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.SAVEPOINT, false));
  /**
   * TRANSLATION has SCHEMA as parent, and its reference is schema-qualified.
   */
  SqlReferenceElementType SQL_TRANSLATION_REFERENCE = getCompositeType("SQL_TRANSLATION_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.TRANSLATION, true));

  /**
   * The types from here on are created without a factory; their PSI comes from the name lookup,
   * e.g. SQL_IDENTIFIER looks for SqlIdentifierImpl first.
   */
  SqlCompositeElementType SQL_IDENTIFIER = getCompositeType("SQL_IDENTIFIER");
  SqlCompositeElementType SQL_TYPE_ELEMENT = getCompositeType("SQL_TYPE_ELEMENT");
  /**
   * With no class of its own, an _EXPRESSION name such as SQL_BINARY_EXPRESSION falls back to
   * SqlExpressionImpl.
   */
  SqlCompositeElementType SQL_BINARY_EXPRESSION = getCompositeType("SQL_BINARY_EXPRESSION");
  SqlCompositeElementType SQL_UNARY_EXPRESSION = getCompositeType("SQL_UNARY_EXPRESSION");
  SqlCompositeElementType SQL_PARENTHESIZED_EXPRESSION = getCompositeType("SQL_PARENTHESIZED_EXPRESSION");
  SqlCompositeElementType SQL_FUNCTION_CALL_EXPRESSION = getCompositeType("SQL_FUNCTION_CALL_EXPRESSION");
  SqlCompositeElementType SQL_EXPRESSION_LIST = getCompositeType("SQL_EXPRESSION_LIST");
  SqlCompositeElementType SQL_AS_EXPRESSION = getCompositeType("SQL_AS_EXPRESSION");
  SqlCompositeElementType SQL_CASE_EXPRESSION = getCompositeType("SQL_CASE_EXPRESSION");
  /**
   * The _CLAUSE names match no fallback suffix, so without a class of their own they become a bare
   * SqlCompositeElement.
   */
  SqlCompositeElementType SQL_WHEN_THEN_CLAUSE = getCompositeType("SQL_WHEN_THEN_CLAUSE");
  SqlCompositeElementType SQL_ELSE_CLAUSE = getCompositeType("SQL_ELSE_CLAUSE");
  SqlCompositeElementType SQL_NAMED_PARAMETER_VALUE = getCompositeType("SQL_NAMED_PARAMETER_VALUE");
  SqlCompositeElementType SQL_VALUES_EXPRESSION = getCompositeType("SQL_VALUES_EXPRESSION");
  SqlCompositeElementType SQL_QUERY_EXPRESSION = getCompositeType("SQL_QUERY_EXPRESSION");
  SqlCompositeElementType SQL_UNION_EXPRESSION = getCompositeType("SQL_UNION_EXPRESSION");
  SqlCompositeElementType SQL_JOIN_EXPRESSION = getCompositeType("SQL_JOIN_EXPRESSION");
  SqlCompositeElementType SQL_TABLE_EXPRESSION = getCompositeType("SQL_TABLE_EXPRESSION");
  /**
   * Literal types fall back to SqlExpressionImpl by their _LITERAL suffix when no class of their
   * own is found.
   */
  SqlCompositeElementType SQL_NUMERIC_LITERAL = getCompositeType("SQL_NUMERIC_LITERAL");
  SqlCompositeElementType SQL_STRING_LITERAL = getCompositeType("SQL_STRING_LITERAL");
  SqlCompositeElementType SQL_BOOLEAN_LITERAL = getCompositeType("SQL_BOOLEAN_LITERAL");
  SqlCompositeElementType SQL_NULL_LITERAL = getCompositeType("SQL_NULL_LITERAL");
  SqlCompositeElementType SQL_DATE_LITERAL = getCompositeType("SQL_DATE_LITERAL");
  SqlCompositeElementType SQL_TIME_LITERAL = getCompositeType("SQL_TIME_LITERAL");
  SqlCompositeElementType SQL_TIMESTAMP_LITERAL = getCompositeType("SQL_TIMESTAMP_LITERAL");
  SqlCompositeElementType SQL_INTERVAL_LITERAL = getCompositeType("SQL_INTERVAL_LITERAL");
  SqlCompositeElementType SQL_SPECIAL_LITERAL = getCompositeType("SQL_SPECIAL_LITERAL");
  SqlCompositeElementType SQL_ARRAY_LITERAL = getCompositeType("SQL_ARRAY_LITERAL");
  /**
   * The clause types from SELECT through ORDER BY need their own classes to get anything beyond
   * SqlCompositeElement.
   */
  SqlCompositeElementType SQL_SELECT_CLAUSE = getCompositeType("SQL_SELECT_CLAUSE");
  SqlCompositeElementType SQL_FROM_CLAUSE = getCompositeType("SQL_FROM_CLAUSE");
  SqlCompositeElementType SQL_WHERE_CLAUSE = getCompositeType("SQL_WHERE_CLAUSE");
  SqlCompositeElementType SQL_GROUP_BY_CLAUSE = getCompositeType("SQL_GROUP_BY_CLAUSE");
  SqlCompositeElementType SQL_HAVING_CLAUSE = getCompositeType("SQL_HAVING_CLAUSE");
  SqlCompositeElementType SQL_ORDER_BY_CLAUSE = getCompositeType("SQL_ORDER_BY_CLAUSE");
  SqlCompositeElementType SQL_JOIN_CONDITION_CLAUSE = getCompositeType("SQL_JOIN_CONDITION_CLAUSE");
  SqlCompositeElementType SQL_SET_CLAUSE = getCompositeType("SQL_SET_CLAUSE");
  SqlCompositeElementType SQL_SET_ASSIGNMENT = getCompositeType("SQL_SET_ASSIGNMENT");
  SqlCompositeElementType SQL_TABLE_COLUMNS_LIST = getCompositeType("SQL_TABLE_COLUMNS_LIST");
  /**
   * _DEFINITION names fall back to SqlDefinitionImpl: SQL_COLUMN_DEFINITION tries
   * SqlColumnDefinitionImpl, then SqlColumnDefinition, in each package before falling back.
   */
  SqlCompositeElementType SQL_COLUMN_DEFINITION = getCompositeType("SQL_COLUMN_DEFINITION");
  SqlCompositeElementType SQL_COLUMN_CONSTRAINT_DEFINITION = getCompositeType("SQL_COLUMN_CONSTRAINT_DEFINITION");
  SqlCompositeElementType SQL_CONSTRAINT_DEFINITION = getCompositeType("SQL_CONSTRAINT_DEFINITION");
  SqlCompositeElementType SQL_PRIMARY_KEY_DEFINITION = getCompositeType("SQL_PRIMARY_KEY_DEFINITION");
  SqlCompositeElementType SQL_UNIQUE_KEY_DEFINITION = getCompositeType("SQL_UNIQUE_KEY_DEFINITION");
  SqlCompositeElementType SQL_FOREIGN_KEY_DEFINITION = getCompositeType("SQL_FOREIGN_KEY_DEFINITION");
  SqlCompositeElementType SQL_CHECK_CONSTRAINT_DEFINITION = getCompositeType("SQL_CHECK_CONSTRAINT_DEFINITION");
  SqlCompositeElementType SQL_REFERENCES_CLAUSE = getCompositeType("SQL_REFERENCES_CLAUSE");
  SqlCompositeElementType SQL_PARAMETER_DEFINITION = getCompositeType("SQL_PARAMETER_DEFINITION");
  SqlCompositeElementType SQL_RETURNS_CLAUSE = getCompositeType("SQL_RETURNS_CLAUSE");
  SqlCompositeElementType SQL_VARIABLE_DEFINITION = getCompositeType("SQL_VARIABLE_DEFINITION");
  /**
   * This name ends in _STATEMENT without _CREATE_, so its fallback is SqlStatementImpl.
   */
  SqlCompositeElementType SQL_DECLARE_STATEMENT = getCompositeType("SQL_DECLARE_STATEMENT");
  SqlCompositeElementType SQL_SYNONYM_DEFINITION = getCompositeType("SQL_SYNONYM_DEFINITION");
  SqlCompositeElementType SQL_BLOCK_STATEMENT = getCompositeType("SQL_BLOCK_STATEMENT");
  SqlCompositeElementType SQL_RETURN_STATEMENT = getCompositeType("SQL_RETURN_STATEMENT");
  /**
   * Built by SqlDefinitionStubElementType.FACTORY, like the CREATE TABLE, INDEX, PROCEDURE and
   * FUNCTION statement types below.
   */
  SqlDefinitionStubElementType SQL_PROCEDURE_DEFINITION = getCompositeType("SQL_PROCEDURE_DEFINITION", SqlDefinitionStubElementType.FACTORY);
  /**
   * The DML statement types end in _STATEMENT without _CREATE_, so their fallback is
   * SqlStatementImpl.
   */
  SqlCompositeElementType SQL_SELECT_STATEMENT = getCompositeType("SQL_SELECT_STATEMENT");
  SqlCompositeElementType SQL_INSERT_STATEMENT = getCompositeType("SQL_INSERT_STATEMENT");
  SqlCompositeElementType SQL_UPDATE_STATEMENT = getCompositeType("SQL_UPDATE_STATEMENT");
  SqlCompositeElementType SQL_DELETE_STATEMENT = getCompositeType("SQL_DELETE_STATEMENT");
  SqlDefinitionStubElementType SQL_CREATE_TABLE_STATEMENT = getCompositeType("SQL_CREATE_TABLE_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  /**
   * CREATE VIEW has a factory of its own instead of the shared definition stub factory.
   */
  SqlCreateViewElementType SQL_CREATE_VIEW_STATEMENT = getCompositeType("SQL_CREATE_VIEW_STATEMENT", SqlCreateViewElementType.FACTORY);
  SqlDefinitionStubElementType SQL_CREATE_INDEX_STATEMENT = getCompositeType("SQL_CREATE_INDEX_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType SQL_CREATE_PROCEDURE_STATEMENT = getCompositeType("SQL_CREATE_PROCEDURE_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType SQL_CREATE_FUNCTION_STATEMENT = getCompositeType("SQL_CREATE_FUNCTION_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  /**
   * The alter stub factory receives SQL_TABLE_REFERENCE. That field must stay declared above this
   * one, because interface fields are initialised in textual order and a forward reference by
   * simple name is not allowed.
   */
  SqlAlterStatementStubElementType SQL_ALTER_TABLE_STATEMENT = getCompositeType("SQL_ALTER_TABLE_STATEMENT", SqlAlterStatementStubElementType.factory(SQL_TABLE_REFERENCE));
  /**
   * No fallback suffix matches _ACTION, so without a class of its own this type yields
   * SqlCompositeElement.
   */
  SqlCompositeElementType SQL_ALTER_TABLE_ACTION = getCompositeType("SQL_ALTER_TABLE_ACTION");
  SqlCompositeElementType SQL_ANALYTIC_CLAUSE = getCompositeType("SQL_ANALYTIC_CLAUSE");
  /**
   * DROP, CALL, COMMIT and ROLLBACK fall back to SqlStatementImpl when no class of their own
   * exists.
   */
  SqlCompositeElementType SQL_DROP_STATEMENT = getCompositeType("SQL_DROP_STATEMENT");
  SqlCompositeElementType SQL_CALL_STATEMENT = getCompositeType("SQL_CALL_STATEMENT");
  SqlCompositeElementType SQL_COMMIT_STATEMENT = getCompositeType("SQL_COMMIT_STATEMENT");
  SqlCompositeElementType SQL_ROLLBACK_STATEMENT = getCompositeType("SQL_ROLLBACK_STATEMENT");
}
