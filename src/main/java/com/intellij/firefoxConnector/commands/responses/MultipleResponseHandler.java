package com.intellij.firefoxConnector.commands.responses;

/**
 * Receives any number of replies to a command, then the end of them.
 */
public abstract class MultipleResponseHandler<R> extends FirefoxResponseToRequestHandler<R> {
  /**
   * Called once, at the end message; no replies follow it.
   */
  public abstract void onAllResponsesReceived();
}
