// Stand-in for the host editor's Application: the event thread and read actions.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

public interface Application {
  void invokeLater(Runnable runnable);

  void invokeAndWait(Runnable runnable);

  void runReadAction(Runnable action);

  <T> T runReadAction(Computable<T> computation);

  <T> T getComponent(Class<T> interfaceClass);
}
