/*
 * Stand-in for the app's backend server, for Baidu's place search and for the Baidu street-view data server
 * (qt=qsdata), all in one small local program (JDK HttpServer + Gson). Its data is data.json beside it; users live
 * in memory. Run: java stubserver.BackendServer [port] (default 8765).
 */
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

/**
 * Runs a small HTTP server, bound to the loopback address only, whose single handler reads
 * parameters from the query string and any form body, then picks an answer by path. Answers are
 * JSON wrappers built from data.json and an in-memory user map, a 404 when nothing matches, or
 * fixed image bytes. Call start to create the server, then port to learn the bound port and stop
 * to shut it down.
 */
public class BackendServer {
    private static final Gson GSON = new Gson();
    private static final double R = 6378137;

    static class Spot {
        long id, countryId;
        String title, name, poster, url, introduction, tag;
        List<Map<String, String>> posters;
        boolean vip, international, userUpload;
    }

    static class Place {
        String name, address, city;
        double latitude, longitude;
        boolean world;
    }

    static class Pano {
        String id;
        double lat, lng;
    }

    static class Country {
        long id;
        String name;
    }

    static class Data {
        Map<String, String> configs;
        List<Country> countries;
        List<Spot> spots;
        List<Place> places;
        List<Pano> panoramas;
    }

    static class User {
        final String password;
        volatile boolean vip;

        User(String password) {
            this.password = password;
        }
    }

    private final HttpServer http;
    private final Data data;
    private final byte[] png;
    /** The image names the spots use (posters and their posters' urls); any other name is not found. */
    private final Set<String> images = new HashSet<>();
    private final Map<String, User> users = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in == null) in = new FileInputStream("stubs/server/stubserver/data.json");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        for (Spot s : data.spots) {
            images.add(s.poster);
            for (Map<String, String> poster : s.posters) images.add(poster.get("url"));
        }
        // Every image name that the spots use is served this same 16x16 solid-colour PNG, whereas
        // a real image server would send each poster's own picture.
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x4682B4);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bytes);
        png = bytes.toByteArray();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            System.out.println("BackendServer listening on port " + s.port());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test-only: the one way a user becomes VIP (billing is never real here). */
    public void markVip(String userName) {
        User u = users.get(userName);
        if (u != null) u.vip = true;
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            if (path.startsWith("/image/") && images.contains(path.substring("/image/".length()))) {
                send(ex, 200, "image/png", png);
                return;
            }
            Object body;
            switch (path) {
                case "/": body = "qsdata".equals(p.get("qt")) ? panorama(p) : null; break;
                case "/user/register": body = register(p.get("userName"), p.get("password")); break;
                case "/user/login": body = login(p.get("userName"), p.get("password")); break;
                case "/user/delete": body = delete(p.get("userName"), p.get("password"), p.get("reason")); break;
                case "/config": body = config(ex); break;
                case "/countries": body = answer(true, "", data.countries); break;
                case "/spots": body = spots(p); break;
                case "/place/search": body = places(p.get("keyword"), "true".equals(p.get("world"))); break;
                default: body = null;
            }
            if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> answer(boolean success, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> user(String name, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userName", name);
        m.put("vip", u.vip);
        return m;
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Object register(String name, String password) {
        if (blank(name) || blank(password)) return answer(false, "用户名和密码不能为空", null);
        User u = new User(password);
        if (users.putIfAbsent(name, u) != null) return answer(false, "该用户名已被注册", null);
        return answer(true, "注册成功", user(name, u));
    }

    private Object login(String name, String password) {
        User u = name == null ? null : users.get(name);
        if (u == null || !u.password.equals(password)) return answer(false, "用户名或密码错误", null);
        return answer(true, "登录成功", user(name, u));
    }

    private Object delete(String name, String password, String reason) {
        User u = name == null ? null : users.get(name);
        if (u == null || !u.password.equals(password)) return answer(false, "用户名或密码错误", null);
        if (blank(reason)) return answer(false, "请填写注销原因", null);
        users.remove(name);
        return answer(true, "注销成功", null);
    }

    private Object config(HttpExchange ex) {
        Map<String, String> c = new HashMap<>(data.configs);
        // The image prefix is this server's own /image/ route, as the client reached it.
        c.put("mapvr_image_url_prefix", "http://" + ex.getRequestHeaders().getFirst("Host") + c.get("mapvr_image_url_prefix"));
        return answer(true, "", c);
    }

    private Object spots(Map<String, String> p) {
        String tag = p.get("tag"), keyword = p.get("keyword"), intl = p.get("international"), up = p.get("userUpload");
        long countryId = p.containsKey("countryId") ? Long.parseLong(p.get("countryId")) : 0;
        List<Spot> found = data.spots.stream().filter(s -> (blank(tag) || tag.equals(s.tag))
                && (intl == null || Boolean.parseBoolean(intl) == s.international)
                && (countryId == 0 || countryId == s.countryId)
                && (blank(keyword) || s.title.contains(keyword))
                && (up == null || Boolean.parseBoolean(up) == s.userUpload)).collect(Collectors.toList());
        int index = p.containsKey("pageIndex") ? Integer.parseInt(p.get("pageIndex")) : 0;
        int size = p.containsKey("pageSize") ? Integer.parseInt(p.get("pageSize")) : 20;
        int from = Math.min(index * size, found.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("content", found.subList(from, Math.min(from + size, found.size())));
        page.put("pageIndex", index);
        page.put("pageSize", size);
        page.put("total", found.size());
        return answer(true, "", page);
    }

    private Object places(String keyword, boolean worldOnly) {
        if (blank(keyword)) return answer(true, "", Collections.emptyList());
        return answer(true, "", data.places.stream().filter(pl -> (!worldOnly || pl.world)
                && (pl.name.contains(keyword) || pl.address.contains(keyword))).collect(Collectors.toList()));
    }

    /** x/y are spherical-mercator metres; answers the nearest panorama within 500 m. */
    private Object panorama(Map<String, String> p) {
        double lng = Math.toDegrees(Double.parseDouble(p.get("x")) / R);
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(Double.parseDouble(p.get("y")) / R)) - Math.PI / 2);
        Pano best = null;
        double bestDistance = 500;
        for (Pano pano : data.panoramas) {
            double d = distance(lat, lng, pano.lat, pano.lng);
            if (d <= bestDistance) {
                best = pano;
                bestDistance = d;
            }
        }
        List<Map<String, String>> content = new ArrayList<>();
        if (best != null) content.add(Collections.singletonMap("ID", best.id));
        return Collections.singletonMap("content", content);
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * R * Math.asin(Math.sqrt(a));
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        parse(body.toString("UTF-8"), p);
        return p;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            try {
                into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IOException ignored) {
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
