package themeserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * A stand-in for the theme server, on 127.0.0.1 only. Under the API's base path it serves
 * getcallscreen.php?uid=2 as {"application":[{"image":URL,"label":NAME}]}, one entry for each file
 * of the folder it is given (label = file name without extension; a label holding "Video" goes
 * with an .mp4, any other with a .gif), and serves those files under themes/.
 */
public final class ThemeServer {
  private static final String BASE_PATH = "/securethemes/json/";

  private final HttpServer server;
  private final File folder;

  public ThemeServer(File folder) throws IOException {
    this.folder = folder;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext(BASE_PATH + "getcallscreen.php", this::list);
    server.createContext(BASE_PATH + "themes/", this::file);
    server.start();
  }

  /** The base URL to give ApiClient (the "callertheme.api.baseUrl" system property). */
  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + BASE_PATH;
  }

  public void stop() {
    server.stop(0);
  }

  private void list(HttpExchange exchange) throws IOException {
    if (!"uid=2".equals(exchange.getRequestURI().getRawQuery())) {
      send(exchange, 404, new byte[0]);
      return;
    }
    StringBuilder json = new StringBuilder("{\"application\":[");
    File[] files = folder.listFiles();
    if (files != null) {
      Arrays.sort(files);
      for (File file : files) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        if (dot <= 0) continue;
        String label = name.substring(0, dot);
        String extension = label.contains("Video") ? ".mp4" : ".gif";
        if (!name.substring(dot).equals(extension)) continue;
        if (json.charAt(json.length() - 1) == '}') json.append(',');
        String url = baseUrl() + "themes/" + URLEncoder.encode(name, "UTF-8").replace("+", "%20");
        json.append("{\"image\":\"").append(escape(url))
            .append("\",\"label\":\"").append(escape(label)).append("\"}");
      }
    }
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    send(exchange, 200, json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
  }

  private void file(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring((BASE_PATH + "themes/").length());
    File file = new File(folder, name);
    if (name.contains("/") || !file.isFile()) {
      send(exchange, 404, new byte[0]);
      return;
    }
    send(exchange, 200, Files.readAllBytes(file.toPath()));
  }

  private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
    exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static String escape(String text) {
    return text.replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
