// Stand-in for the host editor's DataKey: a typed name of a data context value.
package com.intellij.openapi.actionSystem;

public class DataKey<T> {
  private final String myName;

  private DataKey(String name) {
    myName = name;
  }

  public static <T> DataKey<T> create(String name) {
    return new DataKey<>(name);
  }

  @SuppressWarnings("unchecked")
  public T getData(DataContext context) {
    return context == null ? null : (T)context.getData(myName);
  }
}
