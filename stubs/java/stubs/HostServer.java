/*
 * Stand-in for the wallpaper host (Global.HOST_URL) and the updates site (UpdateClass.updatesUrl):
 * a small local HTTP file server answering each request with the file under stubs/host at the
 * request's path, or 404. The app's addresses stay as they are: point the JVM's http.proxyHost
 * and http.proxyPort at this server, which serves such proxied requests by their path.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class HostServer {

    /** Serves stubs/host (from the working directory) on the loopback address; port 0 picks one. */
    public static HttpServer start(int port) throws IOException {
        final Path root = Paths.get("stubs", "host").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
                if (file.startsWith(root) && Files.isRegularFile(file)) {
                    byte[] body = Files.readAllBytes(file);
                    String type = URLConnection.guessContentTypeFromName(file.toString());
                    exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
                    exchange.sendResponseHeaders(200, body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving stubs/host on " + server.getAddress()
                + "; set http.proxyHost and http.proxyPort to it");
    }
}
