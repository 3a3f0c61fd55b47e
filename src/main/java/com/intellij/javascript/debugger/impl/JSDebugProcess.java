/*
 * A base debug process that holds a DebuggableFileFinder and a JSScriptManager for its subclasses.
 * The finder is used both ways: getBreakpointFileUrl turns a breakpoint's file into the URL the
 * browser knows, and openSourceFile turns a URL back into an editor file. stop passes the process
 * to Disposer, which calls dispose; dispose does nothing in this class.
 */
package com.intellij.javascript.debugger.impl;

import com.intellij.execution.ExecutionResult;
import com.intellij.javascript.debugger.scripts.JSScriptManager;
import com.intellij.openapi.Disposable;
import com.intellij.openapi.fileEditor.FileEditorManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.xdebugger.XDebugProcess;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.XBreakpointProperties;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base of the JavaScript debug processes: the file finder, the scripts the browser compiled, and
 * what breakpoints and opened sources need from the editor.
 */
public abstract class JSDebugProcess extends XDebugProcess implements Disposable {
  protected final DebuggableFileFinder myFinder;
  protected final JSScriptManager scriptManager = new JSScriptManager();

  protected JSDebugProcess(@NotNull XDebugSession session, @NotNull DebuggableFileFinder finder, @Nullable ExecutionResult executionResult) {
    super(session);
    myFinder = finder;
  }

  public DebuggableFileFinder getFinder() {
    return myFinder;
  }

  public JSScriptManager getScriptManager() {
    return scriptManager;
  }

  public abstract Object getBrowserConnection();

  public abstract String getCurrentLocationUrl();

  public abstract void openUrlInBrowser(@NotNull String url);

  public abstract void onSteppingFiltersChanged();

  public abstract void onViewSettingsChanged();

  /**
   * Until the browser answers, a breakpoint shows as not verified.
   */
  public void validateBreakpoint(XLineBreakpoint<XBreakpointProperties> breakpoint) {
    getSession().updateBreakpointPresentation(breakpoint, null, null);
  }

  public String getBreakpointFileUrl(XLineBreakpoint<XBreakpointProperties> breakpoint) {
    XSourcePosition position = breakpoint.getSourcePosition();
    // With a source position, the finder gives the URL, so remote mappings apply. Without one, the
    // breakpoint's own file URL is returned unchanged.
    return position != null ? myFinder.getRemoteUrl(position.getFile()) : breakpoint.getFileUrl();
  }

  protected void openSourceFile(String url) {
    // A URL the finder cannot resolve is silently ignored; otherwise the file opens with the
    // editor focused, the true argument.
    VirtualFile file = myFinder.findFile(url, getSession().getProject());
    if (file != null) {
      FileEditorManager.getInstance(getSession().getProject()).openFile(file, true);
    }
  }

  @Override
  public void stop() {
    // Disposer.dispose runs this object's dispose method and those of any disposables registered
    // under it.
    Disposer.dispose(this);
  }

  public void dispose() {
  }
}
