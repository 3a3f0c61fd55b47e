package com.intellij.firefoxConnector.commands.responses;

import com.intellij.openapi.diagnostic.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the one reply to a command, or the error the browser gave instead.
 */
public abstract class FirefoxResponseToRequestHandler<R> {
  private static final Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler");

  /**
   * Runs on the reader thread with the reply decoded into the command's response class.
   */
  public abstract void onSuccess(@NotNull R response);

  /**
   * By default this only logs. It is also called when sending fails or the connection drops.
   */
  public void onError(String errorMessage) {
    LOG.info("request failed: " + errorMessage);
  }
}
