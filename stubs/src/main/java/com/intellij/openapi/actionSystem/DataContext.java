// Stand-in for the host editor's DataContext: what an action is invoked on, by data key name.
package com.intellij.openapi.actionSystem;

public interface DataContext {
  Object getData(String dataId);
}
