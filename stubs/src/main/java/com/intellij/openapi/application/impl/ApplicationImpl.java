// Stand-in for the host editor's ApplicationImpl: the AWT event thread is the dispatch thread;
// read actions hold one reentrant lock, so one thread at a time reads.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Computable;

import java.awt.EventQueue;
import java.util.concurrent.locks.ReentrantLock;

public class ApplicationImpl implements Application {
  private final ReentrantLock myLock = new ReentrantLock();

  public void invokeLater(Runnable runnable) {
    EventQueue.invokeLater(runnable);
  }

  public void runReadAction(Runnable action) {
    runReadAction((Computable<Object>)() -> {
      action.run();
      return null;
    });
  }

  public <T> T runReadAction(Computable<T> computation) {
    // Unlike the host, read actions here exclude each other.
    myLock.lock();
    try {
      return computation.compute();
    }
    finally {
      myLock.unlock();
    }
  }
}
