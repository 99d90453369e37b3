// Stand-in for the app's servers (which can't be had), for tests and the start command.
// Port 18088 answers the http://api.*.example:18088/v2/... hosts, port 80 the cloud.* upload and
// file hosts; both answer by path, whatever the Host. Requests and replies of /v2/ are encrypted
// with the app's own CryptoUtil; the data lives in Store, loaded from stubs/server/seed.json.
package standin;

import app.util.CryptoUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String FILE_URL = "http://cloud.service.example/pu/upload/";

    static Store db;
    static File dir;
    private static boolean started;
    /** The reset of the copy that listens, when a second Robolectric sandbox loads this class. */
    private static Runnable listening;

    /** Starts both ports once per JVM (daemon threads) and loads the seed if not loaded yet. */
    public static synchronized void start() {
        if (started) return;
        Object shared = System.getProperties().get("standin.reset");
        if (shared instanceof Runnable) {
            listening = (Runnable) shared;
            started = true;
            return;
        }
        try {
            if (db == null) reset();
            listen(18088);
            try {
                listen(80);
            } catch (IOException e) {
                System.err.println("stand-in server: port 80 unavailable: " + e);
            }
            started = true;
            System.getProperties().put("standin.reset", (Runnable) StandInServer::reset);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reloads the seed data, so each test starts from the same state. */
    public static synchronized void reset() {
        if (listening != null) {
            listening.run();
            return;
        }
        try {
            db = Store.load();
            if (dir == null) dir = Files.createTempDirectory("standin").toFile();
            for (Map.Entry<String, String> f : db.files.entrySet()) {
                File out = new File(dir, f.getKey());
                String v = f.getValue();
                if (v.startsWith("#")) {
                    BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 64; x++)
                        for (int y = 0; y < 64; y++) img.setRGB(x, y, Color.decode(v).getRGB());
                    ImageIO.write(img, "png", out);
                } else {
                    Files.write(out.toPath(), v.getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stand-in server on 127.0.0.1:18088 and :80");
        Thread.sleep(Long.MAX_VALUE);
    }

    private static void listen(int port) throws Exception {
        // Listens where the hosts file (-Djdk.net.hosts.file) points the app's host names.
        InetAddress address = InetAddress.getByName("api.service.example");
        final HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(address, port), 0);
        } catch (BindException e) {
            throw new BindException(address + ":" + port + " is taken (another test JVM?): give this run a"
                    + " copy of stubs/hosts with another 127.0.0.x address, -Dhosts.file=/path/to/copy");
        }
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-" + port);
            t.setDaemon(true);
            return t;
        }));
        // the dispatcher thread inherits the daemon flag of the thread that starts the server
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
    }

    static class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** An error the user sees: errcode and errmsg. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = read(ex.getRequestBody());
            Map<String, List<Part>> form = form(ex, body);
            if (path.startsWith("/v2/")) {
                Map<String, Object> reply;
                synchronized (StandInServer.class) {
                    reply = api(path, params(form));
                }
                send(ex, 200, "text/plain; charset=utf-8", CryptoUtil.encrypt(GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/upload.php")) {
                Map<String, Object> reply;
                synchronized (StandInServer.class) {
                    reply = upload(form);
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                List<Part> name = form.get("name");
                String file = path.endsWith("/thumb.php") && name != null ? name.get(0).text() : path.substring(path.lastIndexOf('/') + 1);
                File f = new File(dir, new File(file).getName());
                if (f.isFile()) {
                    String type = file.endsWith(".png") ? "image/png" : file.endsWith(".jpg") ? "image/jpeg"
                            : file.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
                    send(ex, 200, type, Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The routes that check no token: a stale token must not stop a login or a news page. */
    private static final List<String> PUBLIC = Arrays.asList("/v2/token/refresh.jsp", "/v2/token/revoke", "/v2/user/login",
            "/v2/news/list", "/v2/news/article", "/v2/carousel/carousel.jsp", "/v2/app/update");

    static Map<String, Object> api(String path, Map<String, Object> params) {
        Req r = new Req(params);
        try {
            if (r.token != null && !PUBLIC.contains(path) && !db.tokens.containsKey(r.token)) {
                // only a request that sent a token gets 20004, which makes the app refresh that token
                throw new Fail(20004, "登录已失效，请重新登录");
            }
            Map<String, Object> out = CoreApi.handle(path, r);
            if (out == null) out = PartyApi.handle(path, r);
            if (out == null) out = MessageApi.handle(path, r);
            if (out == null) out = FeeApi.handle(path, r);
            if (out == null) throw new Fail(404, "接口不存在");
            return out;
        } catch (Fail f) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("errcode", f.code);
            out.put("errmsg", f.getMessage());
            return out;
        }
    }

    static Map<String, Object> ok(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errcode", 0);
        out.put("errmsg", "成功");
        for (int i = 0; i < keyValues.length; i += 2) out.put((String) keyValues[i], keyValues[i + 1]);
        return out;
    }

    /** Decoded request parameters and the caller behind its token. */
    static class Req {
        final Map<String, Object> p;
        final String token;

        Req(Map<String, Object> p) {
            this.p = p;
            this.token = s("token");
        }

        /** A parameter as text (whole numbers without ".0", objects as JSON), or null. */
        String s(String key) {
            Object v = p.get(key);
            if (v == null) return null;
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return v instanceof String ? (String) v : v instanceof Number || v instanceof Boolean ? v.toString() : GSON.toJson(v);
        }

        String s(String key, String dflt) {
            String v = s(key);
            return v == null || v.isEmpty() ? dflt : v;
        }

        int i(String key, int dflt) {
            try {
                return (int) Double.parseDouble(s(key));
            } catch (Exception e) {
                return dflt;
            }
        }

        /** The logged-in caller; fails (never with 20002/20004) when the token belongs to nobody. */
        Store.User user() {
            Integer uid = token == null ? null : db.tokens.get(token);
            Store.User u = uid == null ? null : db.user(String.valueOf(uid));
            if (u == null) throw new Fail(20001, "请先登录");
            return u;
        }
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- HTTP body parsing ----

    private static Map<String, Object> params(Map<String, List<Part>> form) {
        List<Part> json = form.get("json");
        if (json == null) return new LinkedHashMap<>();
        try {
            @SuppressWarnings("unchecked")
            Map<String, Object> p = GSON.fromJson(CryptoUtil.decrypt(json.get(0).text()), Map.class);
            if (p != null) return p;
        } catch (RuntimeException e) {
            System.err.println("stand-in server: unreadable json field: " + e);
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, List<Part>> form(HttpExchange ex, byte[] body) throws IOException {
        Map<String, List<Part>> form = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) urlEncoded(form, query);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (type != null && type.startsWith("multipart/") && m.find()) {
            multipart(form, body, m.group(1));
        } else if (body.length > 0) {
            urlEncoded(form, new String(body, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void urlEncoded(Map<String, List<Part>> form, String text) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            add(form, URLDecoder.decode(pair.substring(0, eq), "UTF-8"), new Part(null, value.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static void multipart(Map<String, List<Part>> form, byte[] b, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(b, delim, start);
            int headEnd = indexOf(b, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            if (name != null) add(form, name, new Part(attr(head, "filename"), Arrays.copyOfRange(b, headEnd + 4, next - 2)));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static void add(Map<String, List<Part>> form, String name, Part part) {
        if (!form.containsKey(name)) form.put(name, new ArrayList<Part>());
        form.get(name).add(part);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- uploads (port 80, multipart, plain JSON reply) ----

    private static Map<String, Object> upload(Map<String, List<Part>> form) throws IOException {
        List<Part> act = form.get("act");
        boolean multi = act != null && "multi".equals(act.get(0).text());
        List<Part> files = form.get(multi ? "file[]" : "file");
        if (files == null || files.isEmpty() || files.get(0).data.length == 0) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("errcode", 1);
            out.put("errmsg", "上传失败，请选择文件");
            return out;
        }
        List<String> urls = new ArrayList<>();
        for (Part f : files) {
            String fn = f.filename == null ? "" : f.filename;
            String ext = fn.lastIndexOf('.') >= 0 ? fn.substring(fn.lastIndexOf('.')).replaceAll("[^.A-Za-z0-9]", "") : "";
            String stored = "up" + db.next() + ext;
            Files.write(new File(dir, stored).toPath(), f.data);
            urls.add(FILE_URL + stored);
        }
        Map<String, Object> out = ok();
        if (multi) out.put("result", urls);
        else out.put("img", urls.get(0));
        return out;
    }
}
