/*
 * Opens a socket to the browser, writes each command as one line of JSON, and reads replies and
 * events on a daemon thread that routes them. send gives every command a sequence number. When a
 * handler is given, send stores it with the expected response class in myRequests under that
 * number, and dispatch finds it again by the reply's "re" field. registerHandler fills myHandlers
 * and myEventClasses, which hold event handlers by kind. When the input ends or fails, every
 * request still waiting gets onError.
 */
package com.intellij.firefoxConnector.commands.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.intellij.execution.ExecutionException;
import com.intellij.firefoxConnector.commands.FirefoxCommand;
import com.intellij.firefoxConnector.commands.FirefoxConnection;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseHandler;
import com.intellij.firefoxConnector.commands.responses.FirefoxResponseToRequestHandler;
import com.intellij.firefoxConnector.commands.responses.MultipleResponseHandler;
import com.intellij.openapi.diagnostic.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NonNls;

/**
 * A TCP connection to the debugger in Firefox. Each line is one JSON object:
 * a command {"seq":7,"cmd":"evaluate","args":[...]}, a reply {"re":7,"kind":"ValueInfo",...},
 * the end of the replies {"re":7,"kind":"end"}, an error {"re":7,"kind":"error","message":"..."},
 * or an event {"kind":"Suspended",...} whose kind names the response class (kind + "Response").
 * The host and port come from the system properties firefox.debugger.host and firefox.debugger.port.
 */
public class FirefoxConnectionImpl implements FirefoxConnection {
  private static final Logger LOG = Logger.getInstance("#com.intellij.firefoxConnector.commands.impl.FirefoxConnectionImpl");
  @NonNls public static final String HOST_PROPERTY = "firefox.debugger.host";
  @NonNls public static final String PORT_PROPERTY = "firefox.debugger.port";
  public static final int DEFAULT_PORT = 4243;
  private static final Gson GSON = new Gson();

  private final Socket mySocket;
  private final Writer myWriter;
  private final Map<String, FirefoxResponseHandler<?>> myHandlers = new ConcurrentHashMap<String, FirefoxResponseHandler<?>>();
  private final Map<String, Class<?>> myEventClasses = new ConcurrentHashMap<String, Class<?>>();
  /**
   * This is a plain HashMap guarded by synchronizing on itself, and that lock also covers
   * myNextSeq. Taking the number and storing the request must happen as one step.
   */
  private final Map<Integer, Request<?>> myRequests = new HashMap<Integer, Request<?>>();
  /**
   * Grows by one in each send call; being an int, it wraps to negative numbers after
   * Integer.MAX_VALUE commands.
   */
  private int myNextSeq = 1;
  /**
   * Volatile because disconnect sets it on one thread and the reader thread reads it.
   */
  private volatile boolean myDisconnected;

  /**
   * The reader thread starts inside the constructor, so events can arrive before the caller has
   * registered handlers; such events are logged as "no handler" and dropped.
   */
  private FirefoxConnectionImpl(Socket socket) throws IOException {
    mySocket = socket;
    myWriter = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
    Thread reader = new Thread(new Runnable() {
      public void run() {
        readReplies();
      }
    }, "Firefox connection reader");
    // A daemon thread, so a reader blocked on the socket does not keep the JVM running.
    reader.setDaemon(true);
    reader.start();
  }

  public static FirefoxConnection connectToFirefox() throws ExecutionException {
    String host = System.getProperty(HOST_PROPERTY, "localhost");
    // Integer.getInteger falls back to DEFAULT_PORT when the property is unset or not a number;
    // for example, -Dfirefox.debugger.port=5000 alone connects to localhost:5000.
    int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
    try {
      return new FirefoxConnectionImpl(new Socket(host, port));
    }
    catch (IOException e) {
      // The message starts with host and port so the user sees where the connection failed; the
      // IOException is not attached as a cause.
      throw new ExecutionException(host + ":" + port + ": " + e.getMessage());
    }
  }

  public <R> void registerHandler(Class<R> responseClass, FirefoxResponseHandler<R> handler) {
    String kind = responseClass.getSimpleName();
    // The kind is the simple class name without its last eight characters, the length of
    // "Response". For example, ScriptCreatedResponse (21 characters) registers as "ScriptCreated".
    // A class name shorter than eight characters throws StringIndexOutOfBoundsException.
    kind = kind.substring(0, kind.length() - "Response".length());
    // The class is stored before the handler, so any handler that dispatch finds already has its
    // class. A second registration for the same kind replaces both entries.
    myEventClasses.put(kind, responseClass);
    myHandlers.put(kind, handler);
  }

  public void sendCommand(FirefoxCommand<?> command) {
    send(command, null);
  }

  public <R> void sendCommand(FirefoxCommand<R> command, FirefoxResponseToRequestHandler<R> handler) {
    send(command, handler);
  }

  private <R> void send(FirefoxCommand<R> command, FirefoxResponseToRequestHandler<R> handler) {
    JsonObject message = new JsonObject();
    synchronized (myRequests) {
      int seq = myNextSeq++;
      message.addProperty("seq", seq);
      // The request is stored before the line is written, so even an immediate reply finds its
      // handler. Without a handler nothing is stored, and replies to this seq are logged as "no
      // request" and dropped.
      if (handler != null) {
        myRequests.put(seq, new Request<R>(command.getResponseClass(), handler));
      }
    }
    message.addProperty("cmd", command.getName());
    message.add("args", GSON.toJsonTree(command.getArguments()));
    if (LOG.isDebugEnabled()) {
      LOG.debug("-> " + message);
    }
    try {
      // Locking the writer keeps lines from different threads from interleaving; the newline ends
      // each message, because the other side reads line by line.
      synchronized (myWriter) {
        myWriter.write(message + "\n");
        myWriter.flush();
      }
    }
    catch (IOException e) {
      LOG.info("cannot send " + command.getName() + ": " + e.getMessage());
      if (handler != null) {
        // The seq is read back from the message because the local variable lives only inside the
        // synchronized block above.
        removeRequest(message.get("seq").getAsInt());
        handler.onError(e.getMessage());
      }
    }
  }

  private Request<?> removeRequest(int seq) {
    synchronized (myRequests) {
      return myRequests.remove(seq);
    }
  }

  public void disconnect() {
    // Set before closing, so the IOException that the blocked readLine then throws is not logged.
    myDisconnected = true;
    try {
      mySocket.close();
    }
    catch (IOException e) {
      LOG.info(e);
    }
  }

  private void readReplies() {
    try {
      BufferedReader reader = new BufferedReader(new InputStreamReader(mySocket.getInputStream(), StandardCharsets.UTF_8));
      String line;
      while ((line = reader.readLine()) != null) {
        if (LOG.isDebugEnabled()) {
          LOG.debug("<- " + line);
        }
        try {
          // Each line must be one complete JSON object. A malformed line, or a handler that
          // throws, raises a RuntimeException that is logged and skipped, so one bad message does
          // not stop the loop.
          dispatch(JsonParser.parseString(line).getAsJsonObject());
        }
        catch (RuntimeException e) {
          LOG.info(e);
        }
      }
    }
    catch (IOException e) {
      if (!myDisconnected) {
        LOG.info(e);
      }
    }
    // Reached both at end of stream and after an IOException, so waiting handlers are always told
    // that the connection is gone.
    failPendingRequests();
  }

  private void failPendingRequests() {
    Map<Integer, Request<?>> pending;
    synchronized (myRequests) {
      // The map is copied and cleared under the lock, then the handlers run outside it, so they
      // never hold up threads in send. A MultipleResponseHandler here gets onError, not
      // onAllResponsesReceived.
      pending = new HashMap<Integer, Request<?>>(myRequests);
      myRequests.clear();
    }
    for (Request<?> request : pending.values()) {
      request.myHandler.onError("Disconnected from Firefox");
    }
  }

  private void dispatch(JsonObject message) {
    // A message without "kind" throws NullPointerException here, which readReplies logs.
    String kind = message.get("kind").getAsString();
    JsonElement re = message.get("re");
    // A message with no "re" field is an event; events of a kind with no registered handler are
    // dropped.
    if (re == null) {
      FirefoxResponseHandler handler = myHandlers.get(kind);
      if (handler != null) {
        handler.processResponse(GSON.fromJson(message, myEventClasses.get(kind)));
      }
      else {
        LOG.debug("no handler for " + kind);
      }
      return;
    }
    int seq = re.getAsInt();
    Request<?> request;
    synchronized (myRequests) {
      // Uses get, not remove, because a MultipleResponseHandler must stay registered for further
      // replies.
      request = myRequests.get(seq);
    }
    if (request == null) {
      LOG.debug("no request " + seq);
    }
    else if ("error".equals(kind)) {
      removeRequest(seq);
      request.myHandler.onError(message.get("message").getAsString());
    }
    else if ("end".equals(kind)) {
      // The cast below expects a MultipleResponseHandler; for any other handler it throws
      // ClassCastException, which readReplies logs, after the request has already been removed.
      removeRequest(seq);
      ((MultipleResponseHandler<?>)request.myHandler).onAllResponsesReceived();
    }
    else {
      // A single-reply handler is removed at its first reply, so a second reply with the same seq
      // is dropped. A MultipleResponseHandler stays until "end" or "error".
      if (!(request.myHandler instanceof MultipleResponseHandler)) {
        removeRequest(seq);
      }
      request.reply(message);
    }
  }

  /**
   * Pairs a waiting handler with the class that its replies are parsed into.
   */
  private static class Request<R> {
    private final Class<R> myResponseClass;
    private final FirefoxResponseToRequestHandler<R> myHandler;

    private Request(Class<R> responseClass, FirefoxResponseToRequestHandler<R> handler) {
      myResponseClass = responseClass;
      myHandler = handler;
    }

    private void reply(JsonObject message) {
      // The whole message, including "re" and "kind", is given to Gson, which by default ignores
      // JSON fields the class does not declare.
      myHandler.onSuccess(GSON.fromJson(message, myResponseClass));
    }
  }
}
