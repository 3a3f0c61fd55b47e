/*
 * Runs smart step-into in Firefox: the function the user picks is sent by name as a step-into
 * command over the connection that was taken from the debug process when this object was built.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.FirefoxConnection;
import com.intellij.javascript.debugger.impl.JSSmartStepIntoHandler;

public class FirefoxSmartStepIntoHandler extends JSSmartStepIntoHandler {
  private FirefoxConnection myConnection;

  public FirefoxSmartStepIntoHandler(final FirefoxDebugProcess debugProcess) {
    super(debugProcess.getSession());
    myConnection = debugProcess.getBrowserConnection();
  }

  public void startStepInto(final JSFunctionStepIntoVariant variant) {
    myConnection.sendCommand(Commands.stepInto(variant.getFunctionName()));
  }
}
