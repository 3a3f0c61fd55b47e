// Stand-in for the host's code insight message bundle (the keys the project uses).
package com.intellij.codeInsight;

import java.util.Map;

public class CodeInsightBundle {
  private static final Map<String, String> MESSAGES = Map.of("parameter.info.no.parameters", "<no parameters>");

  public static String message(String key, Object... params) {
    // The params are ignored here, while the host's bundle formats them into the message.
    return MESSAGES.getOrDefault(key, key);
  }
}
