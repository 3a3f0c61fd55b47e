// Stand-in for Firefox with its JavaScript debugger and the editor's Firefox extension: loads a page
// (.html with script tags, or a .js file) and runs its scripts with Rhino under Rhino's debugger API
// (JsPage); answers the debugger connection's commands over TCP on this machine (system properties
// firefox.debugger.host / firefox.debugger.port, localhost:4243 by default; one JSON object a line,
// as FirefoxConnectionImpl sends them); and, as the extension, asks the editor's RPC server
// (editor.rpc.port, 63342 by default) for its projects and to start debugging the page.
// Start: java firefoxStandIn.FirefoxStandIn [--project NAME] PAGE   then type: reload, open PAGE, debug [NAME], quit
package firefoxStandIn;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FirefoxStandIn {
  public static final String HOST_PROPERTY = "firefox.debugger.host";
  public static final String PORT_PROPERTY = "firefox.debugger.port";
  public static final String EDITOR_PORT_PROPERTY = "editor.rpc.port";
  private static final String JSD_TAG = "[jsd]";

  private final ServerSocket myServer;
  private final JsPage myPage = new JsPage(this);
  private Socket myClient;
  private Writer myWriter;
  private volatile boolean myLogging;

  public FirefoxStandIn(int port) throws IOException {
    myServer = new ServerSocket(port, 5, InetAddress.getByName(System.getProperty(HOST_PROPERTY, "localhost")));
    Thread acceptor = new Thread(new Runnable() {
      public void run() {
        acceptDebuggers();
      }
    }, "Firefox debugger server");
    acceptor.setDaemon(true);
    acceptor.start();
  }

  public int getPort() {
    return myServer.getLocalPort();
  }

  public static void main(String[] args) throws Exception {
    String project = null;
    String page = null;
    for (int i = 0; i < args.length; i++) {
      if (args[i].equals("--project") && i + 1 < args.length) {
        project = args[++i];
      }
      else {
        page = args[i];
      }
    }
    if (page == null) {
      System.err.println("usage: FirefoxStandIn [--project NAME] PAGE.html|SCRIPT.js");
      System.exit(2);
    }
    FirefoxStandIn browser = new FirefoxStandIn(Integer.getInteger(PORT_PROPERTY, 4243));
    System.out.println("Firefox stand-in listening on port " + browser.getPort());
    String url = toUrl(page);
    browser.myPage.open(url).get();
    try {
      browser.debugInEditor(project, url);
    }
    catch (IOException e) {
      System.out.println("Cannot reach the editor: " + e.getMessage() + " (type: debug [PROJECT])");
    }
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    String line;
    while ((line = in.readLine()) != null) {
      String[] words = line.trim().split("\\s+", 2);
      try {
        if (words[0].equals("reload")) {
          browser.myPage.open(browser.myPage.getUrl()).get();
        }
        else if (words[0].equals("open") && words.length > 1) {
          url = toUrl(words[1]);
          browser.myPage.open(url).get();
        }
        else if (words[0].equals("debug")) {
          browser.debugInEditor(words.length > 1 ? words[1] : project, browser.myPage.getUrl());
        }
        else if (words[0].equals("quit")) {
          break;
        }
        else if (!words[0].isEmpty()) {
          System.out.println("commands: reload, open PAGE, debug [PROJECT], quit");
        }
      }
      catch (Exception e) {
        System.out.println("error: " + e);
      }
    }
    System.exit(0);
  }

  public static String toUrl(String page) {
    return page.contains("://") ? page : new File(page).getAbsoluteFile().toURI().toString().replaceFirst("^file:/+", "file:///");
  }

  /**
   * The extension's part: lists the editor's projects and asks it to debug the page in the named one
   * (the first when none is named).
   */
  public void debugInEditor(String projectName, String url) throws IOException {
    JsonArray names = callEditor("getProjectNames").getAsJsonArray();
    System.out.println("Editor projects: " + names);
    if (projectName == null) {
      if (names.size() == 0) return;
      projectName = names.get(0).getAsString();
      if (projectName.startsWith(JSD_TAG)) {
        projectName = projectName.substring(JSD_TAG.length());
      }
    }
    callEditor("startDebugger", projectName, url);
  }

  public JsonElement callEditor(String method, Object... params) throws IOException {
    try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), Integer.getInteger(EDITOR_PORT_PROPERTY, 63342))) {
      JsonObject call = new JsonObject();
      call.addProperty("handler", "FirefoxDebugger");
      call.addProperty("method", method);
      JsonArray array = new JsonArray();
      for (Object param : params) {
        array.add(String.valueOf(param));
      }
      call.add("params", array);
      Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
      writer.write(call + "\n");
      writer.flush();
      String reply = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
      JsonObject result = JsonParser.parseString(reply).getAsJsonObject();
      if (result.has("error")) {
        throw new IOException(result.get("error").getAsString());
      }
      return result.get("result");
    }
  }

  public void close() throws IOException {
    myServer.close();
    synchronized (this) {
      if (myClient != null) myClient.close();
    }
    myPage.shutdown();
  }

  private void acceptDebuggers() {
    while (!myServer.isClosed()) {
      try {
        Socket client = myServer.accept();
        synchronized (this) {
          if (myClient != null) myClient.close();
          myClient = client;
          myWriter = new OutputStreamWriter(client.getOutputStream(), StandardCharsets.UTF_8);
        }
        Thread reader = new Thread(new Runnable() {
          public void run() {
            readCommands(client);
          }
        }, "Firefox debugger connection");
        reader.setDaemon(true);
        reader.start();
      }
      catch (IOException e) {
        // closed
      }
    }
  }

  private void readCommands(Socket client) {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
      String line;
      while ((line = reader.readLine()) != null) {
        if (myLogging) System.out.println("[jsd] <- " + line);
        JsonObject command = JsonParser.parseString(line).getAsJsonObject();
        try {
          execute(command.get("seq").getAsInt(), command.get("cmd").getAsString(), command.getAsJsonArray("args"));
        }
        catch (RuntimeException e) {
          send(error(command.get("seq").getAsInt(), e.toString()));
        }
      }
    }
    catch (IOException e) {
      // disconnected
    }
    finally {
      synchronized (this) {
        if (myClient == client) {
          myClient = null;
          myWriter = null;
          myPage.detach();
        }
      }
    }
  }

  private void execute(int seq, String command, JsonArray args) {
    if (command.equals("setLoggingSettings")) {
      myLogging = args.get(0).getAsBoolean();
    }
    else if (command.equals("setEnabledChromeComponents")) {
      // the stand-in runs no chrome scripts
    }
    else if (command.equals("setSteppingFilters")) {
      myPage.setSteppingFilters(strings(args.get(0)));
    }
    else if (command.equals("startDebugger")) {
      myPage.attach();
    }
    else if (command.equals("stopDebugger")) {
      myPage.detach();
    }
    else if (command.equals("setViewSettings")) {
      myPage.setViewSettings(args.get(0).getAsBoolean(), args.get(1).getAsBoolean(), args.get(2).getAsBoolean());
    }
    else if (command.equals("setCustomObjectPresentationSettings")) {
      myPage.setPropertiesToShow(strings(args.get(0)));
    }
    else if (command.equals("openUrl")) {
      myPage.open(args.get(0).getAsString());
    }
    else if (command.equals("pause")) {
      myPage.pause();
    }
    else if (command.equals("setBreakpoint")) {
      myPage.setBreakpoint(args.get(0).getAsString(), args.get(1).getAsInt(), args.get(2).getAsInt(), string(args.get(3)), string(args.get(4)));
    }
    else if (command.equals("clearBreakpoint")) {
      myPage.clearBreakpoint(args.get(0).getAsInt(), args.get(1).getAsBoolean());
    }
    else if (command.equals("setExceptionBreakpoint")) {
      myPage.setExceptionBreakpoint(args.get(0).getAsInt(), string(args.get(1)));
    }
    else if (command.equals("saveContent")) {
      JsonObject reply = reply(seq, "SavingContent");
      reply.addProperty("contentType", myPage.saveContent(args.get(0).getAsString()));
      send(reply);
    }
    else {
      // the rest run on the page's thread, between the page's scripts or while it is paused
      myPage.runOnPageThread(seq, command, args);
    }
  }

  private static String string(JsonElement element) {
    return element == null || element.isJsonNull() ? null : element.getAsString();
  }

  private static List<String> strings(JsonElement element) {
    List<String> result = new ArrayList<String>();
    for (JsonElement e : element.getAsJsonArray()) {
      result.add(e.getAsString());
    }
    return result;
  }

  static JsonObject event(String kind) {
    JsonObject event = new JsonObject();
    event.addProperty("kind", kind);
    return event;
  }

  static JsonObject reply(int seq, String kind) {
    JsonObject reply = event(kind);
    reply.addProperty("re", seq);
    return reply;
  }

  static JsonObject error(int seq, String message) {
    JsonObject reply = reply(seq, "error");
    reply.addProperty("message", message);
    return reply;
  }

  /**
   * Sends a reply or event to the connected debugger; dropped when none is connected.
   */
  void send(JsonObject message) {
    if (myLogging) System.out.println("[jsd] -> " + message);
    synchronized (this) {
      if (myWriter == null) return;
      try {
        myWriter.write(message + "\n");
        myWriter.flush();
      }
      catch (IOException e) {
        // the debugger went away
      }
    }
  }
}
