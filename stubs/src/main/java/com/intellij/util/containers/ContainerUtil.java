// Stand-in for the host editor's ContainerUtil.
package com.intellij.util.containers;

import com.intellij.util.Processor;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class ContainerUtil {
  public static <T> void addAll(Collection<? super T> collection, T[] elements) {
    Collections.addAll(collection, elements);
  }

  /** Hands each element to the processor until it returns false; false then. */
  public static <T> boolean process(List<? extends T> list, Processor<T> processor) {
    for (T t : list) {
      if (!processor.process(t)) return false;
    }
    return true;
  }
}
