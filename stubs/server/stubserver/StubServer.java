/*
 * Stand-in for the app's two servers, which are not here: the events server of the history module
 * (HistoryHandler) and the account server of the Mine screens (AccountHandler). One small HTTP
 * server on this machine's loopback; the app reaches it through the settings history.server and
 * account.server (README.md).
 *
 * Run: java -cp target/test-classes stubserver.StubServer [port] [events file]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

public class StubServer {

    /** Starts the server on the loopback address; port 0 picks a free port (getAddress tells). */
    public static HttpServer start(int port, Path eventsFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/dataplatform/rl/getHisDay", new HistoryHandler(eventsFile));
        server.createContext("/api/user/", new AccountHandler());
        server.start();
        return server;
    }

    static void respond(HttpExchange exchange, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9007;
        Path events = Paths.get(args.length > 1 ? args[1] : "stubs/server/events.json");
        HttpServer server = start(port, events);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
