// Stand-in for the host's BrowsersConfiguration: the browser families.
package com.intellij.ide.browsers;

public class BrowsersConfiguration {
  public enum BrowserFamily {
    /**
     * Only Firefox here; the host's enum lists further browser families.
     */
    FIREFOX("Firefox");

    private final String myName;

    BrowserFamily(String name) {
      myName = name;
    }

    public String getName() {
      return myName;
    }
  }
}
