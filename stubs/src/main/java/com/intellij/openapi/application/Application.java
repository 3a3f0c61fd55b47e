// Stand-in for the host editor's Application: the event thread and read actions.
package com.intellij.openapi.application;

public interface Application {
  void invokeLater(Runnable runnable);

  void runReadAction(Runnable action);
}
