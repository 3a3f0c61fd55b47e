// Stand-in for the host editor's ParameterInfo: one parameter of a changed signature; old index -1 for a new one.
package com.intellij.refactoring.changeSignature;

public interface ParameterInfo {
  String getName();

  int getOldIndex();

  void setName(String name);
}
