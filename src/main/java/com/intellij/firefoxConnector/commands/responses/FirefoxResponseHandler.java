package com.intellij.firefoxConnector.commands.responses;

/**
 * Receives the events of one kind that the browser sends without a request.
 */
public abstract class FirefoxResponseHandler<R> {
  /**
   * Runs on the connection's reader thread, so slow work delays later messages.
   */
  public abstract void processResponse(R response);
}
