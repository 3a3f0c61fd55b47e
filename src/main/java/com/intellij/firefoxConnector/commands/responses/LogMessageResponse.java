package com.intellij.firefoxConnector.commands.responses;

/**
 * A console message of the page: its level ("log", "warn", "error"...) and text.
 */
public class LogMessageResponse {
  /**
   * Only the level "error" prints as error output in ConsoleResponseHandler.
   */
  private String level;
  private String message;

  public String getLevel() {
    return level;
  }

  public String getMessage() {
    return message;
  }
}
