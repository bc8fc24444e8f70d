// Stand-in for the app's image host: a tiny HTTP file server on this machine serving the
// placeholder images in stubs/imagehost/files (<category folder>/<id>.<extension>, promo/).
package imagehost;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class ImageHost {
    /** The port that the image_host string of the app names. */
    public static final int PORT = 8765;
    private static HttpServer server;

    /** Starts the server once for this process; later calls do nothing. */
    public static synchronized void start(File root) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", exchange -> {
            File file = new File(root, exchange.getRequestURI().getPath());
            if (file.isFile()) {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
    }
}
