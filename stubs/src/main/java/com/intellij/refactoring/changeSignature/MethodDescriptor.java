// Stand-in for the host editor's MethodDescriptor: the signature the Change Signature dialog starts from.
package com.intellij.refactoring.changeSignature;

import java.util.List;

public interface MethodDescriptor<P extends ParameterInfo> {
  String getName();

  List<P> getParameters();

  String getVisibility();
}
