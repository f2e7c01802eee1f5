/*
 * Builds every reply from memory: the constructor parses the seed data, prebuilds an APK for each
 * android app and sends every path to one handler, which routes by the first path segment. POSTs
 * under box and sdk go to api, which rebuilds the caller from the hex session header or from
 * signed X-MMM-* headers, runs Backend.call while holding the backend's lock, and wraps the result
 * or Fail in a status/msg/result envelope. GETs serve uploads, generated PNGs, pages and downloads
 * through send, which handles one byte range and HEAD. The test hooks fill concurrent maps that
 * each request reads, so they take effect on the next call.
 */
package com.normevo.box.standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the box and SDK back end (their hosts can't be reached here): one loopback port,
 * JDK HttpServer only, state in memory seeded from standin/data.json. Prefixes: /box/ (box API,
 * Retrofit, Authorization = hex of the JSON session map), /union/ (box downloads), /sdk/ (SDK API,
 * X-MMM-* headers signed with HMAC-SHA256), /sdk-union/ (SDK downloads), /github/ and /mock/ (the
 * developer test screens). Tests start it in-process; {@link #main} starts it alone.
 */
public final class StandInServer {
    private static final Pattern APK = Pattern.compile("download/app/((\\d+)(?:_\\d+)?\\.apk)");
    private static final Pattern H5 = Pattern.compile("h5/(\\d+)\\.html");
    private static final Pattern UPLOAD = Pattern.compile("upload/(\\d+)/.*");
    private static final Pattern MOCK = Pattern.compile("api/pagemock/(\\d+)/(\\d+)");

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final Map<String, Integer> failNext = new ConcurrentHashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, Integer> failDownloads = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> heldDownloads = new ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        String json;
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        backend = new Backend(Backend.map(Json.parse(json)), baseUrl("union"), baseUrl("sdk"));
        for (Object o : Backend.list(backend.data.get("apps"))) {
            Map<String, Object> app = Backend.map(o);
            if (!"android".equals(app.get("type"))) continue;
            long id = Backend.num(app.get("id"), 0);
            // the listed download is the app's current release: the data's update of it, else version 1
            Map<String, Object> u = Backend.map(Backend.map(backend.data.get("update")).get(String.valueOf(id)));
            backend.apks.put(id + ".apk", apk(Backend.str(app.get("package")), Backend.num(u.get("versionCode"), 1),
                    u.isEmpty() ? "1.0" : Backend.str(u.get("versionName"))));
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on a loopback port (0 = a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL of a prefix ("box", "union", "sdk", "sdk-union", "github", "mock"), with a trailing slash. */
    public String baseUrl(String prefix) {
        return "http://127.0.0.1:" + port() + "/" + prefix + "/";
    }

    /** Test hook: the next box call to {@code path} (e.g. "user/me") answers {@code status} once (410 carries the update). */
    public void failNext(String path, int status) {
        failNext.put(path.replaceAll("^/+", ""), status);
    }

    /** Test hook: marks an SDK order paid (the wire never does); false when there is no such order. */
    public boolean markPaid(String orderNo) {
        synchronized (backend) {
            return backend.markPaid(orderNo);
        }
    }

    /** Test hook: code requests (login, bind, reset) answer without the code, as a server sending it by SMS only. */
    public void sendCodesBySmsOnly(boolean smsOnly) {
        backend.codesBySmsOnly = smsOnly;
    }

    /** Test hook: the next {@code times} downloads of {@code path} (e.g. "download/app/4.apk") answer 503. */
    public void failDownloads(String path, int times) {
        failDownloads.put(path, times);
    }

    /** Test hook: downloads of {@code path} wait (a slow network) until the latch returned is counted down. */
    public CountDownLatch holdDownloads(String path) {
        CountDownLatch latch = new CountDownLatch(1);
        heldDownloads.put(path, latch);
        return latch;
    }

    /** Test hook: from now on the stand-in offers version versionCode of app appId (the box is app 1), forced or not. */
    public void offerUpdate(long appId, long versionCode, boolean force) {
        synchronized (backend) {
            Backend.map(backend.data.get("update")).put(String.valueOf(appId), Backend.m("versionCode", versionCode,
                    "versionName", "1.0." + versionCode, "memo", "Version " + versionCode, "force", force));
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        for (String p : new String[]{"box", "union", "sdk", "sdk-union", "github", "mock"}) System.out.println(s.baseUrl(p));
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String prefix = slash < 0 ? path.substring(1) : path.substring(1, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            boolean get = !ex.getRequestMethod().equals("POST");
            switch (prefix) {
                case "box":
                case "sdk":
                    if (get) files(ex, rest);
                    else api(ex, prefix, rest);
                    break;
                case "union":
                case "sdk-union": {
                    Matcher apk = APK.matcher(rest), h5 = H5.matcher(rest);
                    // an offered update's own file, else the app's current release (as for the SDK's fixed box link 1_1.apk)
                    byte[] bytes = apk.matches() ? backend.apks.getOrDefault(apk.group(1), backend.apks.get(apk.group(2) + ".apk")) : null;
                    CountDownLatch held = heldDownloads.get(rest);
                    if (held != null) held.await(15, TimeUnit.SECONDS);
                    if (failDownloads.computeIfPresent(rest, (p, n) -> n > 0 ? n - 1 : null) != null) send(ex, 503, "text/plain", "busy".getBytes(StandardCharsets.UTF_8));
                    else if (bytes != null) send(ex, 200, "application/vnd.android.package-archive", bytes);
                    else if (h5.matches()) html(ex, backend.data.get("apps"), Long.parseLong(h5.group(1)));
                    else send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                    break;
                }
                case "github":
                    send(ex, 200, "application/json", Json.write(backend.data.get("github")).getBytes(StandardCharsets.UTF_8));
                    break;
                case "mock": {
                    Matcher m = MOCK.matcher(rest);
                    if (!m.matches()) {
                        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        break;
                    }
                    String q = ex.getRequestURI().getQuery();
                    Matcher delay = Pattern.compile("(?:^|&)delay=(\\d+)").matcher(q == null ? "" : q);
                    if (delay.find()) Thread.sleep(Math.min(5000, Long.parseLong(delay.group(1))));
                    int page = Integer.parseInt(m.group(1)), count = Integer.parseInt(m.group(2));
                    List<Object> keys = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        int position = (page - 1) * count + i;
                        keys.add(Backend.m("pageToken", String.valueOf(page), "position", position, "name", "item " + position));
                    }
                    json(ex, 200, Backend.m("status", 0, "msg", "ok", "result", keys));
                    break;
                }
                default:
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** GETs under /box/ and /sdk/: uploaded files, images, protocol pages, the payment page. */
    private void files(HttpExchange ex, String rest) throws IOException {
        Matcher up = UPLOAD.matcher(rest);
        Backend.Upload u = null;
        if (up.matches()) {
            synchronized (backend) {
                u = backend.uploads.get(Long.parseLong(up.group(1)));
            }
        }
        Map<String, Object> pages = Backend.map(backend.data.get("pages"));
        if (u != null) {
            String type = URLConnection.guessContentTypeFromName(u.name);
            send(ex, 200, type == null ? "application/octet-stream" : type, u.bytes);
        } else if (rest.startsWith("image/")) {
            send(ex, 200, "image/png", images.computeIfAbsent(rest, StandInServer::png));
        } else if (rest.startsWith("start/") && pages.containsKey(rest.substring(6))) {
            send(ex, 200, "text/html; charset=utf-8", Backend.str(pages.get(rest.substring(6))).getBytes(StandardCharsets.UTF_8));
        } else if (rest.startsWith("pay/")) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>" + rest.substring(4)
                    + "</p><p>Stand-in: no payment is taken here; the order stays unpaid.</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void html(HttpExchange ex, Object apps, long id) throws IOException {
        for (Object o : Backend.list(apps)) {
            Map<String, Object> a = Backend.map(o);
            if (Backend.num(a.get("id"), -1) == id && "web".equals(a.get("type"))) {
                String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + a.get("title") + "</title></head><body><h1>"
                        + a.get("title") + "</h1><p>" + a.get("memo") + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** A POST to the box or SDK API: the caller from its headers, the body, the envelope. */
    private void api(HttpExchange ex, String prefix, String path) throws IOException {
        Headers h = ex.getRequestHeaders();
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = h.getFirst("Content-Type");
        Map<String, Object> body = type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")
                ? multipart(raw, type) : Backend.map(Json.parse(new String(raw, StandardCharsets.UTF_8)));
        Backend.Caller c = new Backend.Caller();
        if (prefix.equals("box")) {
            Map<String, Object> s = session(h.getFirst("Authorization"));
            c.session = Backend.str(s.get("session"));
            c.user = s.get("user") == null ? null : Backend.num(s.get("user"), -1);
            c.app = Backend.num(s.get("app"), 0);
            c.version = Backend.num(s.get("version"), 0);
            Integer status = failNext.remove(path);
            if (status != null) {
                synchronized (backend) {
                    json(ex, 200, Backend.m("status", status, "msg", "failNext", "result", status == 410 ? backend.updateBean(c.app) : null));
                }
                return;
            }
        } else {
            if (!signed(h)) {
                json(ex, 200, Backend.m("status", 1, "msg", "bad signature"));
                return;
            }
            String session = h.getFirst("X-MMM-SESSION"), user = h.getFirst("X-MMM-USER");
            c.session = session == null || session.isEmpty() ? null : session;
            c.user = user == null || user.isEmpty() ? null : Backend.num(user, -1);
            c.app = Backend.num(h.getFirst("X-MMM-APP"), 0);
            c.version = Backend.num(h.getFirst("X-MMM-VERSION"), 0);
            if (path.isEmpty()) { // {"method": ..., "body": ...} at the base URL
                path = Backend.str(body.get("method"));
                body = Backend.map(body.get("body"));
                if (path == null) path = "";
            }
        }
        List<Object> alert = new ArrayList<>();
        Map<String, Object> envelope;
        synchronized (backend) {
            try {
                envelope = Backend.m("status", 0, "msg", "ok", "result", backend.call(path, body, c, alert));
            } catch (Backend.Fail f) {
                envelope = Backend.m("status", f.status, "msg", f.getMessage());
            }
        }
        if (!alert.isEmpty()) envelope.put("alert", Backend.m("mission", new ArrayList<>(), "missionUserLoopTask", alert));
        json(ex, Backend.num(envelope.get("status"), 0) == 404 ? 404 : 200, envelope);
    }

    /** The box's Authorization header: lower-case hex of the UTF-8 JSON session map. */
    private static Map<String, Object> session(String hex) {
        if (hex == null || hex.length() % 2 != 0) return Backend.map(null);
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return Backend.map(Json.parse(new String(bytes, StandardCharsets.UTF_8)));
        } catch (RuntimeException e) {
            return Backend.map(null);
        }
    }

    /** X-MMM-SIGN = hex HMAC-SHA256 of the sorted, url-encoded X-MMM-* params, keyed by the request id. */
    private static boolean signed(Headers h) {
        Map<String, String> params = new TreeMap<>();
        String sign = null;
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.ROOT);
            if (!k.startsWith("x-mmm-") || e.getValue().isEmpty()) continue;
            String name = k.substring(6).replace('-', '_');
            if (name.equals("sign")) sign = e.getValue().get(0);
            else params.put(name, e.getValue().get(0));
        }
        String key = params.get("request_id");
        if (sign == null || key == null || key.isEmpty()) return false;
        StringBuilder origin = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (origin.length() > 0) origin.append('&');
            origin.append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=');
            if (!e.getValue().isEmpty()) origin.append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(origin.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString().equalsIgnoreCase(sign);
        } catch (Exception e) {
            return false;
        }
    }

    /** multipart/form-data: text fields as Strings, file parts as Backend.FilePart. */
    private static Map<String, Object> multipart(byte[] raw, String type) {
        Map<String, Object> out = Backend.map(null);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return out;
        String all = new String(raw, StandardCharsets.ISO_8859_1), delim = "--" + b.group(1);
        int at = all.indexOf(delim);
        while (at >= 0) {
            int start = at + delim.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf(delim, start);
            if (next < 0) break;
            String part = all.substring(start, next).replaceFirst("^\r?\n", "");
            int split = part.indexOf("\r\n\r\n");
            int skip = 4;
            if (split < 0) {
                split = part.indexOf("\n\n");
                skip = 2;
            }
            if (split >= 0) {
                String head = part.substring(0, split), content = part.substring(split + skip);
                content = content.substring(0, content.length() - (content.endsWith("\r\n") ? 2 : content.endsWith("\n") ? 1 : 0));
                Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (name.find()) {
                    out.put(name.group(1), file.find()
                            ? new Backend.FilePart(new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), bytes)
                            : new String(bytes, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
        return out;
    }

    // ---------------------------------------------------------------- bytes out

    private static void json(HttpExchange ex, int code, Object value) throws IOException {
        send(ex, code, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends bytes; honours a single "Range: bytes=a-[b]" (downloads resume) and HEAD. */
    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        Headers out = ex.getResponseHeaders();
        out.set("Content-Type", type);
        out.set("Accept-Ranges", "bytes");
        int from = 0, to = bytes.length - 1;
        Matcher r = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (code == 200 && r.matches() && Integer.parseInt(r.group(1)) < bytes.length) {
            from = Integer.parseInt(r.group(1));
            if (!r.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(r.group(2)));
            out.set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            code = 206;
        }
        int length = Math.max(0, to - from + 1);
        if (ex.getRequestMethod().equals("HEAD")) {
            out.set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length == 0 ? -1 : length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes, from, length);
        }
    }

    /** A small APK (over 1 KiB) of a package at a version: its binary manifest names both, as a package manager reads them. */
    static byte[] apk(String packageName, long versionCode, String versionName) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(b)) {
            z.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            z.write(manifest(packageName, versionCode, versionName));
            z.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            z.write("Manifest-Version: 1.0\r\nCreated-By: stand-in server\r\n\r\n".getBytes(StandardCharsets.UTF_8));
            // the app takes a finished download of 1 KiB or less for a failed one: an APK is larger
            byte[] classes = new byte[4096];
            new java.util.Random(String.valueOf(packageName).hashCode()).nextBytes(classes);
            z.putNextEntry(new ZipEntry("classes.dex"));
            z.write(classes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }

    /**
     * The binary XML (as aapt writes it) of {@code <manifest package=.. android:versionCode=..
     * android:versionName=..><application/></manifest>}: UTF-16 string pool, the resource ids of the
     * two android: attributes, namespace and elements.
     */
    private static byte[] manifest(String packageName, long versionCode, String versionName) {
        String[] strings = {"versionCode", "versionName", "android", "http://schemas.android.com/apk/res/android",
                "package", "manifest", "application", packageName, versionName};
        ByteBuffer b = ByteBuffer.allocate(4096).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x00080003).putInt(0); // RES_XML_TYPE, size at the end
        int pool = b.position(), offsets = pool + 28, start = offsets + 4 * strings.length;
        b.putInt(0x001c0001).putInt(0).putInt(strings.length).putInt(0).putInt(0).putInt(start - pool).putInt(0);
        b.position(start);
        for (int i = 0; i < strings.length; i++) {
            b.putInt(offsets + 4 * i, b.position() - start);
            b.putShort((short) strings[i].length());
            for (char c : strings[i].toCharArray()) b.putChar(c);
            b.putShort((short) 0);
        }
        while (b.position() % 4 != 0) b.put((byte) 0);
        b.putInt(pool + 4, b.position() - pool);
        b.putInt(0x00080180).putInt(16).putInt(0x0101021b).putInt(0x0101021c); // android:versionCode, android:versionName
        b.putInt(0x00100100).putInt(24).putInt(1).putInt(-1).putInt(2).putInt(3); // xmlns:android
        b.putInt(0x00100102).putInt(36 + 3 * 20).putInt(1).putInt(-1).putInt(-1).putInt(5).putInt(0x00140014).putInt(3).putInt(0);
        // attributes: namespace, name, raw value, typed value (size 8, type int 0x10 / string 0x03), data
        b.putInt(3).putInt(0).putInt(-1).putInt(0x10000008).putInt((int) versionCode);
        b.putInt(3).putInt(1).putInt(8).putInt(0x03000008).putInt(8);
        b.putInt(-1).putInt(4).putInt(7).putInt(0x03000008).putInt(7);
        b.putInt(0x00100102).putInt(36).putInt(2).putInt(-1).putInt(-1).putInt(6).putInt(0x00140014).putInt(0).putInt(0);
        b.putInt(0x00100103).putInt(24).putInt(2).putInt(-1).putInt(-1).putInt(6);
        b.putInt(0x00100103).putInt(24).putInt(3).putInt(-1).putInt(-1).putInt(5);
        b.putInt(0x00100101).putInt(24).putInt(3).putInt(-1).putInt(2).putInt(3);
        b.putInt(4, b.position());
        return Arrays.copyOf(b.array(), b.position());
    }

    /** A one-colour 64x64 PNG for any image path (colour from the path). */
    private static byte[] png(String path) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.5f, 0.85f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", b);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return b.toByteArray();
    }
}
