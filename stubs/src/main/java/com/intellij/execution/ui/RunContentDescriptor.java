// Stand-in for the host's RunContentDescriptor: a run tab that a new session may reuse.
package com.intellij.execution.ui;

public class RunContentDescriptor {
}
