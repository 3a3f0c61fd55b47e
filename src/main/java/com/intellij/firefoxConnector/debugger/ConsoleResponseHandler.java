/*
 * Prints each LogMessageResponse event to the console of the debug process's session, one line per
 * message. Only the level "error" goes out as error output. Every other level, including a null
 * one, prints as normal output.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.execution.ui.ConsoleViewContentType;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.LogMessageResponse;

/**
 * Prints the page's console messages in the debug session's console; errors as error output.
 */
public class ConsoleResponseHandler extends FirefoxResponseHandler<LogMessageResponse> {
  private final FirefoxDebugProcess myDebugProcess;

  public ConsoleResponseHandler(FirefoxDebugProcess debugProcess) {
    myDebugProcess = debugProcess;
  }

  public void processResponse(LogMessageResponse response) {
    ConsoleViewContentType type = "error".equals(response.getLevel()) ? ConsoleViewContentType.ERROR_OUTPUT
                                                                      : ConsoleViewContentType.NORMAL_OUTPUT;
    myDebugProcess.getSession().getConsoleView().print(response.getMessage() + "\n", type);
  }
}
