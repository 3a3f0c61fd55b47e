// Stand-in for the host editor's visibility chooser of refactoring dialogs.
package com.intellij.refactoring.ui;

import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import java.util.ArrayList;
import java.util.List;

public abstract class VisibilityPanelBase extends JPanel {
  private final List<ChangeListener> myListeners = new ArrayList<>();

  public abstract String getVisibility();

  public abstract void setVisibility(String visibility);

  public void addListener(ChangeListener listener) {
    myListeners.add(listener);
  }

  protected void fireStateChanged() {
    for (ChangeListener listener : myListeners) listener.stateChanged(new ChangeEvent(this));
  }
}
