/*
 * Stand-in for the app's backend server, used by the app's tests and the start command; it is not
 * the real service. A small HTTP server on 127.0.0.1 that answers the endpoints the app calls through
 * its Retrofit interfaces (see Service), with data from villagebackend/data.json and state kept
 * in memory. The app reaches it through an OkHttp interceptor that rewrites scheme, host and port
 * of every request, so requests are matched by path only.
 */
package villagebackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public final class BackendServer {
    private final HttpServer http;
    private final Service service;

    private BackendServer(HttpServer http, Service service) {
        this.http = http;
        this.service = service;
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) throws IOException {
        Service service = new Service(Service.loadData());
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        BackendServer server = new BackendServer(http, service);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The last SMS code issued for that phone (what the console printed), or null. */
    public String smsCodeFor(String phone) {
        return service.smsCodeFor(phone);
    }

    private void handle(HttpExchange ex) throws IOException {
        Service.Answer answer;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            answer = service.call(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                    ex.getRequestURI().getRawQuery(), new String(body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new Service.Answer(500, "{\"code\":500,\"message\":\"internal error\"}");
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath()
                + " -> " + answer.status());
        byte[] bytes = answer.json().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer.status(), bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** args[0] = port (default 8080); runs until the process is killed. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server;
        try {
            server = start(port);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        System.out.println("[backend] stand-in backend listening on " + server.baseUrl());
    }
}
