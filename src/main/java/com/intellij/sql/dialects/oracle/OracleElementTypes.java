/*
 * Declares the Oracle dialect's parse-tree node types and database object kinds as shared
 * constants, built once when the interface is first initialized. Statement and clause types come
 * from getCompositeType, some with a factory that fixes the element type class (view, definition
 * stub or alter stub). The alter-statement types are tied to reference types from the nested Extra
 * interface. Extra first declares Oracle object kinds as SqlDbElementType values, then one
 * reference node type per kind, so each reference type can name the kind it points at.
 */
package com.intellij.sql.dialects.oracle;

import com.intellij.persistence.database.psi.DbElementType;
import com.intellij.sql.psi.SqlCompositeElementType;
import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlReferenceElementType;
import com.intellij.sql.psi.stubs.SqlAlterStatementStubElementType;
import com.intellij.sql.psi.stubs.SqlCreateViewElementType;
import com.intellij.sql.psi.stubs.SqlDefinitionStubElementType;

import static com.intellij.sql.psi.SqlCompositeElementTypes.SQL_TABLE_REFERENCE;
import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

public interface OracleElementTypes {
  
  /**
   * Built with the view factory rather than the definition-stub one, so a materialized view
   * statement gets the same element type class, SqlCreateViewElementType, as an ordinary view
   * statement.
   */
  SqlCreateViewElementType ORA_CREATE_MATERIALIZED_VIEW_STATEMENT = getCompositeType("ORA_CREATE_MATERIALIZED_VIEW_STATEMENT", SqlCreateViewElementType.FACTORY);
  /**
   * These CREATE statements use the definition-stub factory; in every constant of this interface
   * the string given to getCompositeType is the same as the field's own name.
   */
  SqlDefinitionStubElementType ORA_CREATE_TYPE_STATEMENT = getCompositeType("ORA_CREATE_TYPE_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType ORA_CREATE_OPERATOR_STATEMENT = getCompositeType("ORA_CREATE_OPERATOR_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType ORA_CREATE_DIRECTORY_STATEMENT = getCompositeType("ORA_CREATE_DIRECTORY_STATEMENT", SqlDefinitionStubElementType.FACTORY);

  SqlDefinitionStubElementType ORA_CREATE_PACKAGE_STATEMENT = getCompositeType("ORA_CREATE_PACKAGE_STATEMENT", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType ORA_CREATE_PROFILE_STATEMENT = getCompositeType("ORA_CREATE_PROFILE_STATEMENT", SqlDefinitionStubElementType.FACTORY);

  /**
   * Alter-statement types take the reference type that names the altered object. Reading
   * Extra.ORA_PACKAGE_REFERENCE here makes the JVM initialize Extra first, and Extra's
   * initializers read nothing from this outer interface, so the argument is already set.
   */
  SqlAlterStatementStubElementType ORA_ALTER_PACKAGE_STATEMENT = getCompositeType("ORA_ALTER_PACKAGE_STATEMENT", SqlAlterStatementStubElementType.factory(Extra.ORA_PACKAGE_REFERENCE));
  SqlAlterStatementStubElementType ORA_ALTER_PROFILE_STATEMENT = getCompositeType("ORA_ALTER_PROFILE_STATEMENT", SqlAlterStatementStubElementType.factory(Extra.ORA_PROFILE_REFERENCE));
  /**
   * Unlike the package and profile cases above, the altered materialized view is named through the
   * shared SQL_TABLE_REFERENCE type rather than a type from Extra.
   */
  SqlAlterStatementStubElementType ORA_ALTER_MATERIALIZED_VIEW_STATEMENT = getCompositeType("ORA_ALTER_MATERIALIZED_VIEW_STATEMENT", SqlAlterStatementStubElementType.factory(SQL_TABLE_REFERENCE));
  
  /**
   * Given only a name, so these clause and expression nodes are plain SqlCompositeElementType
   * values with no factory behind them.
   */
  SqlCompositeElementType ORA_TABLE_REFERENCING_EXPRESSION = getCompositeType("ORA_TABLE_REFERENCING_EXPRESSION");
  SqlCompositeElementType ORA_TABLE_INDEX_CLAUSE = getCompositeType("ORA_TABLE_INDEX_CLAUSE");

  SqlCompositeElementType ORA_TABLE_PARTITION_CLAUSE = getCompositeType("ORA_TABLE_PARTITION_CLAUSE");
  SqlCompositeElementType ORA_LOGGING_CLAUSE = getCompositeType("ORA_LOGGING_CLAUSE");
  SqlCompositeElementType ORA_REF_CONSTRAINT = getCompositeType("ORA_REF_CONSTRAINT");
  SqlCompositeElementType ORA_TABLE_COLLECTION_EXPRESSION = getCompositeType("ORA_TABLE_COLLECTION_EXPRESSION");
  SqlCompositeElementType ORA_SUBQUERY_EXPRESSION = getCompositeType("ORA_SUBQUERY_EXPRESSION");

  /**
   * Procedure and function declarations use the same definition-stub factory as the CREATE TYPE,
   * OPERATOR, DIRECTORY, PACKAGE and PROFILE statements.
   */
  SqlDefinitionStubElementType ORA_PROCEDURE_DECLARATION = getCompositeType("ORA_PROCEDURE_DECLARATION", SqlDefinitionStubElementType.FACTORY);
  SqlDefinitionStubElementType ORA_FUNCTION_DECLARATION = getCompositeType("ORA_FUNCTION_DECLARATION", SqlDefinitionStubElementType.FACTORY);


  /**
   * Fields here are initialized in textual order, and Java rejects a forward reference by simple
   * name, so each kind must be declared above every field that passes it, as LEVEL does with
   * DIMENSION and each reference type does with its kind.
   */
  interface Extra {
    /**
     * The second constructor argument is another element type; these kinds pass null, while
     * LIBRARY and JAVA pass DbElementType.SCHEMA and the sub-kinds further down pass DIMENSION or
     * DISKGROUP.
     */
    DbElementType DIMENSION = new SqlDbElementType("dimension", null);
    DbElementType DISKGROUP = new SqlDbElementType("diskgroup", null);
    DbElementType EDITION = new SqlDbElementType("edition", null);
    DbElementType OUTLINE = new SqlDbElementType("outline", null);
    DbElementType RESTORE_POINT = new SqlDbElementType("restore point", null);
    DbElementType ROLLBACK_SEGMENT = new SqlDbElementType("rollback segment", null);
    DbElementType NAMESPACE = new SqlDbElementType("namespace", null);
    /**
     * The only kind in Extra built with the three-argument constructor, passing false as the extra
     * flag.
     */
    DbElementType DB_LINK = new SqlDbElementType("database link", null, false);
    DbElementType FLASHBACK_ARCHIVE = new SqlDbElementType("flashback archive", null);
    DbElementType LIBRARY = new SqlDbElementType("library", DbElementType.SCHEMA);
    DbElementType EXCEPTION = new SqlDbElementType("exception", null);
    DbElementType COLLECTION = new SqlDbElementType("collection", null);
    DbElementType RECORD = new SqlDbElementType("record", null);
    DbElementType JAVA = new SqlDbElementType("java", DbElementType.SCHEMA);
    DbElementType METHOD = new SqlDbElementType("method", null);
    /**
     * LEVEL and HIERARCHY pass DIMENSION, and FAILGROUP and DISK pass DISKGROUP, so these four
     * must stay below those two kinds.
     */
    DbElementType LEVEL = new SqlDbElementType("level", DIMENSION);
    DbElementType HIERARCHY = new SqlDbElementType("hierarchy", DIMENSION);
    DbElementType FAILGROUP = new SqlDbElementType("failgroup", DISKGROUP);
    DbElementType DISK = new SqlDbElementType("disk", DISKGROUP);
    
    /**
     * Each reference type pairs a kind with a boolean through SqlReferenceElementType.factory; the
     * package, cluster, index type, database link, library and java references pass true and the
     * rest pass false. Package references point at the MODULE kind.
     */
    SqlReferenceElementType ORA_PACKAGE_REFERENCE = getCompositeType("ORA_PACKAGE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.MODULE, true));
    SqlReferenceElementType ORA_DATABASE_REFERENCE = getCompositeType("ORA_DATABASE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.DATABASE, false));
    SqlReferenceElementType ORA_CLUSTER_REFERENCE = getCompositeType("ORA_CLUSTER_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.CLUSTER, true));
    SqlReferenceElementType ORA_INDEXTYPE_REFERENCE = getCompositeType("ORA_INDEXTYPE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.INDEXTYPE, true));
    SqlReferenceElementType ORA_DIRECTORY_REFERENCE = getCompositeType("ORA_DIRECTORY_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.DIRECTORY, false));
    SqlReferenceElementType ORA_PROFILE_REFERENCE = getCompositeType("ORA_PROFILE_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.PROFILE, false));
    /**
     * From here on the kinds are the constants declared above in Extra rather than shared ones
     * from SqlDbElementType.
     */
    SqlReferenceElementType ORA_DIMENSION_REFERENCE = getCompositeType("ORA_DIMENSION_REFERENCE", SqlReferenceElementType.factory(DIMENSION, false));
    SqlReferenceElementType ORA_DISKGROUP_REFERENCE = getCompositeType("ORA_DISKGROUP_REFERENCE", SqlReferenceElementType.factory(DISKGROUP, false));
    SqlReferenceElementType ORA_EDITION_REFERENCE = getCompositeType("ORA_EDITION_REFERENCE", SqlReferenceElementType.factory(EDITION, false));
    SqlReferenceElementType ORA_OUTLINE_REFERENCE = getCompositeType("ORA_OUTLINE_REFERENCE", SqlReferenceElementType.factory(OUTLINE, false));
    SqlReferenceElementType ORA_RESTORE_POINT_REFERENCE = getCompositeType("ORA_RESTORE_POINT_REFERENCE", SqlReferenceElementType.factory(RESTORE_POINT, false));
    SqlReferenceElementType ORA_ROLLBACK_SEGMENT_REFERENCE = getCompositeType("ORA_ROLLBACK_SEGMENT_REFERENCE", SqlReferenceElementType.factory(ROLLBACK_SEGMENT, false));
    SqlReferenceElementType ORA_NAMESPACE_REFERENCE = getCompositeType("ORA_NAMESPACE_REFERENCE", SqlReferenceElementType.factory(NAMESPACE, false));
    SqlReferenceElementType ORA_DATABASE_LINK_REFERENCE = getCompositeType("ORA_DATABASE_LINK_REFERENCE", SqlReferenceElementType.factory(DB_LINK, true));
    SqlReferenceElementType ORA_FLASHBACK_ARCHIVE_REFERENCE = getCompositeType("ORA_FLASHBACK_ARCHIVE_REFERENCE", SqlReferenceElementType.factory(FLASHBACK_ARCHIVE, false));
    SqlReferenceElementType ORA_LIBRARY_REFERENCE = getCompositeType("ORA_LIBRARY_REFERENCE", SqlReferenceElementType.factory(LIBRARY, true));
    SqlReferenceElementType ORA_EXCEPTION_REFERENCE = getCompositeType("ORA_EXCEPTION_REFERENCE", SqlReferenceElementType.factory(EXCEPTION, false));
    SqlReferenceElementType ORA_COLLECTION_REFERENCE = getCompositeType("ORA_COLLECTION_REFERENCE", SqlReferenceElementType.factory(COLLECTION, false));
    SqlReferenceElementType ORA_RECORD_REFERENCE = getCompositeType("ORA_RECORD_REFERENCE", SqlReferenceElementType.factory(RECORD, false));
    SqlReferenceElementType ORA_JAVA_REFERENCE = getCompositeType("ORA_JAVA_REFERENCE", SqlReferenceElementType.factory(JAVA, true));
    SqlReferenceElementType ORA_METHOD_REFERENCE = getCompositeType("ORA_METHOD_REFERENCE", SqlReferenceElementType.factory(METHOD, false));
    SqlReferenceElementType ORA_LEVEL_REFERENCE = getCompositeType("ORA_LEVEL_REFERENCE", SqlReferenceElementType.factory(LEVEL, false));
    SqlReferenceElementType ORA_HIERARCHY_REFERENCE = getCompositeType("ORA_HIERARCHY_REFERENCE", SqlReferenceElementType.factory(HIERARCHY, false));
    SqlReferenceElementType ORA_FAILGROUP_REFERENCE = getCompositeType("ORA_FAILGROUP_REFERENCE", SqlReferenceElementType.factory(FAILGROUP, false));
    SqlReferenceElementType ORA_DISK_REFERENCE = getCompositeType("ORA_DISK_REFERENCE", SqlReferenceElementType.factory(DISK, false));
  }
}
