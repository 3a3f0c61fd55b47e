package com.intellij.firefoxConnector.commands.responses;

/**
 * A console message of the page: its level ("log", "warn", "error"...), text and place.
 */
public class LogMessageResponse {
  private String level;
  private String message;
  private String url;
  private int line;

  public String getLevel() {
    return level;
  }

  public String getMessage() {
    return message;
  }

  public String getUrl() {
    return url;
  }

  public int getLine() {
    return line;
  }
}
