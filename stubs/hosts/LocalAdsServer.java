// Stand-in for the local-ads server that R.string.serverURL names: serves the files of
// stubs/hosts/localads (the ads' JSON and their images) over HTTP on loopback.
package hosts;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class LocalAdsServer implements HttpHandler {
    static final File FILES = new File("stubs/hosts/localads");

    /** Serves on the port serverUrl names; a server already on that port is left serving. */
    public static void start(String serverUrl) throws IOException {
        try {
            HttpServer server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getLoopbackAddress(), URI.create(serverUrl).getPort()), 0);
            server.createContext("/", new LocalAdsServer());
            server.start();
        } catch (BindException alreadyServing) {
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        File file = new File(FILES, exchange.getRequestURI().getPath());
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type",
                file.getName().endsWith(".json") ? "application/json" : "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
