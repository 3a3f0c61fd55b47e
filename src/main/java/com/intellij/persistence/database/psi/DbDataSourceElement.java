package com.intellij.persistence.database.psi;

import com.intellij.persistence.database.DataSourceInfo;

/**
 * A data source of the project, wrapping the data source it was made from.
 */
public interface DbDataSourceElement extends DataSourceInfo {
  /**
   * The data source it was made from; DbPsiFacade removes by identity with it.
   */
  Object getDelegate();
}
