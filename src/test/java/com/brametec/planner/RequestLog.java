/*
 * Runs an HTTP server on a free loopback port that forwards each request to the given URL with the
 * same method, Content-Type and body. It answers with the upstream status and bytes. Before
 * forwarding, the handler appends the decoded request to both lists; server threads write them
 * while the test thread reads them.
 */
package com.brametec.planner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sits between the app and the API stand-in on this machine: passes each request on unchanged and
 * keeps it, decoded, as "path?query&body", so a test can read what the app sent.
 */
public final class RequestLog {
    /**
     * Each entry is the raw path with its leading slash, then '?', the query, '&' and the body,
     * all URL-decoded. For example, a POST of name=a to /x gives "/x?&name=a".
     */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Each request's URL alone, decoded, as "path?query" (no body). */
    public final List<String> urls = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public RequestLog(String standInUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // The '?' is added even with no query, which last() relies on to match a path exactly.
            String uri = exchange.getRequestURI().getRawPath() + "?" + (query == null ? "" : query);
            byte[] body = exchange.getRequestBody().readAllBytes();
            requests.add(URLDecoder.decode(uri + "&" + new String(body, StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            urls.add(URLDecoder.decode(uri, StandardCharsets.UTF_8));
            // substring(1) drops the path's leading slash, so standInUrl should end with '/', as
            // baseUrl() does.
            HttpURLConnection connection = (HttpURLConnection) new URL(standInUrl + uri.substring(1)).openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                connection.setRequestProperty("Content-Type", type);
            }
            if (body.length > 0) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] answer = in.readAllBytes();
                // The answer is always labelled as JSON, whatever type upstream sent.
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(connection.getResponseCode(), answer.length);
                exchange.getResponseBody().write(answer);
            }
            exchange.close();
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last request sent to this path (e.g. "api/v1/company/create"), or null. */
    public String last(String path) {
        String found = null;
        for (String request : requests) {
            // The trailing '?' stops a shorter path from matching a longer one. The loop keeps
            // overwriting, so the latest matching entry wins.
            if (request.startsWith("/" + path + "?")) {
                found = request;
            }
        }
        return found;
    }

    public void stop() {
        server.stop(0);
    }
}
