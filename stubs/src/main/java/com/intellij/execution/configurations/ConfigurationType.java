// Stand-in for the host's ConfigurationType: a kind of run configuration.
package com.intellij.execution.configurations;

import javax.swing.Icon;

public interface ConfigurationType {
  String getDisplayName();

  Icon getIcon();

  String getId();
}
