// Stand-in for the host editor's ApplicationImpl: the AWT event thread is the dispatch thread;
// read actions hold one reentrant lock, so one thread at a time reads.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Computable;

import java.awt.EventQueue;
import java.lang.reflect.InvocationTargetException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

public class ApplicationImpl implements Application {
  private final ReentrantLock myLock = new ReentrantLock();
  private final Map<Class<?>, Object> myComponents = new ConcurrentHashMap<>();

  public void invokeLater(Runnable runnable) {
    EventQueue.invokeLater(runnable);
  }

  public void invokeAndWait(Runnable runnable) {
    if (EventQueue.isDispatchThread()) {
      runnable.run();
      return;
    }
    try {
      EventQueue.invokeAndWait(runnable);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    catch (InvocationTargetException e) {
      throw new RuntimeException(e.getCause());
    }
  }

  public void runReadAction(Runnable action) {
    runReadAction((Computable<Object>)() -> {
      action.run();
      return null;
    });
  }

  public <T> T runReadAction(Computable<T> computation) {
    myLock.lock();
    try {
      return computation.compute();
    }
    finally {
      myLock.unlock();
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getComponent(Class<T> interfaceClass) {
    return (T)myComponents.computeIfAbsent(interfaceClass, c -> {
      try {
        return c.getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException e) {
        throw new RuntimeException("cannot create application component " + c.getName(), e);
      }
    });
  }
}
