/*
 * Adds no fields; its class name gives the event kind "LineBreakpointReached".
 */
package com.intellij.firefoxConnector.commands.responses;

public class LineBreakpointReachedResponse extends BreakpointReachedResponseBase {
}
