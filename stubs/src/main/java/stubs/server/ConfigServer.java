/*
 * Maps each request path onto the current root folder. Anything but a GET of an existing file
 * inside that folder gets 404. Calling start again on a running server only swaps the folder that
 * later requests read.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.concurrent.Executors;

/**
 * Stand-in for the game's config server, config.game.example (HTTPS on port 83, pointed at this machine by
 * stubs/hosts, with the SDK server's key store): serves the files of a folder, such as the update config and
 * the update package. Each request is printed.
 */
public class ConfigServer {
    public static final int PORT = 83;
    private static HttpsServer server;
    private static volatile File root;

    /** Serves the given folder, starting the server when it is not running. */
    public static synchronized void start(File folder) throws IOException, GeneralSecurityException {
        root = folder;
        if (server == null) {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(SdkServer.tls()));
            server.createContext("/", ConfigServer::serve);
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath());
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        System.out.println("[config server] " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + " -> " + (found ? 200 : 404));
        if (!found) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }
}
