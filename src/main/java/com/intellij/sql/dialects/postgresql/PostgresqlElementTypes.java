/*
 * Declares the PostgreSQL-specific element types produced for the dialect's parse trees. These are
 * two file roots, plain composite nodes for statements and clauses, and stub-backed definition and
 * alter statements. The nested Extra interface adds further database object kinds, each paired
 * with a reference node type that points at it. Composite and reference types come from
 * getCompositeType by string name, so each constant relies on that lookup running while the
 * interface initializes. Extra's reference types use Extra's own object-kind constants, which are
 * declared above them so they are initialized first.
 */
package com.intellij.sql.dialects.postgresql;

import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlCompositeElementTypes;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.stubs.SqlAlterStatementStubElementType;
import com.intellij.sql.psi.stubs.SqlDefinitionStubElementType;
import com.intellij.sql.psi.stubs.SqlFileElementType;

import static com.intellij.sql.psi.stubs.SqlDefinitionStubElementType.FACTORY;
import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

public interface PostgresqlElementTypes {
  /**
   * Both file types carry the same name, SQL_FILE, and differ only in their dialect: the plain
   * dialect for ordinary SQL and the nested PlDialect for procedural code. PostgresqlParser
   * chooses between these same two dialects with its plSql flag.
   */
  IFileElementType PG_SQL_FILE = new SqlFileElementType("SQL_FILE", PostgresqlDialect.INSTANCE);
  IFileElementType PG_PL_SQL_FILE = new SqlFileElementType("SQL_FILE", PostgresqlDialect.PlDialect.INSTANCE);

  /**
   * Plain composite node types, obtained by name from getCompositeType without a factory, so they
   * carry no stub type.
   */
  SqlCompositeElementType PG_TRUNCATE_TABLE_STATEMENT = getCompositeType("PG_TRUNCATE_TABLE_STATEMENT");
  SqlCompositeElementType PG_COMMENT_STATEMENT = getCompositeType("PG_COMMENT_STATEMENT");
  SqlCompositeElementType PG_RENAME_STATEMENT = getCompositeType("PG_RENAME_STATEMENT");
  SqlCompositeElementType PG_LOCK_TABLE_STATEMENT = getCompositeType("PG_LOCK_TABLE_STATEMENT");

  /**
   * Passing FACTORY makes getCompositeType return stub-capable definition types, which is why
   * these CREATE statements are typed SqlDefinitionStubElementType rather than as plain
   * composites.
   */
  SqlDefinitionStubElementType PG_CREATE_RULE_STATEMENT = getCompositeType("PG_CREATE_RULE_STATEMENT", FACTORY);
  SqlDefinitionStubElementType PG_CREATE_TYPE_STATEMENT = getCompositeType("PG_CREATE_TYPE_STATEMENT", FACTORY);
  SqlDefinitionStubElementType PG_CREATE_OPERATOR_STATEMENT = getCompositeType("PG_CREATE_OPERATOR_STATEMENT", FACTORY);
  /**
   * Each alter-statement factory is bound to the reference type that names its target:
   * SQL_TYPE_REFERENCE for the type statement and SQL_OPERATOR_REFERENCE for the operator
   * statement.
   */
  SqlAlterStatementStubElementType PG_ALTER_TYPE_STATEMENT = getCompositeType("PG_ALTER_TYPE_STATEMENT", SqlAlterStatementStubElementType.factory(SqlCompositeElementTypes.SQL_TYPE_REFERENCE));
  SqlAlterStatementStubElementType PG_ALTER_OPERATOR_STATEMENT = getCompositeType("PG_ALTER_OPERATOR_STATEMENT", SqlAlterStatementStubElementType.factory(SqlCompositeElementTypes.SQL_OPERATOR_REFERENCE));

  /**
   * Clause-level composite nodes, looked up by name just like the plain statement types.
   */
  SqlCompositeElementType PG_LIKE_TABLE_CLAUSE = getCompositeType("PG_LIKE_TABLE_CLAUSE");
  SqlCompositeElementType PG_INHERITS_TABLE_CLAUSE = getCompositeType("PG_INHERITS_TABLE_CLAUSE");
  SqlCompositeElementType PG_USING_TABLE_LIST_CLAUSE = getCompositeType("PG_USING_TABLE_LIST_CLAUSE");
  SqlCompositeElementType PG_WINDOW_CLAUSE = getCompositeType("PG_WINDOW_CLAUSE");

  /**
   * Each object kind here is built from a display name with null as the second constructor
   * argument. The reference node types that resolve to these kinds follow the kinds themselves.
   */
  interface Extra {
    DbElementType CONSTRAINT_TRIGGER = new SqlDbElementType("constraint trigger", null);
    DbElementType OPERATOR_CLASS = new SqlDbElementType("operator class", null);
    DbElementType SERVER = new SqlDbElementType("server", null);
    DbElementType TEXT_SEARCH_PARSER = new SqlDbElementType("text search parser", null);
    DbElementType TEXT_SEARCH_DICTIONARY = new SqlDbElementType("text search dictionary", null);
    DbElementType TEXT_SEARCH_CONFIGURATION = new SqlDbElementType("text search configuration", null);
    DbElementType TEXT_SEARCH_TEMPLATE = new SqlDbElementType("text search template", null);
    DbElementType OPERATOR_FAMILY = new SqlDbElementType("operator family", null);
    DbElementType LANGUAGE = new SqlDbElementType("language", null);
    DbElementType GROUP = new SqlDbElementType("group", null);
    DbElementType FOREIGN_DATA_WRAPPER = new SqlDbElementType("foreign data wrapper", null);
    DbElementType CONVERSATION = new SqlDbElementType("conversation", null);
    DbElementType WINDOW = new SqlDbElementType("window", null);

    /**
     * The rule and statement references target kinds shared from SqlDbElementType and pass true as
     * the factory's second argument. Every reference after them targets a kind declared in this
     * interface and passes false.
     */
    SqlReferenceElementType PG_RULE_REFERENCE = getCompositeType("PG_RULE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.RULE, true));
    SqlReferenceElementType PG_STATEMENT_REFERENCE = getCompositeType("PG_STATEMENT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.STATEMENT, true));
    /**
     * These factories read Extra's constants during initialization, and interface fields
     * initialize in textual order. A kind moved below its reference would therefore still be null
     * when the factory receives it.
     */
    SqlReferenceElementType PG_CONSTRAINT_TRIGGER_REFERENCE = getCompositeType("PG_CONSTRAINT_TRIGGER_REFERENCE", SqlReferenceElementType.factory(Extra.CONSTRAINT_TRIGGER, false));
    SqlReferenceElementType PG_OPERATOR_CLASS_REFERENCE = getCompositeType("PG_OPERATOR_CLASS_REFERENCE", SqlReferenceElementType.factory(Extra.OPERATOR_CLASS, false));
    SqlReferenceElementType PG_SERVER_REFERENCE = getCompositeType("PG_SERVER_REFERENCE", SqlReferenceElementType.factory(Extra.SERVER, false));
    SqlReferenceElementType PG_TEXT_SEARCH_PARSER_REFERENCE = getCompositeType("PG_TEXT_SEARCH_PARSER_REFERENCE", SqlReferenceElementType.factory(Extra.TEXT_SEARCH_PARSER, false));
    SqlReferenceElementType PG_TEXT_SEARCH_DICTIONARY_REFERENCE = getCompositeType("PG_TEXT_SEARCH_DICTIONARY_REFERENCE", SqlReferenceElementType.factory(Extra.TEXT_SEARCH_DICTIONARY, false));
    SqlReferenceElementType PG_TEXT_SEARCH_CONFIGURATION_REFERENCE = getCompositeType("PG_TEXT_SEARCH_CONFIGURATION_REFERENCE", SqlReferenceElementType.factory(Extra.TEXT_SEARCH_CONFIGURATION, false));
    SqlReferenceElementType PG_TEXT_SEARCH_TEMPLATE_REFERENCE = getCompositeType("PG_TEXT_SEARCH_TEMPLATE_REFERENCE", SqlReferenceElementType.factory(Extra.TEXT_SEARCH_TEMPLATE, false));
    SqlReferenceElementType PG_OPERATOR_FAMILY_REFERENCE = getCompositeType("PG_OPERATOR_FAMILY_REFERENCE", SqlReferenceElementType.factory(Extra.OPERATOR_FAMILY, false));
    SqlReferenceElementType PG_LANGUAGE_REFERENCE = getCompositeType("PG_LANGUAGE_REFERENCE", SqlReferenceElementType.factory(Extra.LANGUAGE, false));
    SqlReferenceElementType PG_GROUP_REFERENCE = getCompositeType("PG_GROUP_REFERENCE", SqlReferenceElementType.factory(Extra.GROUP, false));
    SqlReferenceElementType PG_FOREIGN_DATA_WRAPPER_REFERENCE = getCompositeType("PG_FOREIGN_DATA_WRAPPER_REFERENCE", SqlReferenceElementType.factory(Extra.FOREIGN_DATA_WRAPPER, false));
    SqlReferenceElementType PG_CONVERSATION_REFERENCE = getCompositeType("PG_CONVERSATION_REFERENCE", SqlReferenceElementType.factory(Extra.CONVERSATION, false));
    SqlReferenceElementType PG_WINDOW_REFERENCE = getCompositeType("PG_WINDOW_REFERENCE", SqlReferenceElementType.factory(Extra.WINDOW, false));
  }
}
