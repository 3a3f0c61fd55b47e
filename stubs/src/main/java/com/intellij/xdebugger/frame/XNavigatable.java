// Stand-in for the host's XNavigatable: where a value's source position goes.
package com.intellij.xdebugger.frame;

/**
 * Empty here, unlike IntelliJ's, which has setSourcePosition.
 */
public interface XNavigatable {
}
