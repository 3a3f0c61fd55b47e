package com.intellij.javascript.debugger.impl;

import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;

/**
 * The base of the JavaScript debuggers' evaluators.
 */
public abstract class JSDebuggerEvaluator extends XDebuggerEvaluator {
}
