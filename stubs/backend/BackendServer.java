// Stand-in for the app's backend, not the real one: a small in-memory HTTP server on loopback,
// seeded from the classpath resource /backend/seed.json, answering what WebService calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {

    /** One recorded updateTaxiDriverPosition call. */
    public record Position(long driverId, long taxiId, String latitude, String longitude) {}

    /** One recorded saveAppState call. */
    public record AppStateEntry(long driverId, String stateValue) {}

    static class Driver {
        long id; String user, password, name, lastName, secondLastName, license, projectNumberGcm, state;
        long[] taxis = new long[0];
    }

    static class Taxi { long id; String plate, device; }

    static class Service {
        long id; String clientName, address, clue, code, status, requestDate, dropLatitude, dropLongitude,
                applyLatitude, applyLongitude;
        Long driverId, taxiId, range;
    }

    static class Seed { List<Driver> drivers; List<Taxi> taxis; List<Service> services; }

    private final Map<Long, Driver> drivers = new LinkedHashMap<>();
    private final Map<Long, Taxi> taxis = new LinkedHashMap<>();
    private final Map<Long, Service> services = new LinkedHashMap<>();
    private final List<Position> positions = new ArrayList<>();
    private final List<AppStateEntry> appStates = new ArrayList<>();
    private int deviceRegistrations;
    private final List<String> queries = new ArrayList<>();
    private final int requestedPort;
    private HttpServer server;

    public BackendServer() { this(0); }

    public BackendServer(int port) {
        requestedPort = port;
        try (Reader r = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(r, Seed.class);
            seed.drivers.forEach(d -> drivers.put(d.id, d));
            seed.taxis.forEach(t -> taxis.put(t.id, t));
            seed.services.forEach(s -> services.put(s.id, s));
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("cannot load /backend/seed.json", e);
        }
    }

    public BackendServer start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/web/", this::handle);
        // the framework's device registration server: answers the new device's number as a long
        server.createContext("/registerDeviceServlet", ex -> {
            long id;
            synchronized (this) { id = ++deviceRegistrations; }
            ex.sendResponseHeaders(200, 8);
            ex.getResponseBody().write(java.nio.ByteBuffer.allocate(8).putLong(id).array());
            ex.close();
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    public String serverUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/web/rest"; }

    public String registerDeviceUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/registerDeviceServlet"; }

    public synchronized int deviceRegistrations() { return deviceRegistrations; }

    public String webUrl() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/web/"; }

    // ---- read accessors for tests ----
    public synchronized List<Position> positions() { return new ArrayList<>(positions); }
    public synchronized List<AppStateEntry> appStates() { return new ArrayList<>(appStates); }
    /** The raw query of each request to /web/ ("" for none). */
    public synchronized List<String> queries() { return new ArrayList<>(queries); }
    public synchronized String driverState(long driverId) { Driver d = drivers.get(driverId); return d == null ? null : d.state; }
    public synchronized String driverPassword(long driverId) { Driver d = drivers.get(driverId); return d == null ? null : d.password; }
    public synchronized String taxiDevice(long taxiId) { Taxi t = taxis.get(taxiId); return t == null ? null : t.device; }
    public synchronized String serviceStatus(long id) { Service s = services.get(id); return s == null ? null : s.status; }
    public synchronized Long serviceDriver(long id) { Service s = services.get(id); return s == null ? null : s.driverId; }
    public synchronized Long serviceRange(long id) { Service s = services.get(id); return s == null ? null : s.range; }
    public synchronized String serviceDrop(long id) {
        Service s = services.get(id);
        return s == null || s.dropLatitude == null ? null : s.dropLatitude + ";" + s.dropLongitude;
    }

    /** SHA-256 of the UTF-8 text, lower-case hex: how the app's PasswordEncoder encodes. */
    public static String encode(String raw) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(raw.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.matches("/web/ayuda/2[2-6]\\.png")) {
                send(ex, 200, "image/png", png(Integer.parseInt(path.substring(11, 13))));
                return;
            }
            JsonObject in = new JsonObject();
            String q = ex.getRequestURI().getRawQuery();
            synchronized (this) { queries.add(q == null ? "" : q); }
            form(q, in);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{")) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> in.add(en.getKey(), en.getValue()));
                } catch (RuntimeException ignored) { /* not JSON: only the query counts */ }
            } else {
                form(body, in);
            }
            JsonObject out;
            synchronized (this) { out = path.startsWith("/web/rest/") ? answer(path.substring(9), in) : null; }
            if (out == null) {
                send(ex, 404, "application/json; charset=UTF-8", fail("msgErrorNoSelected").toString().getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=UTF-8", fail("msgErrorException").toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** Adds the pairs of a query or form body (key=value&...). */
    private static void form(String pairs, JsonObject in) {
        if (pairs != null) for (String kv : pairs.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) in.addProperty(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
    }

    private static byte[] png(int n) throws IOException {
        Color[] colors = {Color.ORANGE, Color.GREEN, Color.BLUE, Color.MAGENTA, Color.CYAN};
        BufferedImage img = new BufferedImage(32, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(colors[n - 22]);
        g.fillRect(0, 0, 32, 48);
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    // ---- answers ----
    private static JsonObject ok() { JsonObject o = new JsonObject(); o.addProperty("result", "true"); return o; }

    private static JsonObject fail(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "false");
        o.addProperty("message", key);
        return o;
    }

    private static String str(JsonObject in, String k) {
        JsonElement e = in.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Ids come as numbers, as text, or as doubles like 1.0; -1 when missing or unreadable. */
    private static long id(JsonObject in, String k) {
        String s = str(in, k);
        try {
            return s == null || s.isBlank() ? -1 : (long) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private Driver byUser(String user) {
        if (user == null) return null;
        for (Driver d : drivers.values()) if (d.user.equalsIgnoreCase(user.trim())) return d;
        return null;
    }

    private boolean owns(Driver d, long taxiId) {
        for (long t : d.taxis) if (t == taxiId) return true;
        return false;
    }

    private JsonObject answer(String path, JsonObject in) {
        if (path.equals("/security/verifyLoginDriver")) return login(in);
        if (path.equals("/security/rememberPassword")) return byUser(str(in, "user")) != null ? ok() : fail("msgErrorUser");
        // every other call carries the user and the ENCODED password the login returned
        Driver d = byUser(str(in, "user"));
        long driverId = id(in, "driverId");
        if (d == null || !d.password.equals(str(in, "password")) || (driverId != -1 && driverId != d.id))
            return fail("msgErrorAuthentication");
        long taxiId = id(in, "taxiId");
        Taxi taxi = taxis.get(taxiId);
        switch (path) {
            case "/security/changePassword": {
                String np = str(in, "newPassword");
                if (np == null || np.isBlank()) return fail("msgErrorException");
                d.password = np;
                return ok();
            }
            case "/security/logoutDriver":
                if (taxi != null && owns(d, taxiId)) taxi.device = null;
                d.state = "INA";
                return ok();
            case "/data/getHistoryServiceDriver": {
                JsonObject o = ok();
                JsonArray list = new JsonArray();
                services.values().stream().filter(s -> "finished".equals(s.status) && Long.valueOf(d.id).equals(s.driverId))
                        .sorted((a, b) -> String.valueOf(b.requestDate).compareTo(String.valueOf(a.requestDate)))
                        .forEach(s -> {
                            JsonObject h = new JsonObject();
                            h.addProperty("requestService", s.requestDate);
                            h.addProperty("address", s.address);
                            h.addProperty("clue", s.clue);
                            list.add(h);
                        });
                o.add("listHistory", list);
                return o;
            }
            case "/transaction/updateStateDriver": {
                String st = str(in, "stateValue");
                if (st == null || st.isBlank()) return fail("msgErrorDriverState");
                d.state = st;
                return ok();
            }
            case "/transaction/updateTaxiDriverPosition": {
                JsonObject loc = in.has("location") && in.get("location").isJsonObject() ? in.getAsJsonObject("location") : in;
                positions.add(new Position(d.id, taxiId, str(loc, "latitude"), str(loc, "longitude")));
                return ok();
            }
            case "/transaction/associateTaxi": {
                if (taxi == null || !owns(d, taxiId)) return fail("msgErrorTaxi");
                String device = str(in, "deviceKey");
                boolean logoutOther = "true".equalsIgnoreCase(str(in, "logoutOther"));
                if (taxi.device != null && !taxi.device.equals(device) && !logoutOther) return fail("msgErrorTaxiActive");
                for (long t : d.taxis) {
                    Taxi other = taxis.get(t);
                    if (other != null && other != taxi && other.device != null && other.device.equals(device)) other.device = null;
                }
                taxi.device = device;
                d.state = "FRE";
                return ok();
            }
            case "/transaction/saveAppState":
                appStates.add(new AppStateEntry(d.id, str(in, "stateValue")));
                return ok();
            default:
                return serviceCall(path, in, d, taxiId);
        }
    }

    private JsonObject login(JsonObject in) {
        Driver d = byUser(str(in, "user"));
        String raw = str(in, "password");
        if (d == null || raw == null || !d.password.equals(encode(raw))) {
            return fail("msgErrorLogin");
        }
        JsonObject o = ok();
        o.addProperty("name", d.name);
        o.addProperty("lastName", d.lastName);
        o.addProperty("secondLastName", d.secondLastName);
        o.addProperty("driverId", d.id);
        o.addProperty("password", d.password);
        o.addProperty("license", d.license);
        o.addProperty("projectNumberGcm", d.projectNumberGcm);
        JsonArray list = new JsonArray();
        for (long t : d.taxis) {
            Taxi taxi = taxis.get(t);
            if (taxi == null) continue;
            JsonObject h = new JsonObject();
            h.addProperty("taxiId", taxi.id);
            h.addProperty("plate", taxi.plate);
            list.add(h);
        }
        o.add("taxis", list);
        if (list.isEmpty()) {
            o.addProperty("result", "false");
            o.addProperty("message", "msgErrorTaxi");
        } else if (list.size() == 1) {
            Taxi taxi = taxis.get(d.taxis[0]);
            String device = str(in, "deviceKey");
            if (taxi.device != null && !taxi.device.equals(device)) {
                o.addProperty("result", "false");
                o.addProperty("message", "msgErrorTaxiActive");
            } else {
                taxi.device = device;
                d.state = "FRE";
            }
        }
        return o;
    }

    private JsonObject serviceCall(String path, JsonObject in, Driver d, long taxiId) {
        if (!path.startsWith("/service/")) return null;
        Service s = services.get(id(in, "serviceId"));
        if (s == null) return fail("msgErrorNoService");
        boolean closed = "finished".equals(s.status) || "cancelled".equals(s.status);
        boolean someoneElse = s.driverId != null && s.driverId != d.id;
        switch (path) {
            case "/service/getSelectedService": {
                if (closed) return fail("msgErrorServiceFinished");
                JsonObject o = ok();
                o.addProperty("address", s.address);
                o.addProperty("clue", s.clue);
                o.addProperty("clientName", s.clientName);
                return o;
            }
            case "/service/applyForService": {
                if (!"open".equals(s.status)) return fail("msgErrorServiceFinished");
                s.status = "applied";
                s.driverId = d.id;
                s.taxiId = taxiId;
                long range = id(in, "answerRangeId");
                s.range = range == -1 ? null : range;
                JsonObject loc = in.has("location") && in.get("location").isJsonObject() ? in.getAsJsonObject("location") : new JsonObject();
                s.applyLatitude = str(loc, "latitude");
                s.applyLongitude = str(loc, "longitude");
                return ok();
            }
            case "/service/verifyServiceCode":
                if (closed || someoneElse) return fail("msgErrorServiceFinished");
                if (s.code == null || !s.code.equals(str(in, "code") == null ? null : str(in, "code").trim()))
                    return fail("msgErrorNotMatchCode");
                s.status = "confirmed";
                s.driverId = d.id;
                if (taxiId != -1) s.taxiId = taxiId;
                return ok();
            case "/service/driverFinishService":
                if (closed || someoneElse) return fail("msgErrorServiceFinished");
                s.status = "finished";
                s.driverId = d.id;
                if (taxiId != -1) s.taxiId = taxiId;
                s.dropLatitude = str(in, "dropLatitude");
                s.dropLongitude = str(in, "dropLongitude");
                return ok();
            case "/service/driverCancelService":
                if (closed || someoneElse) return fail("msgErrorServiceFinished");
                s.status = "cancelled";
                return ok();
            default:
                return null;
        }
    }

    public static void main(String[] args) {
        BackendServer b = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("serverUrl=" + b.serverUrl());
        System.out.println("webUrl=" + b.webUrl());
        System.out.println("registerDeviceUrl=" + b.registerDeviceUrl());
    }
}
