/*
 * Adds no fields; its class name gives the event kind "ExceptionBreakpointReached".
 */
package com.intellij.firefoxConnector.commands.responses;

public class ExceptionBreakpointReachedResponse extends BreakpointReachedResponseBase {
}
