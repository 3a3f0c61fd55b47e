// Stand-in for Firefox's page and JavaScript debugger (jsd): the page's scripts run with Rhino on one
// page thread under Rhino's debugger API; breakpoints, stepping, pauses, frames, values and evaluation
// are real. While paused, the page thread waits inside the debugger callback and serves the
// connection's queries. Lines on the wire are zero-based, Rhino's are one-based.
package firefoxStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.EcmaError;
import org.mozilla.javascript.JSFunction;
import org.mozilla.javascript.JavaScriptException;
import org.mozilla.javascript.LambdaFunction;
import org.mozilla.javascript.NativeFunction;
import org.mozilla.javascript.NativeObject;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Script;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.debug.DebugFrame;
import org.mozilla.javascript.debug.DebuggableScript;
import org.mozilla.javascript.debug.Debugger;

public class JsPage implements Debugger {
  /**
   * Script elements are found with a regular expression, and every match runs whatever its type
   * attribute says. Firefox's HTML parser, by contrast, skips scripts whose type is not JavaScript
   * (for example type="text/template") and ignores script tags inside HTML comments.
   */
  private static final Pattern SCRIPT_TAG = Pattern.compile("<script([^>]*)>(.*?)</script>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
  private static final Pattern SRC = Pattern.compile("src\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);

  private enum Step { NONE, OVER, INTO, OUT }

  private final FirefoxStandIn myBrowser;
  private final BlockingDeque<Runnable> myQueue = new LinkedBlockingDeque<Runnable>();
  private final Thread myThread;
  private Context myContext;

  // the page (page thread)
  private String myUrl;
  private String myText = "";
  private String myContentType = "text/html";
  private ScriptableObject myScope;
  private final Map<DebuggableScript, Long> myTags = new IdentityHashMap<DebuggableScript, Long>();
  private final List<ScriptInfo> myScripts = new ArrayList<ScriptInfo>();
  private long myNextTag = 1;

  // debugger state, set by the connection's thread
  private volatile boolean myAttached;
  private volatile boolean myPausePending;
  private final Map<Integer, LineBreakpoint> myLineBreakpoints = new LinkedHashMap<Integer, LineBreakpoint>();
  private final Map<Integer, String> myExceptionBreakpoints = new LinkedHashMap<Integer, String>();
  private volatile List<String> mySteppingFilters = new ArrayList<String>();
  private volatile boolean myShowDom = true;
  private volatile boolean myShowFunctions = true;
  private volatile boolean myUserFunctionsOnly;
  private volatile List<String> myPropertiesToShow = new ArrayList<String>();

  // execution state (page thread)
  private final List<Frame> myStack = new ArrayList<Frame>();
  private boolean myEvaluating;
  private boolean myPaused;
  private Step myStep = Step.NONE;
  private String myStepFunction;
  private Frame myStepFrame;
  private int myStepDepth;
  private int myStepLine;
  private String myRunToUrl;
  private int myRunToLine;
  private Throwable myLastException;
  private final List<Object> myValues = new ArrayList<Object>();
  private final Map<Object, Integer> myMarkers = new IdentityHashMap<Object, Integer>();

  private static class LineBreakpoint {
    final String url;
    final int line;
    final String condition;
    final String logExpression;

    LineBreakpoint(String url, int line, String condition, String logExpression) {
      this.url = url;
      this.line = line;
      this.condition = condition;
      this.logExpression = logExpression;
    }
  }

  private static class ScriptInfo {
    final long tag;
    final DebuggableScript script;
    final String source;

    ScriptInfo(long tag, DebuggableScript script, String source) {
      this.tag = tag;
      this.script = script;
      this.source = source;
    }

    int startLine() {
      int min = Integer.MAX_VALUE;
      for (int line : script.getLineNumbers()) min = Math.min(min, line);
      return min == Integer.MAX_VALUE ? 0 : min - 1;
    }

    int endLine() {
      int max = 0;
      for (int line : script.getLineNumbers()) max = Math.max(max, line);
      return Math.max(0, max - 1);
    }
  }

  JsPage(FirefoxStandIn browser) {
    myBrowser = browser;
    myThread = new Thread(new Runnable() {
      public void run() {
        myContext = Context.enter();
        myContext.setInterpretedMode(true);
        myContext.setGeneratingDebug(true);
        myContext.setLanguageVersion(Context.VERSION_ES6);
        myContext.setDebugger(JsPage.this, null);
        try {
          while (true) {
            myQueue.take().run();
          }
        }
        catch (InterruptedException e) {
          Context.exit();
        }
      }
    }, "Firefox page");
    myThread.setDaemon(true);
    myThread.start();
  }

  void shutdown() {
    myThread.interrupt();
  }

  public synchronized String getUrl() {
    return myUrl;
  }

  // ---- commands from the connection's thread

  /**
   * Loads the page at url and runs its scripts; done when they have run (or paused and resumed).
   */
  public Future<?> open(final String url) {
    final CompletableFuture<Object> done = new CompletableFuture<Object>();
    myQueue.add(new LoadTask() {
      public void run() {
        try {
          load(url);
        }
        finally {
          done.complete(null);
        }
      }
    });
    return done;
  }

  /**
   * Loading a page waits while the page is paused.
   */
  private abstract static class LoadTask implements Runnable {
  }

  void attach() {
    myQueue.add(new Runnable() {
      public void run() {
        myAttached = true;
        if (myUrl != null) {
          sendLocation();
          for (ScriptInfo info : myScripts) {
            sendScriptCreated(info);
          }
        }
      }
    });
  }

  void detach() {
    myAttached = false;
    myPausePending = false;
    synchronized (this) {
      myLineBreakpoints.clear();
      myExceptionBreakpoints.clear();
    }
    myQueue.add(new Runnable() {
      public void run() {
        myStep = Step.NONE;
        myRunToUrl = null;
        myPaused = false;
      }
    });
  }

  void pause() {
    myPausePending = true;
  }

  void setSteppingFilters(List<String> filters) {
    mySteppingFilters = filters;
  }

  void setViewSettings(boolean showDom, boolean showFunctions, boolean userFunctionsOnly) {
    myShowDom = showDom;
    myShowFunctions = showFunctions;
    myUserFunctionsOnly = userFunctionsOnly;
  }

  void setPropertiesToShow(List<String> properties) {
    myPropertiesToShow = properties;
  }

  void setBreakpoint(final String url, final int line, final int id, String condition, String logExpression) {
    synchronized (this) {
      myLineBreakpoints.put(id, new LineBreakpoint(url, line, condition, logExpression));
    }
    myQueue.add(new Runnable() {
      public void run() {
        sendBreakpointStatus(id, url, line);
      }
    });
  }

  synchronized void clearBreakpoint(int id, boolean exception) {
    (exception ? myExceptionBreakpoints : myLineBreakpoints).remove(id);
  }

  synchronized void setExceptionBreakpoint(int id, String exceptionName) {
    myExceptionBreakpoints.put(id, exceptionName == null ? "" : exceptionName);
  }

  synchronized String saveContent(String path) {
    try {
      Files.write(Paths.get(path), myText.getBytes(StandardCharsets.UTF_8));
    }
    catch (IOException e) {
      throw new RuntimeException(e);
    }
    return myContentType;
  }

  void runOnPageThread(final int seq, final String command, final JsonArray args) {
    myQueue.add(new Runnable() {
      public void run() {
        try {
          executeOnPageThread(seq, command, args);
        }
        catch (RuntimeException e) {
          myBrowser.send(FirefoxStandIn.error(seq, e.toString()));
        }
      }
    });
  }

  private void executeOnPageThread(int seq, String command, JsonArray args) {
    if (command.equals("resume")) {
      resumeWith(Step.NONE, null);
    }
    else if (command.equals("stepOver")) {
      resumeWith(Step.OVER, null);
    }
    else if (command.equals("stepInto")) {
      resumeWith(Step.INTO, args.get(0).isJsonNull() ? null : args.get(0).getAsString());
    }
    else if (command.equals("stepOut")) {
      resumeWith(Step.OUT, null);
    }
    else if (command.equals("runToPosition")) {
      if (myPaused) {
        myRunToUrl = args.get(0).getAsString();
        myRunToLine = args.get(1).getAsInt();
        resumeWith(Step.NONE, null);
      }
    }
    else if (command.equals("getStackFrames")) {
      int first = args.get(0).getAsInt();
      int count = args.get(1).getAsInt();
      for (int i = first; myPaused && i < myStack.size() && (count < 0 || i < first + count); i++) {
        Frame frame = frame(i);
        JsonObject reply = FirefoxStandIn.reply(seq, "StackFrameInfo");
        reply.addProperty("frameIndex", i);
        frame.describe(reply);
        myBrowser.send(reply);
      }
      myBrowser.send(FirefoxStandIn.reply(seq, "end"));
    }
    else if (command.equals("computeFrameValues")) {
      Scriptable activation = pausedFrame(args.get(0).getAsInt()).myActivation;
      sendProperties(seq, activation);
    }
    else if (command.equals("computeProperties")) {
      int id = args.get(0).getAsInt();
      if (!myPaused || id < 0 || id >= myValues.size() || !(myValues.get(id) instanceof Scriptable)) {
        throw new IllegalArgumentException("no object " + id);
      }
      sendProperties(seq, (Scriptable)myValues.get(id));
    }
    else if (command.equals("evaluate")) {
      String expression = args.get(0).getAsString();
      Scriptable scope = myPaused ? pausedFrame(args.get(3).getAsInt()).myActivation : myScope;
      if (scope == null) throw new IllegalStateException("no page");
      JsonObject reply;
      try {
        reply = valueInfo(seq, expression, evaluate(scope, expression));
      }
      catch (RhinoException e) {
        reply = FirefoxStandIn.reply(seq, "ValueInfo");
        reply.addProperty("name", expression);
        reply.addProperty("valueId", -1);
        reply.addProperty("valueType", "OBJECT");
        reply.addProperty("stringValue", e.details());
        reply.addProperty("className", "Error");
      }
      myBrowser.send(reply);
    }
    else if (command.equals("markValue")) {
      int id = args.get(0).getAsInt();
      if (id >= 0 && id < myValues.size() && myValues.get(id) != null) {
        myMarkers.values().remove(args.get(1).getAsInt());
        myMarkers.put(myValues.get(id), args.get(1).getAsInt());
      }
    }
    else if (command.equals("unmarkValue")) {
      myMarkers.values().remove(args.get(0).getAsInt());
    }
    else {
      throw new IllegalArgumentException("unknown command " + command);
    }
  }

  private Frame frame(int index) {
    return myStack.get(myStack.size() - 1 - index);
  }

  private Frame pausedFrame(int index) {
    if (!myPaused || index < 0 || index >= myStack.size()) throw new IllegalArgumentException("no frame " + index);
    return frame(index);
  }

  private void resumeWith(Step step, String function) {
    if (!myPaused) return;
    myStep = step;
    myStepFunction = function;
    myStepFrame = myStack.isEmpty() ? null : myStack.get(myStack.size() - 1);
    myStepDepth = myStack.size();
    myStepLine = myStepFrame != null ? myStepFrame.myLine : -1;
    myPaused = false;
  }

  // ---- the page

  private void load(String url) {
    List<String[]> sources = new ArrayList<String[]>();
    String text;
    try {
      // The page is read only through the local file system, so only file: URLs load. Firefox also
      // fetches pages over HTTP and HTTPS. The page and its linked scripts are always decoded as
      // UTF-8 here, whereas Firefox honours a declared charset.
      text = new String(Files.readAllBytes(Paths.get(URI.create(url))), StandardCharsets.UTF_8);
    }
    catch (IOException | IllegalArgumentException e) {
      System.out.println("Cannot load " + url + ": " + e);
      return;
    }
    boolean html = !url.toLowerCase().endsWith(".js");
    if (html) {
      Matcher tag = SCRIPT_TAG.matcher(text);
      while (tag.find()) {
        Matcher src = SRC.matcher(tag.group(1));
        if (src.find()) {
          String scriptUrl = URI.create(url).resolve(src.group(1)).toString().replaceFirst("^file:/+", "file:///");
          try {
            sources.add(new String[]{scriptUrl, "1", new String(Files.readAllBytes(Paths.get(URI.create(scriptUrl))), StandardCharsets.UTF_8)});
          }
          catch (IOException | IllegalArgumentException e) {
            System.out.println("Cannot load " + scriptUrl + ": " + e);
          }
        }
        else {
          int line = 1 + (int)text.substring(0, tag.start(2)).chars().filter(c -> c == '\n').count();
          sources.add(new String[]{url, String.valueOf(line), tag.group(2)});
        }
      }
    }
    else {
      sources.add(new String[]{url, "1", text});
    }
    for (ScriptInfo info : myScripts) {
      if (myAttached) {
        JsonObject event = FirefoxStandIn.event("ScriptDestroyed");
        event.addProperty("tag", info.tag);
        event.addProperty("url", info.script.getSourceName());
        myBrowser.send(event);
      }
    }
    myScripts.clear();
    myTags.clear();
    synchronized (this) {
      myUrl = url;
      myText = text;
      myContentType = html ? "text/html" : "application/javascript";
    }
    myScope = createGlobalScope();
    System.out.println("Loaded " + url);
    if (myAttached) sendLocation();

    // All of the page's scripts are compiled, and their ScriptCreated events sent, before the
    // first one runs. Firefox instead compiles and runs each script element before it reaches the
    // next one.
    List<Script> scripts = new ArrayList<Script>();
    for (String[] source : sources) {
      try {
        scripts.add(myContext.compileString(source[2], source[0], Integer.parseInt(source[1]), null));
      }
      catch (RhinoException e) {
        consoleMessage("error", e.getMessage());
      }
    }
    List<Map.Entry<Integer, LineBreakpoint>> breakpoints;
    synchronized (this) {
      breakpoints = new ArrayList<Map.Entry<Integer, LineBreakpoint>>(myLineBreakpoints.entrySet());
    }
    for (Map.Entry<Integer, LineBreakpoint> breakpoint : breakpoints) {
      sendBreakpointStatus(breakpoint.getKey(), breakpoint.getValue().url, breakpoint.getValue().line);
    }
    for (Script script : scripts) {
      try {
        script.exec(myContext, myScope);
      }
      catch (RhinoException e) {
        consoleMessage("error", "uncaught exception: " + e.details());
      }
      finally {
        myStack.clear();
      }
    }
  }

  private ScriptableObject createGlobalScope() {
    // Apart from console and document, the global object holds only ECMAScript's standard objects.
    // Unlike Firefox, there is no window, setTimeout, alert or other browser API, so page code
    // that names one of them fails with a ReferenceError.
    ScriptableObject scope = myContext.initStandardObjects();
    NativeObject console = new NativeObject();
    // Only these five console methods exist, whereas Firefox's console also has assert, table,
    // trace, group and timing methods. Arguments are joined with spaces after JavaScript string
    // conversion. Format directives such as %s in the first argument are therefore printed as
    // written rather than substituted, and objects print as their string form instead of as values
    // that can be inspected.
    for (final String level : Arrays.asList("log", "info", "warn", "error", "debug")) {
      console.defineProperty(level, new LambdaFunction(scope, level, 0, (cx, s, thisObj, args) -> {
        StringBuilder message = new StringBuilder();
        for (Object arg : args) {
          if (message.length() > 0) message.append(' ');
          message.append(Context.toString(arg));
        }
        consoleMessage(level, message.toString());
        return Context.getUndefinedValue();
      }), ScriptableObject.DONTENUM);
    }
    scope.defineProperty("console", console, ScriptableObject.DONTENUM);
    // The document object carries only URL and title, unlike Firefox's document with its body,
    // element tree and methods such as getElementById; calling one of those methods here fails
    // with a TypeError.
    NativeObject document = new HtmlObject("HTMLDocument");
    document.setPrototype(ScriptableObject.getObjectPrototype(scope));
    document.put("URL", document, myUrl);
    // The title is the raw text between the first title tags, so entities stay undecoded and
    // whitespace stays as written. Firefox's document.title decodes entities and strips and
    // collapses whitespace.
    Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(myText);
    document.put("title", document, title.find() ? title.group(1) : "");
    scope.defineProperty("document", document, ScriptableObject.DONTENUM);
    return scope;
  }

  /**
   * A DOM object: its class name is what the browser reports for it.
   */
  private static class HtmlObject extends NativeObject {
    private final String myClassName;

    HtmlObject(String className) {
      myClassName = className;
    }

    @Override
    public String getClassName() {
      return myClassName;
    }
  }

  private void consoleMessage(String level, String message) {
    System.out.println("[console." + level + "] " + message);
    if (myAttached) {
      JsonObject event = FirefoxStandIn.event("LogMessage");
      event.addProperty("level", level);
      event.addProperty("message", message);
      myBrowser.send(event);
    }
  }

  private void sendLocation() {
    JsonObject event = FirefoxStandIn.event("LocationChanged");
    event.addProperty("url", myUrl);
    myBrowser.send(event);
  }

  private void sendScriptCreated(ScriptInfo info) {
    JsonObject event = FirefoxStandIn.event("ScriptCreated");
    event.addProperty("tag", info.tag);
    event.addProperty("url", info.script.getSourceName());
    event.addProperty("startLine", info.startLine());
    event.addProperty("endLine", info.endLine());
    event.addProperty("text", info.source);
    event.addProperty("functionName", functionName(info.script));
    myBrowser.send(event);
  }

  /**
   * Verified when a compiled script of that URL has code on the line; nothing is sent while no script of
   * the URL is loaded (the page's load sends it).
   */
  private void sendBreakpointStatus(int id, String url, int line) {
    if (!myAttached) return;
    boolean loaded = false;
    boolean hasCode = false;
    for (ScriptInfo info : myScripts) {
      if (info.script.getSourceName().equals(url)) {
        loaded = true;
        for (int l : info.script.getLineNumbers()) {
          hasCode |= l - 1 == line;
        }
      }
    }
    if (!loaded) return;
    JsonObject event = FirefoxStandIn.event("BreakpointStatus");
    event.addProperty("breakpointId", id);
    event.addProperty("ok", hasCode);
    event.addProperty("status", hasCode ? null : "No code at line " + (line + 1));
    myBrowser.send(event);
  }

  private static String functionName(DebuggableScript script) {
    String name = script.isFunction() ? script.getFunctionName() : null;
    return name == null ? "" : name;
  }

  // ---- Rhino's debugger

  public void handleCompilationDone(Context cx, DebuggableScript script, String source) {
    if (myEvaluating) return;
    long tag = myNextTag++;
    myTags.put(script, tag);
    ScriptInfo info = new ScriptInfo(tag, script, source);
    myScripts.add(info);
    if (myAttached) sendScriptCreated(info);
  }

  public DebugFrame getFrame(Context cx, DebuggableScript script) {
    return myEvaluating ? null : new Frame(script);
  }

  private class Frame implements DebugFrame {
    private final DebuggableScript myScript;
    private Scriptable myActivation;
    private int myLine = -1;
    private boolean myFirstLine = true;
    private boolean myStoppedOnLine;

    Frame(DebuggableScript script) {
      myScript = script;
    }

    String url() {
      return myScript.getSourceName();
    }

    void describe(JsonObject info) {
      info.addProperty("url", url());
      info.addProperty("line", myLine);
      Long tag = myTags.get(myScript);
      info.addProperty("scriptTag", tag != null ? tag : 0);
      info.addProperty("functionName", functionName(myScript));
    }

    public void onEnter(Context cx, Scriptable activation, Scriptable thisObj, Object[] args) {
      // a top-level script's variables live in the global object, not in Rhino's debug scope
      myActivation = myScript.isFunction() || activation.getParentScope() == null ? activation : activation.getParentScope();
      myStack.add(this);
    }

    public void onLineChange(Context cx, int lineNumber) {
      int line = lineNumber - 1;
      boolean header = myFirstLine && myScript.isFunction() && line == new ScriptInfo(0, myScript, "").startLine()
                       && myScript.getLineNumbers().length > 1;
      myFirstLine = false;
      myStoppedOnLine &= line == myLine;
      myLine = line;
      if (!header && !myStoppedOnLine) {
        checkStop(this);
      }
    }

    public void onExceptionThrown(Context cx, Throwable ex) {
      checkException(this, ex);
    }

    public void onExit(Context cx, boolean byThrow, Object resultOrException) {
      int index = myStack.lastIndexOf(this);
      if (index >= 0) myStack.remove(index);
      if (this == myStepFrame && myStep != Step.NONE && !myStack.isEmpty()) {
        // the stepped frame returned: go on stepping in its caller's next line
        myStep = Step.OVER;
        myStepFrame = myStack.get(myStack.size() - 1);
        myStepDepth = myStack.size();
        myStepLine = -1;
      }
    }

    public void onDebuggerStatement(Context cx) {
      if (myAttached && !myEvaluating) {
        suspend(this, FirefoxStandIn.event("Suspended"));
      }
    }
  }

  private void checkStop(Frame frame) {
    if (!myAttached || myEvaluating) return;
    List<Map.Entry<Integer, LineBreakpoint>> breakpoints;
    synchronized (this) {
      breakpoints = new ArrayList<Map.Entry<Integer, LineBreakpoint>>(myLineBreakpoints.entrySet());
    }
    for (Map.Entry<Integer, LineBreakpoint> entry : breakpoints) {
      LineBreakpoint breakpoint = entry.getValue();
      if (breakpoint.line != frame.myLine || !breakpoint.url.equals(frame.url())) continue;
      if (breakpoint.condition != null && !breakpoint.condition.trim().isEmpty()) {
        try {
          if (!Context.toBoolean(evaluate(frame.myActivation, breakpoint.condition))) continue;
        }
        catch (RhinoException e) {
          continue;
        }
      }
      JsonObject event = FirefoxStandIn.event("LineBreakpointReached");
      event.addProperty("breakpointId", entry.getKey());
      if (breakpoint.logExpression != null && !breakpoint.logExpression.trim().isEmpty()) {
        String message;
        try {
          message = Context.toString(evaluate(frame.myActivation, breakpoint.logExpression));
        }
        catch (RhinoException e) {
          message = e.details();
        }
        event.addProperty("logMessage", message);
      }
      suspend(frame, event);
      return;
    }
    boolean stop = false;
    if (myRunToUrl != null && myRunToUrl.equals(frame.url()) && myRunToLine == frame.myLine) {
      stop = true;
    }
    else if (myPausePending) {
      stop = true;
    }
    else if (myStep != Step.NONE) {
      int depth = myStack.size();
      boolean nextLine = depth <= myStepDepth && (frame != myStepFrame || frame.myLine != myStepLine);
      switch (myStep) {
        case OVER:
          stop = nextLine;
          break;
        case INTO:
          if (myStepFunction != null) {
            stop = nextLine || depth > myStepDepth && myStepFunction.equals(functionName(frame.myScript));
          }
          else {
            stop = !isFiltered(frame.url()) && (frame != myStepFrame || frame.myLine != myStepLine);
          }
          break;
        case OUT:
          stop = depth < myStepDepth;
          break;
        default:
      }
    }
    if (stop) {
      suspend(frame, FirefoxStandIn.event("Suspended"));
    }
  }

  private boolean isFiltered(String url) {
    String name = url.substring(url.lastIndexOf('/') + 1);
    for (String filter : mySteppingFilters) {
      String regex = ("\\Q" + filter + "\\E").replace("*", "\\E.*\\Q");
      if (url.matches(regex) || name.matches(regex)) return true;
    }
    return false;
  }

  private void checkException(Frame frame, Throwable exception) {
    if (!myAttached || myEvaluating || exception == myLastException) return;
    myLastException = exception;
    String name = exceptionName(exception);
    Integer id = null;
    synchronized (this) {
      for (Map.Entry<Integer, String> breakpoint : myExceptionBreakpoints.entrySet()) {
        if (breakpoint.getValue().isEmpty() || breakpoint.getValue().equals(name)) {
          id = breakpoint.getKey();
          break;
        }
      }
    }
    if (id != null) {
      JsonObject event = FirefoxStandIn.event("ExceptionBreakpointReached");
      event.addProperty("breakpointId", id);
      suspend(frame, event);
    }
  }

  private static String exceptionName(Throwable exception) {
    if (exception instanceof EcmaError) {
      return ((EcmaError)exception).getName();
    }
    if (exception instanceof JavaScriptException) {
      Object value = ((JavaScriptException)exception).getValue();
      if (value instanceof Scriptable) {
        Object name = ScriptableObject.getProperty((Scriptable)value, "name");
        return name instanceof CharSequence ? name.toString() : ((Scriptable)value).getClassName();
      }
      return value == null ? "null" : value.getClass().getSimpleName();
    }
    return exception.getClass().getSimpleName();
  }

  /**
   * Sends the stop event and serves the queue until a command resumes the page.
   */
  private void suspend(Frame frame, JsonObject event) {
    myPausePending = false;
    myRunToUrl = null;
    myStep = Step.NONE;
    myStepFrame = null;
    frame.myStoppedOnLine = true;
    myPaused = true;
    myValues.clear();
    frame.describe(event);
    myBrowser.send(event);
    List<Runnable> loads = new ArrayList<Runnable>();
    try {
      while (myPaused && myAttached) {
        Runnable task = myQueue.take();
        if (task instanceof LoadTask) {
          loads.add(task);
        }
        else {
          task.run();
        }
      }
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    finally {
      myPaused = false;
      myValues.clear();
      for (int i = loads.size() - 1; i >= 0; i--) {
        myQueue.addFirst(loads.get(i));
      }
    }
  }

  private Object evaluate(Scriptable scope, String expression) {
    boolean evaluating = myEvaluating;
    myEvaluating = true;
    try {
      return myContext.evaluateString(scope, expression, "eval", 1, null);
    }
    finally {
      myEvaluating = evaluating;
    }
  }

  // ---- values

  private void sendProperties(int seq, Scriptable object) {
    for (Object id : object.getIds()) {
      String name = String.valueOf(id);
      Object value = id instanceof Integer ? ScriptableObject.getProperty(object, (Integer)id) : ScriptableObject.getProperty(object, name);
      if (value == Scriptable.NOT_FOUND || !isShown(value)) continue;
      myBrowser.send(valueInfo(seq, name, value));
    }
    myBrowser.send(FirefoxStandIn.reply(seq, "end"));
  }

  private boolean isShown(Object value) {
    if (value instanceof Callable) {
      return myShowFunctions && (!myUserFunctionsOnly || value instanceof JSFunction || value instanceof NativeFunction);
    }
    if (value instanceof Scriptable) {
      String className = ((Scriptable)value).getClassName();
      return myShowDom || !(className.startsWith("DOM") || className.startsWith("HTML"));
    }
    return true;
  }

  private JsonObject valueInfo(int seq, String name, Object value) {
    JsonObject info = FirefoxStandIn.reply(seq, "ValueInfo");
    info.addProperty("name", name);
    info.addProperty("valueId", myValues.size());
    myValues.add(value);
    String type;
    if (value instanceof Callable) {
      type = "FUNCTION";
      info.addProperty("className", "Function");
    }
    else if (value instanceof Scriptable) {
      type = "OBJECT";
      info.addProperty("className", ((Scriptable)value).getClassName());
    }
    else if (value instanceof CharSequence) {
      type = "STRING";
    }
    else {
      type = "PRIMITIVE";
    }
    info.addProperty("valueType", type);
    info.addProperty("stringValue", stringValue(value));
    if (value instanceof Scriptable && myMarkers.containsKey(value)) {
      info.addProperty("marker", myMarkers.get(value));
    }
    return info;
  }

  private String stringValue(Object value) {
    boolean evaluating = myEvaluating;
    myEvaluating = true;
    try {
      if (value instanceof Scriptable && !(value instanceof Callable) && !myPropertiesToShow.isEmpty()) {
        StringBuilder shown = new StringBuilder();
        for (String property : myPropertiesToShow) {
          Object propertyValue = ScriptableObject.getProperty((Scriptable)value, property);
          if (propertyValue != Scriptable.NOT_FOUND) {
            shown.append(shown.length() == 0 ? "{" : ", ").append(property).append(": ").append(Context.toString(propertyValue));
          }
        }
        if (shown.length() > 0) return shown.append('}').toString();
      }
      return Context.toString(value);
    }
    catch (RhinoException e) {
      return "[" + ((Scriptable)value).getClassName() + "]";
    }
    finally {
      myEvaluating = evaluating;
    }
  }
}
