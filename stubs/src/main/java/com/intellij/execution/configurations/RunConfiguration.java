// Stand-in for the host's RunConfiguration: a named run configuration of a type.
package com.intellij.execution.configurations;

public class RunConfiguration {
  private final String myName;
  private final ConfigurationType myType;

  public RunConfiguration(String name, ConfigurationType type) {
    myName = name;
    myType = type;
  }

  public String getName() {
    return myName;
  }

  public ConfigurationType getType() {
    return myType;
  }
}
