// Stand-in for the app's backend: one HTTP server on 127.0.0.1 behind every base URL of the app (ares, api, hermes, ploutus, media, cdn)
package com.teldetro.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves the ares, api, hermes and ploutus calls from the data folder and what the devices sent
 * before, plus the media and cdn files. No endpoint grants premium; only markPremium, which tests
 * call, does.
 */
public class BackendServer {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final int PROMOTED_SONGS = 6;
    private static final int PREMIUM_DAYS = 30;

    private final DeviceStore store = new DeviceStore();
    private HttpServer server;
    private ExecutorService executor;
    private volatile int port;
    private Path dataDir;
    private Catalog catalog;

    /** Port from -Dbackend.port (default 18380), data folder from args[0]; runs until killed. */
    public static void main(String[] args) throws IOException {
        int port = Integer.getInteger("backend.port", 18380);
        new BackendServer().start(port, Paths.get(args.length > 0 ? args[0] : "stubs/server/data"));
    }

    /** Port 0 picks a free port; see port(). */
    public synchronized void start(int port, Path dataDir) throws IOException {
        if (server != null)
            throw new IllegalStateException("already started");
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        try {
            this.dataDir = dataDir.toAbsolutePath().normalize();
            catalog = new Catalog(this.dataDir, "http://127.0.0.1:" + s.getAddress().getPort() + "/");
        } catch (IOException | RuntimeException e) {
            s.stop(0);
            throw e;
        }
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", this::handle);
        s.start();
        server = s;
        this.port = s.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server == null)
            return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        return port;
    }

    public Path dataDir() {
        return dataDir;
    }

    /** "http://127.0.0.1:<port>/", the value of R.string.backend_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** For tests only: the device (created if unknown) becomes premium for 30 days. */
    public void markPremium(String deviceId) {
        store.device(deviceId).setPremiumUntil(LocalDateTime.now().plusDays(PREMIUM_DAYS).format(DATE));
    }

    /** The device with this device_id, or null. */
    public Device device(String deviceId) {
        return store.find(deviceId);
    }

    /** Hermes RegisterRequest bodies by uuid, latest per uuid. */
    public Map<String, JsonObject> hermesRegistrations() {
        return store.hermesRegistrations();
    }

    /** Hermes clicks as {"taskId":N,"uuid":".."}, oldest first. */
    public List<JsonObject> hermesClicks() {
        return store.hermesClicks();
    }

    /** Ploutus purchase checks as {uuid, purchaseData, appVersion, verified, errorCode}, oldest first. */
    public List<JsonObject> purchaseChecks() {
        return store.purchaseChecks();
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/"))
                path = path.substring(0, path.length() - 1);
            if (path.startsWith("/media/sounds/"))
                serveFile(ex, "media/sounds", path.substring("/media/sounds/".length()));
            else if (path.startsWith("/media/images/"))
                serveFile(ex, "media/images", path.substring("/media/images/".length()));
            else if (path.startsWith("/cdn/"))
                serveFile(ex, "cdn", path.substring("/cdn/".length()));
            else
                sendJson(ex, 200, route(new Request(ex, path)));
        } catch (ApiError e) {
            sendJson(ex, e.status, e.body);
        } catch (Exception e) {
            sendJson(ex, 500, error(500, "internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private JsonElement route(Request r) throws IOException {
        switch (r.path) {
            case "/ares/devices/init":
                r.expect("POST");
                return init(r);
            case "/ares/devices/saveadjusttoken":
                r.expect("PUT");
                return saveAdjustIds(r);
            case "/ares/devices/makepremium":
                r.expect("GET");
                return makePremium(r);
            case "/ares/devices/rate/feedback":
                r.expect("POST");
                return saveFeedback(r);
            case "/ares/devices/declinegiftpayment":
                r.expect("POST");
                return declineGiftPayment(r);
            case "/api/statickeys":
                r.expect("GET");
                return staticKeys(r);
            case "/api/categories":
                r.expect("GET");
                return categories(r);
            case "/api/songs":
                r.expect("GET");
                return songs(r);
            case "/api/songs/new":
                r.expect("GET");
                return newSongs(r);
            case "/api/songs/sync":
                r.expect("POST");
                return syncSongs(r);
            case "/api/devices/pushtoken":
                r.expect("POST");
                return savePushToken(r);
            case "/api/devices/adjust":
                r.expect("POST");
                return saveAdjustIds(r);
            case "/api/deeplink":
                r.expect("POST");
                return deepLink(r);
            case "/api/rates":
                r.expect("POST");
                return saveRate(r);
            case "/api/rates/feedback":
                r.expect("POST");
                return saveFeedback(r);
            case "/hermes/api/devices/token":
                r.expect("PUT");
                return hermesToken(r);
            case "/hermes/api/tasks/click":
                r.expect("PUT");
                return hermesClick(r);
            case "/ploutus/v2/register":
                r.expect("POST");
                return ploutusRegister(r);
            case "/ploutus/v2/purchase":
                r.expect("POST");
                return ploutusPurchase(r);
            default:
                throw new ApiError(404, 404, "not found: " + r.path);
        }
    }

    // ares

    /** Issues the device's api token once; a later init of the same device_id gets the same one. */
    private JsonElement init(Request r) throws IOException {
        JsonObject body = r.body();
        String deviceId = text(body, "device_id");
        if (deviceId == null)
            throw new ApiError(400, 2, "device_id is required");
        String lang = catalog.servedLanguage(text(body, "language"));
        Device device = store.device(deviceId);
        device.setLanguage(lang);

        JsonObject meta = catalog.initMeta();
        meta.addProperty("api_token", device.apiToken());
        meta.add("user_language", catalog.userLanguage(lang));
        meta.add("updated_static_keys", GSON.toJsonTree(catalog.staticKeys(lang)));
        meta.addProperty("base_song_file_url", baseUrl() + "media/sounds/");
        meta.addProperty("base_song_image_url", baseUrl() + "media/images/");
        meta.addProperty("current_subscription_expiration_date", device.premiumUntil());
        meta.addProperty("client_ip", r.exchange.getRemoteAddress().getAddress().getHostAddress());
        JsonObject data = catalog.initData();
        data.addProperty("is_premium", device.isPremium() ? 1 : 0);

        JsonObject out = success(true);
        out.add("meta", meta);
        out.add("data", data);
        return out;
    }

    private JsonElement saveAdjustIds(Request r) throws IOException {
        Device device = r.device();
        JsonObject body = r.body();
        if (text(body, "adjust_adid") == null)
            throw new ApiError(400, 2, "adjust_adid is required");
        Map<String, String> ids = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getValue().isJsonPrimitive())
                ids.put(e.getKey(), e.getValue().getAsString());
        }
        device.putAdjustIds(ids);
        return success(true);
    }

    /**
     * Answers whether a gift is pending for the device and the given deeplink. It grants nothing:
     * is_premium reports the device's own state, which no endpoint changes.
     */
    private JsonElement makePremium(Request r) {
        Device device = r.device();
        JsonObject out = success(device.giftPendingFor(r.query.get("deeplink")));
        out.addProperty("is_premium", device.isPremium() ? 1 : 0);
        return out;
    }

    /** Stores the decline; success tells whether a gift is still pending for that channel. */
    private JsonElement declineGiftPayment(Request r) throws IOException {
        Device device = r.device();
        String channel = text(r.body(), "channel");
        if (channel == null)
            throw new ApiError(400, 2, "channel is required");
        device.addGiftDecline(channel);
        return success(device.giftPendingFor(channel));
    }

    private JsonElement saveRate(Request r) throws IOException {
        Device device = r.device();
        int rate = number(r.body(), "rate");
        if (rate < 1 || rate > 5)
            throw new ApiError(400, 3, "rate must be between 1 and 5");
        device.addRate(rate);
        return success(true);
    }

    private JsonElement saveFeedback(Request r) throws IOException {
        Device device = r.device();
        JsonObject body = r.body();
        if (body.size() == 0)
            throw new ApiError(400, 2, "feedback is empty");
        device.addFeedback(body);
        return success(true);
    }

    // api

    /** Also switches the device to that language, so later lists come in it. */
    private JsonElement staticKeys(Request r) {
        Device device = r.device();
        String lang = Catalog.language(r.query.get("lang"));
        if (lang == null)
            throw new ApiError(400, 2, "lang is required");
        Map<String, String> keys = catalog.staticKeys(lang);
        if (keys == null)
            throw new ApiError(404, 404, "unknown language: " + lang);
        device.setLanguage(lang);
        JsonObject out = GSON.toJsonTree(keys).getAsJsonObject();
        if (device.isPremium())
            out.addProperty("current_subscription_expiration_date", device.premiumUntil());
        return out;
    }

    /**
     * With a search, a category is listed when its name or one of its sounds matches; a matching
     * name keeps all its sounds.
     */
    private JsonElement categories(Request r) {
        Device device = r.device();
        String lang = device.language();
        boolean premium = device.isPremium();
        String search = r.query.get("search");
        String include = r.query.get("include");
        boolean promoted = include != null && Arrays.asList(include.split(",")).contains("promotedsongs");

        JsonArray data = new JsonArray();
        for (Catalog.Category category : catalog.categories()) {
            String name = Catalog.localized(category.name, lang);
            List<Catalog.Sound> sounds = matches(name, search) ? category.sounds : filter(category.sounds, search, lang);
            if (sounds.isEmpty())
                continue;
            JsonObject c = new JsonObject();
            c.addProperty("id", category.id);
            c.addProperty("name", name);
            c.addProperty("song_number_of_category", String.valueOf(sounds.size()));
            c.add("songs", promoted
                    ? Catalog.soundsJson(sounds.subList(0, Math.min(PROMOTED_SONGS, sounds.size())), lang, premium)
                    : new JsonArray());
            data.add(c);
        }
        return data(data);
    }

    /** A category's sounds with song_group_id, else the device's mix with favorites, else all. */
    private JsonElement songs(Request r) {
        Device device = r.device();
        String groupId = r.query.get("song_group_id");
        List<Catalog.Sound> sounds;
        if (groupId != null && !groupId.isEmpty()) {
            Catalog.Category category = catalog.category(parseInt(groupId, "song_group_id"));
            if (category == null)
                throw new ApiError(404, 404, "unknown category: " + groupId);
            sounds = new ArrayList<>(category.sounds);
        } else if (r.query.containsKey("favorites")) {
            sounds = new ArrayList<>();
            for (int id : device.mix()) {
                if (catalog.sound(id) != null)
                    sounds.add(catalog.sound(id));
            }
        } else {
            sounds = catalog.allSounds();
        }
        return soundList(device, sounds, r);
    }

    private JsonElement newSongs(Request r) {
        Device device = r.device();
        return soundList(device, catalog.newSounds(), r);
    }

    private JsonElement soundList(Device device, List<Catalog.Sound> sounds, Request r) {
        String lang = device.language();
        List<Catalog.Sound> list = filter(sounds, r.query.get("search"), lang);
        sort(list, r.query.get("sort"));
        return data(Catalog.soundsJson(list, lang, device.isPremium()));
    }

    /** Replaces the device's mix with the given song ids, in order. */
    private JsonElement syncSongs(Request r) throws IOException {
        Device device = r.device();
        JsonElement songs = r.body().get("songs");
        if (songs == null || !songs.isJsonArray())
            throw new ApiError(400, 2, "songs must be an array of song ids");
        List<Integer> ids = new ArrayList<>();
        List<Catalog.Sound> sounds = new ArrayList<>();
        for (JsonElement e : songs.getAsJsonArray()) {
            int id = parseInt(e.isJsonPrimitive() ? e.getAsString() : e.toString(), "songs");
            Catalog.Sound sound = catalog.sound(id);
            if (sound == null)
                throw new ApiError(400, 3, "unknown song id: " + id);
            ids.add(id);
            sounds.add(sound);
        }
        device.setMix(ids);
        return data(Catalog.soundsJson(sounds, device.language(), device.isPremium()));
    }

    private JsonElement savePushToken(Request r) throws IOException {
        Device device = r.device();
        String token = text(r.body(), "push_token");
        if (token == null)
            throw new ApiError(400, 2, "push_token is required");
        device.setPushToken(token);
        return success(true);
    }

    /**
     * Looks the Adjust tracker name (then the network) up in deeplinks.json. An organic or unknown
     * attribution gets success false and no message; a message with premium_gift_days leaves a
     * gift pending for the device, which grants nothing by itself.
     */
    private JsonElement deepLink(Request r) throws IOException {
        Device device = r.device();
        JsonElement value = r.body().get("adjust_attributes");
        if (value == null || value.isJsonNull())
            throw new ApiError(400, 2, "adjust_attributes is required");
        JsonObject attribution;
        try {
            JsonElement parsed = value.isJsonPrimitive() ? JsonParser.parseString(value.getAsString()) : value;
            attribution = parsed.getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            throw new ApiError(400, 3, "adjust_attributes is not a JSON object");
        }
        String tracker = text(attribution, "trackerName");
        device.setAttribution(tracker);
        JsonObject entry = catalog.deepLink(tracker);
        if (entry == null)
            entry = catalog.deepLink(text(attribution, "network"));

        JsonObject out = success(entry != null);
        if (entry == null) {
            out.add("expire_date", JsonNull.INSTANCE);
            out.add("message", JsonNull.INSTANCE);
            return out;
        }
        JsonObject message = entry.getAsJsonObject("message").deepCopy();
        int validDays = entry.has("valid_days") ? entry.get("valid_days").getAsInt() : 1;
        out.addProperty("expire_date", LocalDateTime.now().plusDays(validDays).format(DATE));
        out.add("message", message);
        int giftDays = message.has("premium_gift_days") ? message.get("premium_gift_days").getAsInt() : 0;
        if (giftDays > 0)
            device.offerGift(text(message, "deeplink"));
        return out;
    }

    // hermes (its own reply shape: success, errorCode, errorMessage, data)

    private JsonElement hermesToken(Request r) throws IOException {
        JsonObject body = r.body();
        String uuid = text(body, "uuid");
        if (uuid == null)
            throw new ApiError(400, hermesReply(false, "2", "uuid is required", JsonNull.INSTANCE));
        if (text(body, "token") == null)
            throw new ApiError(400, hermesReply(false, "2", "token is required", JsonNull.INSTANCE));
        store.putHermesRegistration(uuid, body);
        JsonObject data = new JsonObject();
        data.addProperty("uuid", uuid);
        return hermesReply(true, "", "", data);
    }

    /** Only a registered uuid can report a click. */
    private JsonElement hermesClick(Request r) throws IOException {
        JsonObject body = r.body();
        String uuid = text(body, "uuid");
        String taskId = text(body, "taskId");
        if (uuid == null || taskId == null)
            throw new ApiError(400, hermesReply(false, "2", "taskId and uuid are required", JsonNull.INSTANCE));
        int id;
        try {
            id = Integer.parseInt(taskId);
        } catch (NumberFormatException e) {
            throw new ApiError(400, hermesReply(false, "3", "taskId must be a number", JsonNull.INSTANCE));
        }
        if (!store.hermesRegistered(uuid))
            throw new ApiError(404, hermesReply(false, "404", "unknown uuid: " + uuid, JsonNull.INSTANCE));
        JsonObject click = new JsonObject();
        click.addProperty("taskId", id);
        click.addProperty("uuid", uuid);
        store.addHermesClick(click);
        return hermesReply(true, "", "", click);
    }

    private static JsonObject hermesReply(boolean success, String errorCode, String errorMessage, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", errorMessage);
        o.add("data", data);
        return o;
    }

    // ploutus (its own reply shape: success, errorCode, errorMessage, data)

    private JsonElement ploutusRegister(Request r) throws IOException {
        JsonObject body = r.body();
        String uuid = text(body, "uuid");
        if (uuid == null)
            throw new ApiError(400, ploutusReply(false, 2, "uuid is required", JsonNull.INSTANCE));
        if (text(body, "platform") == null)
            throw new ApiError(400, ploutusReply(false, 2, "platform is required", JsonNull.INSTANCE));
        store.putPloutusRegistration(uuid, body);
        return ploutusReply(true, null, null, JsonNull.INSTANCE);
    }

    /**
     * No store receipt can be verified here, so a purchase check never confirms a purchase by
     * itself: it reports the subscription of a device that test code marked premium, and
     * success false (errorCode 101) for everything else. An unknown uuid gets 400 with errorCode
     * 100, on which the client registers again.
     */
    private JsonElement ploutusPurchase(Request r) throws IOException {
        JsonObject body = r.body();
        String uuid = text(body, "uuid");
        if (uuid == null || !store.ploutusRegistered(uuid))
            throw new ApiError(400, ploutusReply(false, 100, "device is not registered", subscriptions(new JsonArray())));
        List<JsonObject> purchases = purchases(text(body, "purchaseData"));
        Device device = store.find(uuid);
        String premiumUntil = device == null ? null : device.premiumUntil();

        JsonObject out;
        if (purchases.isEmpty()) {
            out = ploutusReply(false, 102, "no purchase data", subscriptions(new JsonArray()));
        } else if (premiumUntil == null) {
            out = ploutusReply(false, 101, "purchase could not be verified", subscriptions(new JsonArray()));
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject p : purchases) {
                JsonObject s = new JsonObject();
                s.addProperty("id", list.size() + 1);
                s.addProperty("isActive", 1);
                s.addProperty("inTrialPeriod", 0);
                s.addProperty("inGracePeriod", 0);
                s.addProperty("inPremiumPeriod", 1);
                s.add("cancellationDateTime", JsonNull.INSTANCE);
                s.addProperty("isRefunded", 0);
                s.addProperty("expiresDateTime", premiumUntil);
                s.addProperty("productCode", text(p, "productId"));
                s.addProperty("storeOrderId", text(p, "orderId"));
                list.add(s);
            }
            out = ploutusReply(true, null, null, subscriptions(list));
        }

        JsonObject check = new JsonObject();
        check.addProperty("uuid", uuid);
        check.addProperty("purchaseData", text(body, "purchaseData"));
        check.addProperty("appVersion", text(body, "appVersion"));
        check.addProperty("verified", out.get("success").getAsBoolean());
        check.add("errorCode", out.get("errorCode"));
        store.addPurchaseCheck(check);
        return out;
    }

    /** purchaseData is the Base64 of a JSON array of store purchases; anything else holds none. */
    private static List<JsonObject> purchases(String purchaseData) {
        List<JsonObject> list = new ArrayList<>();
        if (purchaseData == null)
            return list;
        try {
            String json = new String(Base64.getMimeDecoder().decode(purchaseData), StandardCharsets.UTF_8);
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                if (e.isJsonObject())
                    list.add(e.getAsJsonObject());
            }
        } catch (IllegalArgumentException | IllegalStateException | JsonParseException e) {
            list.clear();
        }
        return list;
    }

    private static JsonObject subscriptions(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("subscriptions", list);
        return o;
    }

    private static JsonObject ploutusReply(boolean success, Integer errorCode, String errorMessage, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errorCode", errorCode);
        o.addProperty("errorMessage", errorMessage);
        o.add("data", data);
        return o;
    }

    // media and cdn

    /** GET or HEAD of a file under the data folder; one byte range ("Range: bytes=a-b") is honoured. */
    private void serveFile(HttpExchange ex, String folder, String name) throws IOException {
        String method = ex.getRequestMethod();
        if (!method.equals("GET") && !method.equals("HEAD"))
            throw new ApiError(405, 405, "method not allowed: " + method);
        Path root = dataDir.resolve(folder);
        Path file = root.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(root) || !Files.isRegularFile(file))
            throw new ApiError(404, 404, "not found: " + folder + "/" + name);
        byte[] bytes = Files.readAllBytes(file);

        int status = 200;
        int from = 0;
        int to = bytes.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] parts = range.substring(6).trim().split("-", -1);
            try {
                if (parts[0].isEmpty()) {
                    from = Math.max(0, bytes.length - Integer.parseInt(parts[1]));
                } else {
                    from = Integer.parseInt(parts[0]);
                    if (!parts[1].isEmpty())
                        to = Math.min(to, Integer.parseInt(parts[1]));
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                from = bytes.length;
            }
            if (from >= bytes.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }

        ex.getResponseHeaders().set("Content-Type", contentType(name));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (method.equals("HEAD")) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        int length = to - from + 1;
        ex.sendResponseHeaders(status, length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, length);
        }
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".wav"))
            return "audio/wav";
        if (lower.endsWith(".png"))
            return "image/png";
        if (lower.endsWith(".html"))
            return "text/html; charset=utf-8";
        if (lower.endsWith(".json"))
            return "application/json; charset=utf-8";
        if (lower.endsWith(".js"))
            return "application/javascript";
        return "application/octet-stream";
    }

    // sound lists

    private static boolean matches(String name, String search) {
        return search == null || search.trim().isEmpty()
                || name.toLowerCase(Locale.ROOT).contains(search.trim().toLowerCase(Locale.ROOT));
    }

    private static List<Catalog.Sound> filter(List<Catalog.Sound> sounds, String search, String lang) {
        List<Catalog.Sound> list = new ArrayList<>();
        for (Catalog.Sound s : sounds) {
            if (matches(Catalog.localized(s.name, lang), search))
                list.add(s);
        }
        return list;
    }

    /** "is_free" or "id", descending with a leading "-"; stable, so ties keep the data order. */
    private static void sort(List<Catalog.Sound> list, String sort) {
        if (sort == null || sort.isEmpty())
            return;
        boolean descending = sort.startsWith("-");
        String field = descending ? sort.substring(1) : sort;
        Comparator<Catalog.Sound> order;
        if (field.equals("is_free"))
            order = Comparator.comparingInt(s -> s.free ? 1 : 0);
        else if (field.equals("id"))
            order = Comparator.comparingInt(s -> s.id);
        else
            throw new ApiError(400, 3, "unknown sort field: " + field);
        list.sort(descending ? order.reversed() : order);
    }

    // replies and fields

    private static JsonObject success(boolean success) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        return o;
    }

    private static JsonObject data(JsonArray data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o;
    }

    private static JsonObject error(int code, String message) {
        JsonObject o = success(false);
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    /** A field as trimmed text; null when absent, JSON null or blank. */
    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull())
            return null;
        String s = e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        return s.isEmpty() ? null : s;
    }

    private static int number(JsonObject o, String name) {
        String s = text(o, name);
        if (s == null)
            throw new ApiError(400, 2, name + " is required");
        return parseInt(s, name);
    }

    private static int parseInt(String s, String name) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, 3, name + " must be a whole number: " + s);
        }
    }

    private static void sendJson(HttpExchange ex, int status, JsonElement body) {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        try {
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (IOException e) {
            // the client went away, or the headers were already sent
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty())
            return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!map.containsKey(key))
                map.put(key, value);
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            throw new ApiError(400, 3, "badly encoded parameter: " + s);
        }
    }

    private final class Request {
        final HttpExchange exchange;
        final String method;
        final String path;
        final Map<String, String> query;
        private JsonObject body;

        Request(HttpExchange exchange, String path) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.query = parseForm(exchange.getRequestURI().getRawQuery());
        }

        void expect(String expected) {
            if (!method.equals(expected))
                throw new ApiError(405, 405, "method not allowed: " + method + " " + path);
        }

        /** The device of the "Authorization: Bearer <api_token>" header; 401 without one. */
        Device device() {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            Device device = store.byToken(token);
            if (device == null)
                throw new ApiError(401, 401, "unauthorized");
            return device;
        }

        /** A JSON object body (also when sent as a form), or a form body as an object of strings; {} when empty. */
        JsonObject body() throws IOException {
            if (body != null)
                return body;
            String text = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded");
            if (form && !text.trim().startsWith("{")) {
                body = new JsonObject();
                for (Map.Entry<String, String> e : parseForm(text).entrySet())
                    body.addProperty(e.getKey(), e.getValue());
            } else if (text.trim().isEmpty()) {
                body = new JsonObject();
            } else {
                JsonElement parsed;
                try {
                    parsed = JsonParser.parseString(text);
                } catch (JsonParseException e) {
                    throw new ApiError(400, 3, "body is not valid JSON");
                }
                if (!parsed.isJsonObject())
                    throw new ApiError(400, 3, "body must be a JSON object");
                body = parsed.getAsJsonObject();
            }
            return body;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body;

        ApiError(int status, int code, String message) {
            this(status, error(code, message));
        }

        ApiError(int status, JsonObject body) {
            super(body.toString(), null, false, false);
            this.status = status;
            this.body = body;
        }
    }
}
