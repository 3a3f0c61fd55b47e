// Stand-in for the host's XML-RPC server: calls the public methods of the handlers registered with it
// (plugin.xml <xmlRpcHandler name=".." implementation=".."/>) for clients on this machine only. One
// call per line: {"handler":"name","method":"m","params":[..]} is answered {"result":..} or
// {"error":".."}. The port comes from the system property editor.rpc.port (0 takes a free one).
package com.intellij.ide;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Requests arrive as one JSON object per line over a plain socket, unlike the host's server, which
 * takes XML-RPC over HTTP.
 */
public class XmlRpcServer {
  public static final String PORT_PROPERTY = "editor.rpc.port";
  public static final int DEFAULT_PORT = 63342;
  private static final XmlRpcServer INSTANCE = new XmlRpcServer();
  private static final Gson GSON = new Gson();
  private final Map<String, Object> myHandlers = new ConcurrentHashMap<String, Object>();
  private ServerSocket myServerSocket;

  public static XmlRpcServer getInstance() {
    return INSTANCE;
  }

  public void addHandler(String name, Object handler) {
    myHandlers.put(name, handler);
  }

  /**
   * Starts listening on localhost if not yet started; returns the port.
   */
  public synchronized int start() throws IOException {
    if (myServerSocket == null) {
      myServerSocket = new ServerSocket(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT), 50, InetAddress.getLoopbackAddress());
      Thread acceptor = new Thread(new Runnable() {
        public void run() {
          acceptClients(myServerSocket);
        }
      }, "XML-RPC server");
      acceptor.setDaemon(true);
      acceptor.start();
    }
    return myServerSocket.getLocalPort();
  }

  private void acceptClients(ServerSocket serverSocket) {
    while (!serverSocket.isClosed()) {
      try {
        final Socket client = serverSocket.accept();
        Thread thread = new Thread(new Runnable() {
          public void run() {
            serve(client);
          }
        }, "XML-RPC client");
        thread.setDaemon(true);
        thread.start();
      }
      catch (IOException e) {
        return;
      }
    }
  }

  private void serve(Socket client) {
    try (Socket socket = client) {
      BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
      Writer writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
      String line;
      while ((line = reader.readLine()) != null) {
        JsonObject reply = new JsonObject();
        try {
          reply.add("result", GSON.toJsonTree(call(JsonParser.parseString(line).getAsJsonObject())));
        }
        catch (Exception e) {
          Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
          reply.addProperty("error", String.valueOf(cause));
        }
        writer.write(reply + "\n");
        writer.flush();
      }
    }
    catch (IOException ignored) {
    }
  }

  private Object call(JsonObject request) throws Exception {
    Object handler = myHandlers.get(request.get("handler").getAsString());
    if (handler == null) {
      throw new NoSuchMethodException("no handler " + request.get("handler"));
    }
    String methodName = request.get("method").getAsString();
    JsonArray params = request.has("params") ? request.getAsJsonArray("params") : new JsonArray();
    for (Method method : handler.getClass().getMethods()) {
      if (method.getName().equals(methodName) && method.getParameterCount() == params.size()) {
        Object[] arguments = new Object[params.size()];
        for (int i = 0; i < arguments.length; i++) {
          arguments[i] = GSON.fromJson(params.get(i), method.getGenericParameterTypes()[i]);
        }
        return method.invoke(handler, arguments);
      }
    }
    throw new NoSuchMethodException(methodName);
  }
}
