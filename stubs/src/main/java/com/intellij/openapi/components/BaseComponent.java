// Stand-in for the host editor's BaseComponent: a component the host creates, initializes and disposes.
package com.intellij.openapi.components;

public interface BaseComponent {
  default void initComponent() {
  }

  default void disposeComponent() {
  }
}
