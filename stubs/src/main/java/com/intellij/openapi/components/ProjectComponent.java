// Stand-in for the host editor's ProjectComponent: a component living as long as its project is open.
package com.intellij.openapi.components;

public interface ProjectComponent extends BaseComponent {
  default void projectOpened() {
  }

  default void projectClosed() {
  }
}
