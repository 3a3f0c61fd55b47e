// Stand-in for the host's persistent state component: the host saves what getState returns and hands it back to
// loadState when the component is created again.
package com.intellij.openapi.components;

public interface PersistentStateComponent<T> {
  T getState();

  void loadState(T state);
}
