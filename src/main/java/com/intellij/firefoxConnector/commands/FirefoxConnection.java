package com.intellij.firefoxConnector.commands;

import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler;

/**
 * The debugger's line to Firefox: commands out, replies and events in.
 */
public interface FirefoxConnection {
  /**
   * Events of this class go to the handler; a later handler for the same class replaces it.
   */
  <R> void registerHandler(Class<R> responseClass, FirefoxResponseHandler<R> handler);

  /**
   * Sends without keeping a handler, so any reply to this command is dropped.
   */
  void sendCommand(FirefoxCommand<?> command);

  /**
   * The replies go to the handler: one, or for a MultipleResponseHandler any number and then the end.
   */
  <R> void sendCommand(FirefoxCommand<R> command, FirefoxResponseToRequestHandler<R> handler);

  /**
   * Closes the socket; requests still waiting then get onError.
   */
  void disconnect();
}
