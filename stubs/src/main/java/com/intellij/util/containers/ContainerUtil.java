// Stand-in for the host's collection helpers.
package com.intellij.util.containers;

import com.intellij.util.Processor;

import java.util.List;

public class ContainerUtil {
  /** Hands each element to the processor until it returns false; false then. */
  public static <T> boolean process(List<? extends T> list, Processor<T> processor) {
    for (T t : list) {
      if (!processor.process(t)) return false;
    }
    return true;
  }
}
