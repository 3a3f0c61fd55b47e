// Stand-in for the host editor's Logger: messages go to standard error.
package com.intellij.openapi.diagnostic;

public class Logger {
  /**
   * Debug output depends only on the host.debug system property, read once, while the host's
   * logger follows its log configuration.
   */
  private static volatile boolean ourDebug = Boolean.getBoolean("host.debug");
  private final String myCategory;

  private Logger(String category) {
    myCategory = category;
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public boolean isDebugEnabled() {
    return ourDebug;
  }

  public void debug(String message) {
    if (ourDebug) log("DEBUG", message, null);
  }

  public void info(String message) {
    log("INFO", message, null);
  }

  public void info(Throwable t) {
    log("INFO", "", t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public boolean assertTrue(boolean value) {
    return assertTrue(value, "Assertion failed");
  }

  public boolean assertTrue(boolean value, Object message) {
    if (!value) error(String.valueOf(message));
    return value;
  }

  private void log(String level, String message, Throwable t) {
    System.err.println("[" + level + "] " + myCategory + ": " + message);
    if (t != null) t.printStackTrace();
  }
}
