// Stand-in for the host's XValueChildrenList: named children of a tree node.
package com.intellij.xdebugger.frame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Unlike IntelliJ's list, this one has no add methods, so it holds either zero children or one.
 */
public class XValueChildrenList {
  public static final XValueChildrenList EMPTY = new XValueChildrenList(Collections.<String>emptyList(), Collections.<XValue>emptyList());
  private final List<String> myNames;
  private final List<XValue> myValues;

  private XValueChildrenList(List<String> names, List<XValue> values) {
    myNames = names;
    myValues = values;
  }

  public static XValueChildrenList singleton(String name, XValue value) {
    return new XValueChildrenList(Collections.singletonList(name), Collections.singletonList(value));
  }

  public int size() {
    return myNames.size();
  }

  public String getName(int i) {
    return myNames.get(i);
  }

  public XValue getValue(int i) {
    return myValues.get(i);
  }
}
