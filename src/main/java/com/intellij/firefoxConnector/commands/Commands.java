/*
 * Builds the FirefoxCommand objects that are sent over a FirefoxConnection. Each factory fixes the
 * command name and passes its parameters, in order, as the argument array. Commands built through
 * command() carry no response class, so they are for sendCommand with no handler. saveContent,
 * getStackFrames, computeFrameValues, computeProperties and evaluate name the class that their
 * replies are parsed into.
 */
package com.intellij.firefoxConnector.commands;

import com.intellij.firefoxConnector.commands.responses.SavingContentResponse;
import com.intellij.firefoxConnector.commands.responses.StackFrameInfoResponse;
import com.intellij.firefoxConnector.commands.responses.ValueInfoResponse;

import java.io.File;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * The commands the debugger sends to Firefox. Lines are zero-based.
 */
public class Commands {
  private Commands() {
  }

  /**
   * The varargs array keeps the caller's order, and that order becomes the positional "args" list
   * the browser gets. A value is identified by its position, not by a name, so a null argument
   * still takes up its slot.
   */
  private static FirefoxCommand<Void> command(String name, Object... arguments) {
    return new FirefoxCommand<Void>(name, null, arguments);
  }

  public static FirefoxCommand<Void> setLoggingSettings(boolean debug) {
    return command("setLoggingSettings", debug);
  }

  public static FirefoxCommand<Void> setEnabledChromeComponents(Set<String> components) {
    return command("setEnabledChromeComponents", components);
  }

  public static FirefoxCommand<Void> setSteppingFilters(Collection<String> filters) {
    return command("setSteppingFilters", filters);
  }

  public static FirefoxCommand<Void> startDebugger() {
    return command("startDebugger");
  }

  public static FirefoxCommand<Void> stopDebugger() {
    return command("stopDebugger");
  }

  public static FirefoxCommand<Void> setViewSettings(boolean showDOM, boolean showFunctions, boolean userDefinedFunctionsOnly) {
    return command("setViewSettings", showDOM, showFunctions, userDefinedFunctionsOnly);
  }

  public static FirefoxCommand<Void> setCustomObjectPresentationSettings(List<String> propertiesToShow) {
    return command("setCustomObjectPresentationSettings", propertiesToShow);
  }

  public static FirefoxCommand<Void> openUrl(String url) {
    return command("openUrl", url);
  }

  public static FirefoxCommand<Void> pause() {
    return command("pause");
  }

  public static FirefoxCommand<Void> resume() {
    return command("resume");
  }

  public static FirefoxCommand<Void> stepOver() {
    return command("stepOver");
  }

  public static FirefoxCommand<Void> stepOut() {
    return command("stepOut");
  }

  /**
   * @param functionName the call to step into, or null for the next line of any function
   */
  public static FirefoxCommand<Void> stepInto(@Nullable String functionName) {
    // functionName is typed String, so a null value becomes a one-element array holding null, not
    // a null array, and the browser still gets one argument.
    return command("stepInto", functionName);
  }

  public static FirefoxCommand<Void> runToPosition(String url, int line) {
    return command("runToPosition", url, line);
  }

  public static FirefoxCommand<Void> setBreakpoint(String url, int line, int id, @Nullable String condition,
                                                   @Nullable String logExpression) {
    // The arguments go in the order url, line, id, condition, logExpression. clearBreakpoint takes
    // an id of the same kind, plus a flag that tells it whether the id belongs to an exception
    // breakpoint.
    return command("setBreakpoint", url, line, id, condition, logExpression);
  }

  public static FirefoxCommand<Void> clearBreakpoint(int id, boolean exceptionBreakpoint) {
    return command("clearBreakpoint", id, exceptionBreakpoint);
  }

  /**
   * The id comes first here, unlike setBreakpoint where it follows url and line; clearBreakpoint
   * with exceptionBreakpoint true takes this id.
   */
  public static FirefoxCommand<Void> setExceptionBreakpoint(int id, String exceptionName) {
    return command("setExceptionBreakpoint", id, exceptionName);
  }

  public static FirefoxCommand<SavingContentResponse> saveContent(File file) {
    // Only the absolute path string is sent, so a relative File is resolved against the current
    // working directory before sending.
    return new FirefoxCommand<SavingContentResponse>("saveContent", SavingContentResponse.class, file.getAbsolutePath());
  }

  /**
   * @param count how many frames, -1 for all of them
   */
  public static FirefoxCommand<StackFrameInfoResponse> getStackFrames(int firstFrameIndex, int count) {
    // For example, getStackFrames(0, -1) asks for every frame from the top, and getStackFrames(2,
    // 3) asks for three frames starting at index 2.
    return new FirefoxCommand<StackFrameInfoResponse>("getStackFrames", StackFrameInfoResponse.class, firstFrameIndex, count);
  }

  public static FirefoxCommand<ValueInfoResponse> computeFrameValues(int frameIndex) {
    return new FirefoxCommand<ValueInfoResponse>("computeFrameValues", ValueInfoResponse.class, frameIndex);
  }

  public static FirefoxCommand<ValueInfoResponse> computeProperties(int valueId) {
    return new FirefoxCommand<ValueInfoResponse>("computeProperties", ValueInfoResponse.class, valueId);
  }

  public static FirefoxCommand<ValueInfoResponse> evaluate(String expression, String fileUrl, int line, int frameIndex) {
    // The order is expression, fileUrl, line, frameIndex; the reply comes back as
    // ValueInfoResponse objects.
    return new FirefoxCommand<ValueInfoResponse>("evaluate", ValueInfoResponse.class, expression, fileUrl, line, frameIndex);
  }

  /**
   * The marker number is what ValueInfoResponse.getMarker reports for a marked value, and
   * unmarkValue needs only this number, not the value id.
   */
  public static FirefoxCommand<Void> markValue(int valueId, int marker) {
    return command("markValue", valueId, marker);
  }

  public static FirefoxCommand<Void> unmarkValue(int marker) {
    return command("unmarkValue", marker);
  }
}
