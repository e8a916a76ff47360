// Stand-in for the tournament's score server and the live-score feed, which can't be had here.
// It serves the data files of one folder (stubs/data unless told another) over HTTP. The app
// reaches it through the JVM's proxy setting (http.proxyHost/http.proxyPort pointed at this
// machine), so the app's own URLs stay as they are; a proxy request names the whole URL.
//
//   teams with players   /api/v1/teams?include=players   -> teams.json
//   fixtures             /api/v1/fixtures                -> fixtures.json
//   live matches         /j2me/1.0/livematches.xml       -> livematches.xml
//   score pages          /scores/NAME                    -> scores/NAME
//   logos and photos     /images/NAME                    -> images/NAME
// Anything else, or a file that the folder lacks, is a 404.
//
// Run by itself: java stubs/server/scores/ScoreServer.java [data folder] [port]

package scores;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

public class ScoreServer {

    private static final Map<String, String> FILES = Map.of(
            "/api/v1/teams?include=players", "teams.json",
            "/api/v1/fixtures", "fixtures.json",
            "/j2me/1.0/livematches.xml", "livematches.xml");
    private static final String[] FOLDERS = {"/scores/", "/images/"};

    private final File dataDir;
    private final HttpServer server;

    private ScoreServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts serving dataDir on this machine; port 0 takes a free one. */
    public static ScoreServer start(File dataDir, int port) throws IOException {
        return new ScoreServer(dataDir, port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Points this JVM's HTTP proxy at the server, so the app's URLs reach it. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(getPort()));
    }

    File fileFor(URI uri) {
        String path = uri.getRawPath();
        String name = FILES.get(uri.getRawQuery() == null ? path : path + "?" + uri.getRawQuery());
        for (String folder : FOLDERS) {
            String rest = path.startsWith(folder) ? path.substring(folder.length()) : "";
            if (!rest.isEmpty() && !rest.contains("/") && !rest.startsWith(".")) {
                name = folder.substring(1) + rest;
            }
        }
        return name == null ? null : new File(dataDir, name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        File file = fileFor(exchange.getRequestURI());
        byte[] body;
        int status = 200;
        if (file != null && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
        } else {
            status = 404;
            body = "not found".getBytes();
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".xml")) return "text/xml";
        if (name.endsWith(".png")) return "image/png";
        return "text/html";
    }

    public static void main(String[] args) throws IOException {
        File dataDir = new File(args.length > 0 ? args[0] : "stubs/data");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8099;
        ScoreServer server = start(dataDir, port);
        System.out.println("Serving " + dataDir.getAbsolutePath() + " on 127.0.0.1:" + server.getPort()
                + "; point http.proxyHost/http.proxyPort here");
    }
}
