// Stand-in for the host's ConfigurationType: a kind of run configuration.
package com.intellij.execution.configurations;

import javax.swing.Icon;

public interface ConfigurationType {
  Icon getIcon();

  String getId();
}
