// Stand-in for the host editor's ScrollType.
package com.intellij.openapi.editor;

public enum ScrollType { MAKE_VISIBLE, CENTER }
