// Stand-in for the host editor's Logger: messages go to standard error.
package com.intellij.openapi.diagnostic;

public class Logger {
  private static volatile boolean ourDebug = Boolean.getBoolean("host.debug");
  private final String myCategory;

  private Logger(String category) {
    myCategory = category;
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public static Logger getInstance(Class<?> cls) {
    return new Logger(cls.getName());
  }

  public boolean isDebugEnabled() {
    return ourDebug;
  }

  public void debug(String message) {
    if (ourDebug) log("DEBUG", message, null);
  }

  public void debug(Throwable t) {
    if (ourDebug) log("DEBUG", "", t);
  }

  public void debug(String message, Throwable t) {
    if (ourDebug) log("DEBUG", message, t);
  }

  public void info(String message) {
    log("INFO", message, null);
  }

  public void info(Throwable t) {
    log("INFO", "", t);
  }

  public void info(String message, Throwable t) {
    log("INFO", message, t);
  }

  public void warn(String message) {
    log("WARN", message, null);
  }

  public void warn(Throwable t) {
    log("WARN", "", t);
  }

  public void warn(String message, Throwable t) {
    log("WARN", message, t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public void error(Throwable t) {
    log("ERROR", "", t);
  }

  public void error(String message, Throwable t) {
    log("ERROR", message, t);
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
