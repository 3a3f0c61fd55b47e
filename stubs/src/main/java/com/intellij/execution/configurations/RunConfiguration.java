// Stand-in for the host's RunConfiguration: a run configuration a project keeps.
package com.intellij.execution.configurations;

public class RunConfiguration {
}
