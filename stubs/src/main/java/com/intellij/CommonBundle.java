// Stand-in for the host's CommonBundle: common UI texts.
package com.intellij;

public class CommonBundle {
  public static String getErrorTitle() {
    return "Error";
  }
}
