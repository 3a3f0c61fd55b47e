/*
 * Runs a JavaScript debugging session against Firefox over a FirefoxConnection, turning IDE
 * actions into browser commands and browser messages into session events. The constructor
 * registers handlers for script creation and destruction, which maintain idToScriptInfo and the
 * script manager, and for suspend and open-source messages; it creates the line and exception
 * breakpoint handlers, then sends logging, chrome-component, stepping-filter, start and view
 * settings in that order. sessionInitialized later registers the console handler and opens the
 * initial URL. Browser URLs and lines become IDE positions through the file finder in
 * createPosition.
 */
package com.intellij.firefoxConnector.debugger;

import com.intellij.execution.ExecutionResult;
import com.intellij.firefoxConnector.commands.Commands;
import com.intellij.firefoxConnector.commands.FirefoxConnection;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.LogMessageResponse;
import com.intellij.firefoxConnector.commands.responses.OpenSourceResponse;
import com.intellij.firefoxConnector.commands.responses.ScriptCreatedResponse;
import com.intellij.firefoxConnector.commands.responses.ScriptDestroyedResponse;
import com.intellij.firefoxConnector.commands.responses.SuspendedResponse;
import com.intellij.firefoxConnector.debugger.frame.FirefoxStackFrame;
import com.intellij.firefoxConnector.debugger.frame.FirefoxSuspendContext;
import com.intellij.firefoxConnector.debugger.frame.InvalidFirefoxStackFrame;
import com.intellij.ide.browsers.BrowsersConfiguration;
import com.intellij.javascript.debugger.execution.RemoteDebuggingFileFinder;
import com.intellij.javascript.debugger.impl.DebuggableFileFinder;
import com.intellij.javascript.debugger.impl.JSDebugProcess;
import com.intellij.javascript.debugger.impl.JSSmartStepIntoHandler;
import com.intellij.javascript.debugger.impl.JsFileUtil;
import com.intellij.javascript.debugger.scripts.LongIdScriptInfo;
import com.intellij.javascript.debugger.settings.JSDebuggerSettings;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ReadAction;
import com.intellij.openapi.application.Result;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.impl.http.RemoteFileManager;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebuggerUtil;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.XBreakpointHandler;
import com.intellij.xdebugger.frame.XValueMarkerProvider;
import com.intellij.xdebugger.stepping.XSmartStepIntoHandler;

import gnu.trove.TLongObjectHashMap;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FirefoxDebugProcess extends JSDebugProcess {
  private final static Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.debugger.FirefoxDebugProcess");
  /**
   * URLs with this prefix name browser chrome components rather than web pages.
   */
  @NonNls public static final String CHROME_PREFIX = "chrome://";

  private final FirefoxLineBreakpointHandler myLineBreakpointHandler;

  private final FirefoxConnection myFirefoxConnection;

  private final boolean myOpenSourceFile;
  @Nullable
  private final String myInitialUrl;
  private final FirefoxContentProvider myContentProvider;
  private final JSSmartStepIntoHandler mySmartStepIntoHandler;

  private final XBreakpointHandler<?>[] myBreakpointHandlers;

  /**
   * Keyed by the script tag, so a destroyed message can find the info object that the matching
   * created message stored.
   */
  private final TLongObjectHashMap<LongIdScriptInfo> idToScriptInfo = new TLongObjectHashMap<LongIdScriptInfo>();

  public FirefoxDebugProcess(@NotNull final XDebugSession session,
                             @NotNull final DebuggableFileFinder finder,
                             final FirefoxConnection firefoxConnection,
                             @Nullable final String initialUrl, final boolean openSourceFile,
                             @Nullable final ExecutionResult executionResult) {
    super(session, finder,  executionResult);
    myFirefoxConnection = firefoxConnection;
    myOpenSourceFile = openSourceFile;
    myInitialUrl = initialUrl;

    mySmartStepIntoHandler = new FirefoxSmartStepIntoHandler(this);

    myLineBreakpointHandler = new FirefoxLineBreakpointHandler(this);
    FirefoxExceptionBreakpointHandler exceptionBreakpointHandler = new FirefoxExceptionBreakpointHandler(this);
    // Both breakpoint handlers are reported to the platform through getBreakpointHandlers; only
    // the line handler is kept in a field, for updateAllBreakpoints.
    myBreakpointHandlers = new XBreakpointHandler<?>[]{myLineBreakpointHandler, exceptionBreakpointHandler};

    myContentProvider = new FirefoxContentProvider(this);

    myFirefoxConnection.registerHandler(ScriptDestroyedResponse.class, new FirefoxResponseHandler<ScriptDestroyedResponse>() {
      public void processResponse(final ScriptDestroyedResponse response) {
        // If the tag was never recorded, info is null and is passed to removeScript as such.
        final LongIdScriptInfo info = idToScriptInfo.remove(response.getTag());
        scriptManager.removeScript(response.getUrl(), info);
      }
    });
    myFirefoxConnection.registerHandler(ScriptCreatedResponse.class, new FirefoxResponseHandler<ScriptCreatedResponse>() {
      public void processResponse(final ScriptCreatedResponse response) {
        final LongIdScriptInfo info = new LongIdScriptInfo(response.getTag(), response.getStartLine(), response.getEndLine(),
                                                           response.getText(), response.getFunctionName());
        idToScriptInfo.put(response.getTag(), info);
        scriptManager.addScript(response.getUrl(), info);
      }
    });

    // Makes the content provider available to remote files, so the page currently shown in the
    // browser can be loaded through it.
    RemoteFileManager.getInstance().addRemoteContentProvider(myContentProvider, this);

    myFirefoxConnection.registerHandler(OpenSourceResponse.class, new OpenSourceHandler());
    myFirefoxConnection.registerHandler(SuspendedResponse.class, new SuspendResponseHandler());
    // Logging, chrome-component and stepping-filter settings are queued before startDebugger; view
    // settings follow it.
    myFirefoxConnection.sendCommand(Commands.setLoggingSettings(LOG.isDebugEnabled()));
    sendSetEnabledChromeComponents();
    sendSetSteppingFiltersCommand();
    myFirefoxConnection.sendCommand(Commands.startDebugger());

    sendSetViewSettingsCommand();
  }

  private void sendSetEnabledChromeComponents() {
    if (myFinder instanceof RemoteDebuggingFileFinder) {
      Set<String> enabledChromeComponents = new LinkedHashSet<String>();
      for (String remoteUrl : ((RemoteDebuggingFileFinder)myFinder).getUrls()) {
        if (remoteUrl.startsWith(CHROME_PREFIX)) {
          remoteUrl = remoteUrl.substring(CHROME_PREFIX.length());
          int slash = remoteUrl.indexOf('/');
          enabledChromeComponents.add(slash == -1 ? remoteUrl : remoteUrl.substring(0, slash));
        }
      }

      myFirefoxConnection.sendCommand(Commands.setEnabledChromeComponents(enabledChromeComponents));
    }
  }

  private void sendSetSteppingFiltersCommand() {
    Collection<String> enabledSteppingFilters = JSDebuggerSettings.getInstance().getEnabledSteppingFilters();
    // An empty list is sent too, so disabling the last filter reaches the browser.
    myFirefoxConnection.sendCommand(Commands.setSteppingFilters(enabledSteppingFilters));
  }

  public String getBrowserName() {
    return BrowsersConfiguration.BrowserFamily.FIREFOX.getName();
  }

  @Override
  public void sessionInitialized() {
    // The console handler is registered here rather than in the constructor.
    myFirefoxConnection.registerHandler(LogMessageResponse.class, new ConsoleResponseHandler(this));
    // A null or empty initial URL opens nothing; otherwise it is shown either as a source file in
    // the IDE or as a page in the browser, depending on myOpenSourceFile.
    if (myInitialUrl != null && !myInitialUrl.isEmpty()) {
      if (myOpenSourceFile) {
        openSourceFile(myInitialUrl);
      }
      else {
        myFirefoxConnection.sendCommand(Commands.openUrl(myInitialUrl));
      }
    }

    // The initial URL is handled before the superclass finishes initialising the session.
    super.sessionInitialized();
  }

  /**
   * Called from the constructor and again from onViewSettingsChanged.
   */
  private void sendSetViewSettingsCommand() {
    final JSDebuggerSettings.JSDebuggerSettingsState debuggerSettings = JSDebuggerSettings.getInstance().getState();
    myFirefoxConnection.sendCommand(Commands.setViewSettings(debuggerSettings.isShowDOMProperties(),
                                                             debuggerSettings.isShowFunctions(),
                                                             debuggerSettings.isShowUserDefinedFunctionsOnly()));
    final JSDebuggerSettings.CustomObjectPresentationState objectPresentation = debuggerSettings.getObjectPresentation();
    // When custom object presentation is off, an empty list is sent rather than no command at all.
    List<String> propertiesToShow = objectPresentation.isEnabled() ? objectPresentation.getPropertiesToShow()
                                                                             : Collections.<String>emptyList();
    myFirefoxConnection.sendCommand(Commands.setCustomObjectPresentationSettings(propertiesToShow));
  }

  public XValueMarkerProvider<?, ?> createValueMarkerProvider() {
    return new FirefoxValueMarkerProvider();
  }

  public XBreakpointHandler<?>[] getBreakpointHandlers() {
    return myBreakpointHandlers;
  }

  @Override
  @NotNull
  public FirefoxConnection getBrowserConnection() {
    return myFirefoxConnection;
  }

  public String getCurrentLocationUrl() {
    return myContentProvider.getCurrentLocation();
  }

  @Override
  public XSmartStepIntoHandler<?> getSmartStepIntoHandler() {
    return mySmartStepIntoHandler;
  }

  /**
   * Only line breakpoints are refreshed; the exception breakpoint handler is not touched.
   */
  protected void updateAllBreakpoints() {
    myLineBreakpointHandler.updateAllBreakpoints();
  }

  public void startPausing() {
    myFirefoxConnection.sendCommand(Commands.pause());
  }

  public void startStepOver() {
    myFirefoxConnection.sendCommand(Commands.stepOver());
  }

  public void startStepInto() {
    myFirefoxConnection.sendCommand(Commands.stepInto(null));
  }

  public void startStepOut() {
    myFirefoxConnection.sendCommand(Commands.stepOut());
  }

  @Override
  public void stop() {
    // stopDebugger is queued before the connection is closed, then the superclass stops the
    // session.
    myFirefoxConnection.sendCommand(Commands.stopDebugger());
    myFirefoxConnection.disconnect();
    super.stop();
  }

  public void resume() {
    myFirefoxConnection.sendCommand(Commands.resume());
  }

  public void runToPosition(@NotNull final XSourcePosition position) {
    // The file is turned back into the URL the browser knows through the finder, and the line is
    // passed as XSourcePosition gives it, zero-based.
    myFirefoxConnection.sendCommand(Commands.runToPosition(myFinder.getRemoteUrl(position.getFile()), position.getLine()));
  }

  public void onViewSettingsChanged() {
    sendSetViewSettingsCommand();
  }

  public void onSteppingFiltersChanged() {
    sendSetSteppingFiltersCommand();
  }

  private class OpenSourceHandler extends FirefoxResponseHandler<OpenSourceResponse> {
    public void processResponse(final OpenSourceResponse response) {
      // Opening the file is deferred with invokeLater, so it runs on the application's event
      // dispatch thread rather than in the handler.
      ApplicationManager.getApplication().invokeLater(new Runnable() {
        public void run() {
          openSourceFile(response.getUrl());
        }
      });
    }
  }

  /**
   * Handles suspensions that carry no breakpoint id. An unresolved position still suspends, using
   * a placeholder frame built from the URL trimmed of its parameters, as frame index 0.
   */
  private class SuspendResponseHandler extends FirefoxResponseHandler<SuspendedResponse> {
    public void processResponse(final SuspendedResponse response) {
      final String url = response.getUrl();
      final int line = response.getLine();
      // A null position from createPosition selects the placeholder frame below.
      final XSourcePosition position = createPosition(url, line);
      final FirefoxStackFrame stackFrame;
      if (position != null) {
        stackFrame = FirefoxStackFrame.createTopFrame(FirefoxDebugProcess.this, position, response);
      }
      else {
        LOG.debug("cannot find position: " + url + ": " + line);
        stackFrame = new InvalidFirefoxStackFrame(FirefoxDebugProcess.this, JsFileUtil.trimUrlParameters(url), line, 0,
                                                  response.getScriptTag(), response.getFunctionName());
      }
      // positionReached, unlike breakpointReached, takes no breakpoint, so no condition or log
      // message is applied here.
      getSession().positionReached(new FirefoxSuspendContext(stackFrame, FirefoxDebugProcess.this));
    }
  }

  public boolean canOpenUrl() {
    // Always true, so the IDE may route URLs to openUrlInBrowser.
    return true;
  }

  public void openUrlInBrowser(@NotNull String url) {
    myFirefoxConnection.sendCommand(Commands.openUrl(url));
  }

  /**
   * Looks up the file for the URL through the finder inside a read action and returns the position
   * at that line, or null when either the file or the position cannot be found.
   */
  public XSourcePosition createPosition(final String url, final int line) {
    final ReadAction<XSourcePosition> action = new ReadAction<XSourcePosition>() {
      protected void run(final Result<XSourcePosition> result) {
        VirtualFile file = myFinder.findFile(url, getSession().getProject());
        if (file != null) {
          XSourcePosition position = XDebuggerUtil.getInstance().createPosition(file, line);
          if (position == null) {
            LOG.debug("Cannot find position by (file=" + file + ", line=" + line + "): file.isDirectory=" + file.isDirectory() + ", type=" + file.getFileType());
          }
          result.setResult(position);
        }
        else {
          LOG.debug("Cannot find file by url: " + url);
        }
      }
    };
    // execute runs the action at once and returns its result; when setResult was never called,
    // because no file was found, the result object is null.
    return action.execute().getResultObject();
  }
}
