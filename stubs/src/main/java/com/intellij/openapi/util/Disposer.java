// Stand-in for the host's Disposer: disposes children with their parent.
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Disposer {
  private static final Map<Disposable, List<Disposable>> ourChildren = new IdentityHashMap<Disposable, List<Disposable>>();

  public static Disposable newDisposable() {
    return new Disposable() {
      public void dispose() {
      }
    };
  }

  public static void register(Disposable parent, Disposable child) {
    synchronized (ourChildren) {
      List<Disposable> children = ourChildren.get(parent);
      if (children == null) {
        children = new ArrayList<Disposable>();
        ourChildren.put(parent, children);
      }
      children.add(child);
    }
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> children;
    synchronized (ourChildren) {
      children = ourChildren.remove(disposable);
    }
    if (children != null) {
      // Children go in registration order; the platform disposes them in reverse order.
      for (Disposable child : children) {
        dispose(child);
      }
    }
    disposable.dispose();
  }
}
