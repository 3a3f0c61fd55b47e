/*
 * Keeps compiled scripts grouped by URL, in first-added order. Every method is synchronized on the
 * manager, and readers get a snapshot so later adds and removes do not change what they iterate.
 */
package com.intellij.javascript.debugger.scripts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * The scripts the browser has compiled, by URL, as the debugger's Scripts view lists them.
 */
public class JSScriptManager {
  private final Map<String, List<LongIdScriptInfo>> myScripts = new LinkedHashMap<String, List<LongIdScriptInfo>>();

  public synchronized void addScript(String url, LongIdScriptInfo info) {
    List<LongIdScriptInfo> scripts = myScripts.get(url);
    // The first script for a URL creates its list; a repeated info is appended again, not merged.
    if (scripts == null) {
      scripts = new ArrayList<LongIdScriptInfo>();
      myScripts.put(url, scripts);
    }
    scripts.add(info);
  }

  public synchronized void removeScript(String url, @Nullable LongIdScriptInfo info) {
    List<LongIdScriptInfo> scripts = myScripts.get(url);
    // A null info or an unknown URL does nothing; a URL whose last script is removed leaves the
    // map.
    if (scripts != null && info != null) {
      scripts.remove(info);
      if (scripts.isEmpty()) {
        myScripts.remove(url);
      }
    }
  }

  public synchronized Map<String, List<LongIdScriptInfo>> getScripts() {
    // Both the map and each list are copied, so callers may iterate or change the result without
    // the lock.
    Map<String, List<LongIdScriptInfo>> copy = new LinkedHashMap<String, List<LongIdScriptInfo>>();
    for (Map.Entry<String, List<LongIdScriptInfo>> entry : myScripts.entrySet()) {
      copy.put(entry.getKey(), new ArrayList<LongIdScriptInfo>(entry.getValue()));
    }
    return copy;
  }
}
