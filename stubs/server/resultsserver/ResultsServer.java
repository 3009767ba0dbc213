/*
 * One HttpsServer is built lazily under the class lock on a free loopback port and kept in a
 * static field. Later start() calls reuse it and only set the two address properties again.
 */
package resultsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the results server and the sport icon server, which can't be had here. It serves
 * HTTPS on 127.0.0.1 with the key in the JVM's trust store file (target/stub.p12, made by
 * prepare.sh), so that the app's own client trusts it:
 * - POST /MobileOpen/Mobile_ViewGame takes {"Params":[begin s, end s, sport, champ, games],...} and
 *   answers the games of stubs/server/games.tsv that match it as a Columns/Data table; a request it
 *   can't read gets {"Success":"false","Error":...} and no table.
 * - GET /static/img/x/sNN.png answers stubs/server/icons/sNN.png, or 404 for an unknown sport.
 * start() points the app at it through the system properties results.server and icons.server.
 */
public class ResultsServer {
    private static final String[] COLUMNS = {"idgame", "sportId", "sportName", "nameGame", "result",
            "champId", "champName", "DateStart", "finish", "opp1", "opp2"};

    private static HttpsServer server;

    public static synchronized void start() throws Exception {
        if (server == null) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                keys.load(in, password);
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.createContext("/MobileOpen/Mobile_ViewGame", ResultsServer::games);
            server.createContext("/static/img/x/", ResultsServer::icon);
            server.start();
        }
        String address = "https://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("results.server", address);
        System.setProperty("icons.server", address);
    }

    private static void games(HttpExchange exchange) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            JsonArray params = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("Params");
            LocalDate first = day(params.get(0).getAsLong());
            LocalDate last = day(params.get(1).getAsLong());
            JsonElement sport = params.get(2);
            JsonElement champ = params.get(3);
            JsonElement games = params.get(4);
            JsonArray data = new JsonArray();
            for (String line : Files.readAllLines(Paths.get("stubs/server/games.tsv"), UTF_8)) {
                if (line.startsWith("#")) {
                    continue;
                }
                String[] game = line.split("\t");
                LocalDateTime start = LocalDate.now().plusDays(Integer.parseInt(game[10])).atTime(LocalTime.parse(game[11]));
                if (!start.toLocalDate().isBefore(first) && !start.toLocalDate().isAfter(last)
                        && (sport.isJsonNull() || sport.getAsString().isEmpty() || Integer.parseInt(sport.getAsString()) == Integer.parseInt(game[1]))
                        && (champ.isJsonNull() || champ.getAsInt() == Integer.parseInt(game[3]))
                        && (games.isJsonNull() || Arrays.asList(games.getAsString().split(",")).contains(game[0]))) {
                    data.add(row(game, start));
                }
            }
            JsonArray columns = new JsonArray();
            Arrays.stream(COLUMNS).forEach(columns::add);
            answer.addProperty("Success", "true");
            answer.addProperty("Error", "");
            answer.add("Columns", columns);
            answer.add("Data", data);
        } catch (RuntimeException e) {
            answer.addProperty("Success", "false");
            answer.addProperty("Error", e.toString());
        }
        reply(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(UTF_8));
    }

    /** A row in the order of COLUMNS. */
    private static JsonArray row(String[] game, LocalDateTime start) {
        JsonArray row = new JsonArray();
        row.add(Integer.parseInt(game[0]));
        row.add(Integer.parseInt(game[1]));
        row.add(game[2]);
        row.add(game[7]);
        row.add(game[8]);
        row.add(Integer.parseInt(game[3]));
        row.add(game[4]);
        row.add(start.atZone(ZoneId.systemDefault()).toEpochSecond());
        row.add(Integer.parseInt(game[9]));
        row.add(game[5]);
        row.add(game[6]);
        return row;
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static void icon(HttpExchange exchange) throws IOException {
        Path file = Paths.get("stubs/server/icons").resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
        if (Files.isRegularFile(file)) {
            reply(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            reply(exchange, 404, "text/plain", "unknown sport".getBytes(UTF_8));
        }
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
