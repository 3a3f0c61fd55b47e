package com.intellij.firefoxConnector.commands;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.Nullable;

/**
 * One command to the browser: its name, its arguments and the class of the replies it gets.
 */
public class FirefoxCommand<R> {
  @NonNls private final String myName;
  /**
   * The array is kept as given, not copied, so changing it after construction changes what is
   * sent.
   */
  private final Object[] myArguments;
  /**
   * Null for commands whose replies have no class of their own.
   */
  @Nullable private final Class<R> myResponseClass;

  public FirefoxCommand(@NonNls String name, @Nullable Class<R> responseClass, Object... arguments) {
    myName = name;
    myResponseClass = responseClass;
    myArguments = arguments;
  }

  public String getName() {
    return myName;
  }

  public Object[] getArguments() {
    return myArguments;
  }

  @Nullable
  public Class<R> getResponseClass() {
    return myResponseClass;
  }
}
