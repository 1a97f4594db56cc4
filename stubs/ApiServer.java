/*
 * Stand-in for the app's API servers, which can't be had here. JDK only; run from the project's
 * root with: java stubs/ApiServer.java [port]   (8080 unless given)
 *
 * It reads stubs/api-data.txt at start (registrations, items and lists, one a line) and answers
 * from it on this machine:
 *   a path ending in /lookup with ?email=...  that registration as JSON, or 404
 *   a path ending in /items/<id>              that item, or 404
 *   any other GET path                        the list whose name the path ends with, or 404
 * It prints one line a request: method, path and query, X-Client-Tag, X-Signature, status.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class ApiServer
{
    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Map<String, Map<String, String>> data = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs", "api-data.txt")))
        {
            String[] parts = line.split("\t", 3);
            if (parts.length == 3 && !line.startsWith("#"))
            {
                data.computeIfAbsent(parts[0], k -> new HashMap<>()).put(parts[1], parts[2]);
            }
        }

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, data));
        server.start();
        System.out.println("ApiServer on http://localhost:" + port + "/");
    }

    static void answer(HttpExchange exchange, Map<String, Map<String, String>> data) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String body = null;
        if ("GET".equals(exchange.getRequestMethod()))
        {
            if (path.endsWith("/lookup"))
            {
                body = data.getOrDefault("registration", Map.of()).get(parameter(query, "email"));
            }
            else if (path.matches(".*/items/[^/]+"))
            {
                body = data.getOrDefault("item", Map.of()).get(path.substring(path.lastIndexOf('/') + 1));
            }
            else
            {
                for (Map.Entry<String, String> list : data.getOrDefault("list", Map.of()).entrySet())
                {
                    if (path.endsWith("/" + list.getKey()))
                    {
                        body = list.getValue();
                    }
                }
            }
        }

        int status = body == null ? 404 : 200;
        System.out.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + " X-Client-Tag: " + exchange.getRequestHeaders().getFirst("X-Client-Tag")
                + " X-Signature: " + exchange.getRequestHeaders().getFirst("X-Signature")
                + " -> " + status);
        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    static String parameter(String query, String name)
    {
        for (String pair : query == null ? new String[0] : query.split("&"))
        {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && parts[0].equals(name))
            {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
