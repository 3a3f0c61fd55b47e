package com.intellij.firefoxConnector.commands.responses;

/**
 * The browser stopped: pause, step, run to position or a debugger statement.
 */
public class SuspendedResponse extends StackFrameInfoResponseBase {
}
