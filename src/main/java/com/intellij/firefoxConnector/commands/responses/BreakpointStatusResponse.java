/*
 * Gson fills these fields by their JSON names: a breakpoint id, an ok flag and a status text.
 */
package com.intellij.firefoxConnector.commands.responses;

public class BreakpointStatusResponse {
  private int breakpointId;
  private boolean ok;
  private String status;

  public int getBreakpointId() {
    return breakpointId;
  }

  public boolean isOk() {
    return ok;
  }

  public String getStatus() {
    return status;
  }
}
