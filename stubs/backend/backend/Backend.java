// Stand-in for the app's backend, which is not to be had here: a small server with its own
// catalogue (ads config per app id, more apps per app_id, categories, images per category) and the
// work each device saved. It listens on 127.0.0.1 at the JVM's http.proxyPort and takes the app's
// requests in proxy form, so the app's fixed addresses reach it. Tests and the start command start it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class Backend {
    private static final String APP_IMAGE = "http://203.0.113.1/static_store/images/app_icon/";
    // app id -> banner (the ad SDK id), g_app_id, more_app_id
    private static final Map<String, String[]> ADS = Map.of("802", new String[] {"211000802", "g-802", "9"});
    // more_app_id -> apps: app_id, application_name, application_link, icon
    private static final Map<String, String[][]> MORE_APPS = Map.of("9", new String[][] {
            {"101", "Puzzle Garden", "https://example.org/apps/puzzle-garden", "puzzle_garden.png"},
            {"102", "Color Run", "https://example.org/apps/color-run", "color_run.png"},
            {"103", "Word Lake", "https://example.org/apps/word-lake", "word_lake.png"}});
    // categoryid, category_name, thumb
    private static final String[][] CATEGORIES = {{"1", "Beach", "beach.png"}, {"2", "City", "city.png"}};
    // categoryid -> images
    private static final Map<String, String[]> IMAGES = Map.of(
            "1", new String[] {"beach_1.jpg", "beach_2.jpg", "beach_3.jpg"},
            "2", new String[] {"city_1.jpg", "city_2.jpg"});

    private static final Map<String, Set<String>> saved = new HashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
            server.createContext("/", Backend::handle);
            server.start();
        }
    }

    public static synchronized boolean hasSaved(String device, String image) {
        return saved.getOrDefault(device, Set.of()).contains(image);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body;
        if (path.startsWith("/game_store/service/ads/")) {
            String[] ads = ADS.get(path.substring("/game_store/service/ads/".length()));
            body = ads == null ? obj("status", q("0"), "message", q("unknown app"))
                    : obj("status", q("1"), "message", q("ok"), "ads",
                            obj("banner", q(ads[0]), "g_app_id", q(ads[1]), "more_app_id", q(ads[2])));
        } else if (path.equals("/static_store/service/more_app_by_id")) {
            String[][] apps = MORE_APPS.getOrDefault(String.valueOf(form.get("app_id")), new String[0][]);
            List<String> data = new ArrayList<>();
            for (String[] app : apps) {
                data.add(obj("app_id", q(app[0]), "application_name", q(app[1]), "application_link", q(app[2]), "icon", q(app[3])));
            }
            body = obj("status", q(apps.length > 0 ? "1" : "0"), "message", q(apps.length > 0 ? "ok" : "unknown app_id"),
                    "APP_IMAGE", q(APP_IMAGE), "data", "[" + String.join(",", data) + "]");
        } else if (path.equals("/touch_on_girls/service/get_category")) {
            List<String> data = new ArrayList<>();
            for (String[] category : CATEGORIES) {
                data.add(obj("categoryid", q(category[0]), "category_name", q(category[1]), "thumb", q(category[2])));
            }
            body = obj("status", q("1"), "message", q("ok"), "data", "[" + String.join(",", data) + "]");
        } else if (path.equals("/touch_on_girls/service/get_category_image")) {
            String[] images = IMAGES.getOrDefault(String.valueOf(form.get("categoryid")), new String[0]);
            List<String> data = new ArrayList<>();
            for (String image : images) {
                data.add(obj("images", q(image), "status", q(hasSaved(form.get("device_id"), image) ? "1" : "0")));
            }
            body = obj("status", q(images.length > 0 ? "1" : "0"), "message", q(images.length > 0 ? "ok" : "unknown category"),
                    "data", "[" + String.join(",", data) + "]");
        } else if (path.equals("/touch_on_girls/service/save_work")) {
            String image = form.get("image_name");
            boolean known = IMAGES.values().stream().anyMatch(images -> Arrays.asList(images).contains(image));
            if (known) {
                synchronized (Backend.class) {
                    saved.computeIfAbsent(form.get("device_id"), device -> new HashSet<>()).add(image);
                }
            }
            body = obj("status", q(known ? "1" : "0"), "message", q(known ? "saved" : "unknown image"));
        } else if (isCatalogueImage(path)) {
            send(exchange, 200, "image/png", placeholder(path));
            return;
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isCatalogueImage(String path) {
        for (String[][] apps : MORE_APPS.values()) {
            for (String[] app : apps) {
                if (path.equals("/static_store/images/app_icon/" + app[3])) {
                    return true;
                }
            }
        }
        for (String[] category : CATEGORIES) {
            if (path.equals("/touch_on_girls/images/app_icon/" + category[2])) {
                return true;
            }
        }
        return IMAGES.values().stream().anyMatch(images -> Arrays.stream(images)
                .anyMatch(image -> path.equals("/touch_on_girls/images/products/" + image)));
    }

    // A plain square in a colour of its own for each path.
    private static byte[] placeholder(String path) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 120; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String q(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static String obj(String... pairs) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < pairs.length; i += 2) {
            b.append(i > 0 ? "," : "").append(q(pairs[i])).append(':').append(pairs[i + 1]);
        }
        return b.append('}').toString();
    }
}
