// Stand-in for the host's SuspendPolicy: whether a hit breakpoint stops the program.
package com.intellij.xdebugger.breakpoints;

/**
 * IntelliJ also has THREAD, which suspends only the thread that hit the breakpoint. This stub
 * lacks it.
 */
public enum SuspendPolicy {
  ALL, NONE
}
