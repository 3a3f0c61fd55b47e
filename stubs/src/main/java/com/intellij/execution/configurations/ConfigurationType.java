// Stand-in for the host's ConfigurationType: a kind of run configuration.
package com.intellij.execution.configurations;

public interface ConfigurationType {

  String getId();
}
