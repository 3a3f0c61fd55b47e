// Stand-in for the host's ExecutionResult: what a launched run left (a browser process); not used here.
package com.intellij.execution;

public interface ExecutionResult {
}
