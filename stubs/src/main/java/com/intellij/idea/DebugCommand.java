// Stand-in for the host editor's debugger tab and its actions, as the console command "debug": shows what
// the tab would (pauses, frames, variables, console, breakpoints) and runs the tab's actions on the
// current debug session. It also starts the editor's XML-RPC server with the handlers of plugin.xml.
package com.intellij.idea;

import com.intellij.ide.XmlRpcServer;
import com.intellij.javascript.debugger.breakpoints.JavaScriptExceptionBreakpointProperties;
import com.intellij.javascript.debugger.impl.JSDebugProcess;
import com.intellij.javascript.debugger.scripts.LongIdScriptInfo;
import com.intellij.javascript.debugger.settings.JSDebuggerSettings;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.impl.http.RemoteFileManager;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.util.Function;
import com.intellij.xdebugger.XDebugSession;
import com.intellij.xdebugger.XDebuggerManager;
import com.intellij.xdebugger.XDebuggerUtil;
import com.intellij.xdebugger.XSourcePosition;
import com.intellij.xdebugger.breakpoints.SuspendPolicy;
import com.intellij.xdebugger.breakpoints.XBreakpoint;
import com.intellij.xdebugger.breakpoints.XBreakpointManager;
import com.intellij.xdebugger.breakpoints.XBreakpointType;
import com.intellij.xdebugger.breakpoints.XLineBreakpoint;
import com.intellij.xdebugger.breakpoints.XLineBreakpointType;
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator;
import com.intellij.xdebugger.frame.XCompositeNode;
import com.intellij.xdebugger.frame.XExecutionStack;
import com.intellij.xdebugger.frame.XFullValueEvaluator;
import com.intellij.xdebugger.frame.XStackFrame;
import com.intellij.xdebugger.frame.XSuspendContext;
import com.intellij.xdebugger.frame.XValue;
import com.intellij.xdebugger.frame.XValueChildrenList;
import com.intellij.xdebugger.frame.XValueMarkerProvider;
import com.intellij.xdebugger.frame.XValueModifier;
import com.intellij.xdebugger.frame.XValueNode;
import com.intellij.xdebugger.frame.XValuePlace;
import com.intellij.xdebugger.stepping.XSmartStepIntoHandler;
import com.intellij.xdebugger.stepping.XSmartStepIntoVariant;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import javax.swing.Icon;

public class DebugCommand implements HostCommand {
  static final long TIMEOUT = 10000;
  private static final String USAGE =
    "debug reload | break FILE LINE [if EXPR] [log EXPR] [nosuspend] | break-exception [NAME] | breakpoints" +
    " | unbreak N | pause | resume | over | into | out | smart [NAME] | runto FILE LINE | frames | vars [FRAME]" +
    " | expand [FRAME] PATH | full [FRAME] PATH | eval [FRAME] EXPR | set [FRAME] PATH VALUE | mark [FRAME] PATH" +
    " | unmark [FRAME] PATH | source [URL] | scripts | console | filter PATTERN on|off" +
    " | view dom|functions|userfunctions on|off | present [PROPERTY...] | stop";

  /**
   * Registers the XML-RPC handlers of plugin.xml and starts the server on localhost; returns its port.
   */
  public static int startRpcServer() throws IOException {
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions("com.intellij.xmlRpcHandler")) {
      XmlRpcServer.getInstance().addHandler(extension.getAttribute("name"), extension.getInstance());
    }
    return XmlRpcServer.getInstance().start();
  }

  public void run(Project project, List<String> args, PrintStream out) throws Exception {
    if (args.isEmpty()) {
      out.println(USAGE);
      return;
    }
    String action = args.get(0);
    List<String> rest = args.subList(1, args.size());
    XDebuggerManager manager = XDebuggerManager.getInstance(project);
    if (action.startsWith("break") || action.equals("unbreak")) {
      breakpoints(project, manager.getBreakpointManager(), action, rest, out);
      return;
    }
    if (action.equals("view") || action.equals("present")) {
      JSDebuggerSettings.JSDebuggerSettingsState state = JSDebuggerSettings.getInstance().getState();
      if (action.equals("present")) {
        state.getObjectPresentation().setEnabled(!rest.isEmpty());
        state.getObjectPresentation().getPropertiesToShow().clear();
        state.getObjectPresentation().getPropertiesToShow().addAll(rest);
      }
      else {
        boolean on = rest.get(1).equals("on");
        if (rest.get(0).equals("dom")) state.setShowDOMProperties(on);
        if (rest.get(0).equals("functions")) state.setShowFunctions(on);
        if (rest.get(0).equals("userfunctions")) state.setShowUserDefinedFunctionsOnly(on);
      }
      for (XDebugSession session : manager.getDebugSessions()) {
        ((JSDebugProcess)session.getDebugProcess()).onViewSettingsChanged();
      }
      return;
    }
    if (action.equals("filter")) {
      JSDebuggerSettings.getInstance().getState().getSteppingFilters().put(rest.get(0), rest.size() < 2 || rest.get(1).equals("on"));
      for (XDebugSession session : manager.getDebugSessions()) {
        ((JSDebugProcess)session.getDebugProcess()).onSteppingFiltersChanged();
      }
      out.println("stepping filters: " + JSDebuggerSettings.getInstance().getEnabledSteppingFilters());
      return;
    }
    XDebugSession session = manager.getCurrentSession();
    if (session == null) {
      out.println("no debug session");
      return;
    }
    JSDebugProcess process = (JSDebugProcess)session.getDebugProcess();
    if (action.equals("stop")) {
      session.stop();
    }
    else if ((action.equals("reload") || action.equals("source")) && rest.isEmpty() && process.getCurrentLocationUrl() == null) {
      out.println("the browser has no page");
    }
    else if (action.equals("reload")) {
      process.openUrlInBrowser(rest.isEmpty() ? process.getCurrentLocationUrl() : rest.get(0));
    }
    else if (action.equals("pause")) {
      session.pause();
      printPause(session, out);
    }
    else if (action.equals("resume")) {
      session.resume();
    }
    else if (action.equals("over") || action.equals("into") || action.equals("out")) {
      if (action.equals("over")) session.stepOver();
      if (action.equals("into")) session.stepInto();
      if (action.equals("out")) session.stepOut();
      printPause(session, out);
    }
    else if (action.equals("smart")) {
      smartStepInto(session, rest, out);
    }
    else if (action.equals("runto")) {
      session.runToPosition(XDebuggerUtil.getInstance().createPosition(findFile(project, rest.get(0)), Integer.parseInt(rest.get(1)) - 1));
      printPause(session, out);
    }
    else if (action.equals("scripts")) {
      for (Map.Entry<String, List<LongIdScriptInfo>> entry : process.getScriptManager().getScripts().entrySet()) {
        out.println(entry.getKey() + " " + entry.getValue());
      }
    }
    else if (action.equals("console")) {
      out.print(session.getConsoleView().getText());
    }
    else if (action.equals("source")) {
      String url = rest.isEmpty() ? process.getCurrentLocationUrl() : rest.get(0);
      VirtualFile copy = RemoteFileManager.getInstance().getLocalCopy(url, TIMEOUT);
      if (copy == null) {
        out.println("cannot get " + url);
      }
      else {
        out.println(url + " (" + RemoteFileManager.getInstance().getFileType(url).getName() + "):");
        out.println(new String(copy.contentsToByteArray(), StandardCharsets.UTF_8));
      }
    }
    else {
      XSuspendContext context = session.getSuspendContext();
      if (context == null) {
        out.println("not paused");
        return;
      }
      frameCommand(session, context, action, rest, out);
    }
  }

  static VirtualFile findFile(Project project, String path) {
    File file = new File(path);
    if (!file.isAbsolute()) file = new File(project.getBasePath(), path);
    return LocalFileSystem.getInstance().findFileByIoFile(file);
  }

  private static void breakpoints(Project project, XBreakpointManager breakpointManager, String action, List<String> args, PrintStream out) {
    if (action.equals("breakpoints")) {
      List<XBreakpoint<?>> all = breakpointManager.getAllBreakpoints();
      for (int i = 0; i < all.size(); i++) {
        XBreakpoint<?> breakpoint = all.get(i);
        String icon = breakpoint.getIcon() != null ? " " + breakpoint.getIcon() : breakpoint instanceof XLineBreakpoint ? " unverified" : "";
        out.println((i + 1) + ": " + breakpoint + icon +
                    (breakpoint.getErrorMessage() != null ? " (" + breakpoint.getErrorMessage() + ")" : ""));
      }
    }
    else if (action.equals("unbreak")) {
      breakpointManager.removeBreakpoint(breakpointManager.getAllBreakpoints().get(Integer.parseInt(args.get(0)) - 1));
    }
    else if (action.equals("break-exception")) {
      breakpointManager.addBreakpoint(findType(false), new JavaScriptExceptionBreakpointProperties(args.isEmpty() ? "" : args.get(0)));
    }
    else {
      VirtualFile file = findFile(project, args.get(0));
      if (file == null) {
        out.println("no file " + args.get(0));
        return;
      }
      String condition = null;
      String log = null;
      SuspendPolicy policy = SuspendPolicy.ALL;
      for (int i = 2; i < args.size(); i++) {
        if (args.get(i).equals("if")) condition = args.get(++i);
        else if (args.get(i).equals("log")) log = args.get(++i);
        else if (args.get(i).equals("nosuspend")) policy = SuspendPolicy.NONE;
      }
      breakpointManager.addLineBreakpoint((XLineBreakpointType)findType(true), file, Integer.parseInt(args.get(1)) - 1, null, condition, log, policy);
    }
  }

  private static XBreakpointType findType(boolean line) {
    for (PluginXml.Extension extension : PluginXml.getInstance().getExtensions("com.intellij.xdebugger.breakpointType")) {
      if (extension.getInstance() instanceof XLineBreakpointType == line) return (XBreakpointType)extension.getInstance();
    }
    throw new IllegalStateException("no breakpoint type registered");
  }

  static void printPause(XDebugSession session, PrintStream out) throws InterruptedException {
    XSuspendContext context = session.waitForSuspend(TIMEOUT);
    if (context == null) {
      out.println("running");
    }
  }

  private static void smartStepInto(XDebugSession session, List<String> args, PrintStream out) throws InterruptedException {
    XSuspendContext context = session.getSuspendContext();
    XSmartStepIntoHandler handler = session.getDebugProcess().getSmartStepIntoHandler();
    XSourcePosition position = context != null ? context.getActiveExecutionStack().getTopFrame().getSourcePosition() : null;
    if (handler == null || position == null) {
      out.println("not paused in a file");
      return;
    }
    List<XSmartStepIntoVariant> variants = handler.computeSmartStepVariants(position);
    for (XSmartStepIntoVariant variant : variants) {
      // Picks the variant whose text is NAME followed by "()", whereas the host shows the variants
      // in a popup for the user to choose from.
      if (!args.isEmpty() && variant.getText().equals(args.get(0) + "()")) {
        session.smartStepInto(handler, variant);
        printPause(session, out);
        return;
      }
    }
    out.println("calls on the line: " + (variants.isEmpty() ? "none" : ""));
    for (XSmartStepIntoVariant variant : variants) {
      out.println("  " + variant.getText());
    }
  }

  private static void frameCommand(XDebugSession session, XSuspendContext context, String action, List<String> args, PrintStream out)
    throws InterruptedException {
    List<XStackFrame> frames = frames(context.getActiveExecutionStack());
    int frameIndex = 0;
    if (!args.isEmpty() && args.get(0).matches("\\d+") && !action.equals("eval") || action.equals("eval") && args.size() > 1 && args.get(0).matches("\\d+")) {
      frameIndex = Integer.parseInt(args.get(0));
      args = args.subList(1, args.size());
    }
    if (frameIndex >= frames.size()) {
      out.println("no frame " + frameIndex);
      return;
    }
    XStackFrame frame = frames.get(frameIndex);
    if (action.equals("frames")) {
      for (int i = 0; i < frames.size(); i++) {
        SimpleColoredComponent text = new SimpleColoredComponent();
        frames.get(i).customizePresentation(text);
        out.println("#" + i + " " + text);
      }
    }
    else if (action.equals("vars")) {
      printChildren(session, children(frame::computeChildren), out);
    }
    else if (action.equals("eval")) {
      evaluate(frame, String.join(" ", args), out);
    }
    else {
      XValue value = find(frame, args.get(0));
      if (value == null) {
        out.println("no variable " + args.get(0));
      }
      else if (action.equals("expand")) {
        printChildren(session, children(value::computeChildren), out);
      }
      else if (action.equals("full")) {
        Presentation presentation = present(value);
        if (presentation.myFullValue != null) {
          presentation.myFullValue.startEvaluation(fullValue -> out.println(fullValue));
        }
        else {
          out.println(presentation.text());
        }
      }
      else if (action.equals("set")) {
        setValue(value, String.join(" ", args.subList(1, args.size())), out);
      }
      else if (action.equals("mark") || action.equals("unmark")) {
        XValueMarkerProvider provider = session.getValueMarkerProvider();
        if (provider == null || !provider.getValueClass().isInstance(value) || !provider.canMark(value)) {
          out.println("cannot mark " + args.get(0));
        }
        else if (action.equals("mark")) {
          out.println(args.get(0) + " marked " + provider.markValue(value));
        }
        else if (provider.getMarker(value) != null) {
          provider.unmarkValue(value, provider.getMarker(value));
        }
      }
      else {
        out.println(USAGE);
      }
    }
  }

  static List<XStackFrame> frames(XExecutionStack stack) throws InterruptedException {
    final List<XStackFrame> frames = new ArrayList<XStackFrame>();
    frames.add(stack.getTopFrame());
    final CountDownLatch done = new CountDownLatch(1);
    stack.computeStackFrames(1, new XExecutionStack.XStackFrameContainer() {
      public void addStackFrames(List<? extends XStackFrame> stackFrames, boolean last) {
        synchronized (frames) {
          frames.addAll(stackFrames);
        }
        if (last) done.countDown();
      }
    });
    done.await(TIMEOUT, TimeUnit.MILLISECONDS);
    synchronized (frames) {
      return new ArrayList<XStackFrame>(frames);
    }
  }

  /**
   * The children a node receives, in order; each is {name, value}.
   */
  static List<Object[]> children(Consumer<XCompositeNode> compute) throws InterruptedException {
    final List<Object[]> children = new ArrayList<Object[]>();
    final CountDownLatch done = new CountDownLatch(1);
    compute.accept(new XCompositeNode() {
      public void addChildren(XValueChildrenList list, boolean last) {
        synchronized (children) {
          for (int i = 0; i < list.size(); i++) {
            children.add(new Object[]{list.getName(i), list.getValue(i)});
          }
        }
        if (last) done.countDown();
      }
    });
    // Waits at most TIMEOUT (10 s) and returns whatever children arrived by then, whereas the
    // host's tree adds children as they come without blocking.
    done.await(TIMEOUT, TimeUnit.MILLISECONDS);
    synchronized (children) {
      return new ArrayList<Object[]>(children);
    }
  }

  /**
   * A variable of the frame by its path, as "obj.inner.x".
   */
  static XValue find(XStackFrame frame, String path) throws InterruptedException {
    XValue value = null;
    for (String name : path.split("\\.")) {
      List<Object[]> children = value == null ? children(frame::computeChildren) : children(value::computeChildren);
      value = null;
      for (Object[] child : children) {
        if (child[0].equals(name)) value = (XValue)child[1];
      }
      if (value == null) return null;
    }
    return value;
  }

  private static void printChildren(XDebugSession session, List<Object[]> children, PrintStream out) {
    XValueMarkerProvider provider = session.getValueMarkerProvider();
    for (Object[] child : children) {
      XValue value = (XValue)child[1];
      Object marker = provider != null && provider.getValueClass().isInstance(value) ? provider.getMarker(value) : null;
      out.println(child[0] + " = " + present(value).text() + (marker != null ? " [mark " + marker + "]" : ""));
    }
  }

  private static void evaluate(XStackFrame frame, String expression, PrintStream out) throws InterruptedException {
    Reply reply = new Reply(out);
    frame.getEvaluator().evaluate(expression, reply, frame.getSourcePosition());
    reply.await();
  }

  private static void setValue(XValue value, String text, PrintStream out) throws InterruptedException {
    XValueModifier modifier = value.getModifier();
    if (modifier == null) {
      out.println("the value cannot be set");
      return;
    }
    Reply reply = new Reply(out);
    modifier.setValue(text, reply);
    reply.await();
  }

  /**
   * Prints the answer to an evaluation or a set value.
   */
  private static class Reply implements XDebuggerEvaluator.XEvaluationCallback, XValueModifier.XModificationCallback {
    private final CountDownLatch myDone = new CountDownLatch(1);
    private final PrintStream myOut;

    Reply(PrintStream out) {
      myOut = out;
    }

    public void evaluated(XValue result) {
      answer(present(result).text());
    }

    public void valueModified() {
      answer("set");
    }

    public void errorOccurred(String errorMessage) {
      answer("error: " + errorMessage);
    }

    private void answer(String text) {
      myOut.println(text);
      myDone.countDown();
    }

    void await() throws InterruptedException {
      myDone.await(TIMEOUT, TimeUnit.MILLISECONDS);
    }
  }

  static Presentation present(XValue value) {
    Presentation presentation = new Presentation();
    value.computePresentation(presentation, XValuePlace.TREE);
    return presentation;
  }

  /**
   * What a value's tree node shows: "text (icon)", "{...}" when it can be expanded, "..." when cut.
   */
  static class Presentation implements XValueNode {
    Icon myIcon;
    String myValue;
    Function<String, String> myPresenter;
    boolean myHasChildren;
    XFullValueEvaluator myFullValue;

    public void setPresentation(Icon icon, String type, String value, Function<String, String> valuePresenter, boolean hasChildren) {
      myIcon = icon;
      myValue = value;
      myPresenter = valuePresenter;
      myHasChildren = hasChildren;
    }

    public void setFullValueEvaluator(XFullValueEvaluator fullValueEvaluator) {
      myFullValue = fullValueEvaluator;
    }

    String text() {
      return (myPresenter != null ? myPresenter.fun(myValue) : myValue) + (myFullValue != null ? "..." : "") +
             (myHasChildren ? " {...}" : "") + " (" + myIcon + ")";
    }
  }
}
