// Stand-in for the host editor's UniqueNameGenerator: a name not among the existing ones (a number appended).
package com.intellij.util.text;

import java.util.Collection;

public class UniqueNameGenerator {
  public static String generateUniqueName(String defaultName, Collection<String> existingNames) {
    if (!existingNames.contains(defaultName)) return defaultName;
    for (int i = 1; ; i++) {
      if (!existingNames.contains(defaultName + i)) return defaultName + i;
    }
  }
}
