// Stand-in for the host's lazy search result.
package com.intellij.util;

import java.util.Collection;
import java.util.Iterator;

public interface Query<Result> extends Iterable<Result> {
  Collection<Result> findAll();

  default boolean forEach(Processor<Result> consumer) {
    for (Result result : findAll()) {
      if (!consumer.process(result)) return false;
    }
    return true;
  }

  default Result[] toArray(Result[] array) {
    return findAll().toArray(array);
  }

  default Iterator<Result> iterator() {
    return findAll().iterator();
  }
}
