package com.intellij.sql.dialects.mysql;

import com.intellij.sql.psi.SqlDbElementType;
import com.intellij.sql.psi.SqlReferenceElementType;

import static com.intellij.sql.util.SqlTokenRegistry.getCompositeType;

/**
 * MySQL node types beyond the grammar's own (MysqlTypes): the kinds of object only MySQL has and
 * the references to them.
 */
public interface MysqlElementTypes {
  SqlDbElementType EVENT = new SqlDbElementType("event", SqlDbElementType.SCHEMA);
  SqlDbElementType SERVER = new SqlDbElementType("server", null);

  /**
   * As a nested class, Extra is initialized only when first used, not with this interface. Its
   * reference types build on EVENT and SERVER above.
   */
  class Extra {
    public static final SqlReferenceElementType MYSQL_EVENT_REFERENCE =
      getCompositeType("MYSQL_EVENT_REFERENCE", SqlReferenceElementType.factory(EVENT, true));
    public static final SqlReferenceElementType MYSQL_SERVER_REFERENCE =
      getCompositeType("MYSQL_SERVER_REFERENCE", SqlReferenceElementType.factory(SERVER, false));
    public static final SqlReferenceElementType MYSQL_STATEMENT_REFERENCE =
      getCompositeType("MYSQL_STATEMENT_REFERENCE", SqlReferenceElementType.factory(SqlDbElementType.STATEMENT, false));
  }
}
