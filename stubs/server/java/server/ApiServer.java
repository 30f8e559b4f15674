// Stand-in for the app's API server (com.lc.model): HTTP front (form parsing, routing by script + act, media and web pages).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ApiServer {
    private static final Pattern API = Pattern.compile("^(?:/(?:app|service|media|assets))?/(?:Api|api)/(.+)$");
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\""), RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private final HttpServer http;
    private final Store store;
    private final MemberApi member;
    private final ContentApi content;

    private ApiServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        this.member = new MemberApi(store);
        this.content = new ContentApi(store);
    }

    public static ApiServer start(int port) throws IOException {
        Store store = new Store(Paths.get(System.getProperty("server.data", "stubs/server/data")));
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer s = new ApiServer(http, store);
        http.createContext("/", s::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in running at http://127.0.0.1:" + s.port() + "/app/Api/");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseForm(ex.getRequestURI().getRawQuery());
            if (ex.getRequestMethod().equals("POST")) {
                Matcher mt = API.matcher(path);
                String script = mt.matches() ? mt.group(1) : path.substring(path.lastIndexOf('/') + 1);
                byte[] body = ex.getRequestBody().readAllBytes();
                String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("").toLowerCase(Locale.ROOT);
                Map<String, String> p = new HashMap<>(query);
                boolean form = ct.startsWith("application/x-www-form-urlencoded") || ct.startsWith("multipart/form-data");
                if (ct.startsWith("multipart/form-data")) p.putAll(parseMultipart(body, ct));
                else if (form || (!script.equals("member_video.php") && body.length > 0)) p.putAll(parseForm(new String(body, StandardCharsets.UTF_8)));
                Map<String, Object> reply;
                synchronized (store) { reply = route(script, p, form ? null : body); }
                send(ex, 200, "application/json; charset=utf-8", Json.write(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/m/app_article_show.php") || path.endsWith("/m/share.php")) {
                String html;
                synchronized (store) { html = path.endsWith("/m/share.php") ? content.share(query.get("userId")) : content.article(query.get("id")); }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                Matcher mt = API.matcher(path);
                byte[] data;
                synchronized (store) { data = mt.matches() ? store.media.get(mt.group(1)) : null; }
                if (data == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else sendMedia(ex, path, data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", Json.write(Json.m("success", "500", "message", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Dispatch on (script, act). Generic acts are script-specific; every other act is answered on any script. */
    private Map<String, Object> route(String script, Map<String, String> p, byte[] raw) {
        String act = p.getOrDefault("act", "").trim();
        if (act.isEmpty()) {
            if (script.equals("member_video.php")) return content.videoRaw(p, raw);
            act = script.replace(".php", "");
        }
        if (script.equals("search.php")) act = "search";
        if (script.equals("search_number.php")) act = "search_number";
        Map<String, Object> r;
        switch (act) {
            case "list":
                r = script.equals("member_image.php") ? content.imageList(p) : script.equals("member_video.php") ? content.videoList(p)
                        : script.equals("notice.php") ? content.noticeList(p) : null;
                break;
            case "del":
                r = script.equals("member_image.php") ? content.imageDel(p) : script.equals("member_video.php") ? content.videoDel(p)
                        : script.equals("notice.php") ? content.noticeDel(p) : null;
                break;
            case "upload": r = script.equals("member_image.php") ? content.imageUpload(p) : null; break;
            case "update": r = script.equals("member_video.php") ? content.videoUpdate(p) : null; break;
            case "send": r = script.equals("notice.php") ? content.noticeSend(p) : null; break;
            case "like": r = script.equals("notice.php") ? content.zan(p) : null; break;
            case "vmodel_super":
                r = script.equals("index.php") ? content.coverFeed(p) : script.equals("vmodel_index.php") ? content.userList(act, p) : null;
                break;
            default:
                r = member.handle(act, p);
                if (r == null) r = content.handle(act, p);
        }
        return r != null ? r : Json.fail("未知的接口: " + script + " " + act);
    }

    // ---- request parsing ----

    static Map<String, String> parseForm(String s) {
        Map<String, String> r = new HashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    static Map<String, String> parseMultipart(byte[] body, String ct) {
        Map<String, String> r = new HashMap<>();
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return r;
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int he = part.indexOf("\r\n\r\n");
            if (he < 0) continue;
            Matcher nm = PART_NAME.matcher(part.substring(0, he));
            if (!nm.find()) continue;
            String v = part.substring(he + 4);
            if (v.endsWith("\r\n")) v = v.substring(0, v.length() - 2);
            r.put(nm.group(1), new String(v.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return r;
    }

    // ---- responses ----

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static void sendMedia(HttpExchange ex, String path, byte[] data) throws IOException {
        String p = path.toLowerCase(Locale.ROOT);
        String type = p.endsWith(".png") ? "image/png" : p.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher rm = range == null ? null : RANGE.matcher(range);
        if (rm != null && rm.matches() && !(rm.group(1).isEmpty() && rm.group(2).isEmpty())) {
            int from, to;
            if (rm.group(1).isEmpty()) { from = Math.max(0, data.length - Integer.parseInt(rm.group(2))); to = data.length - 1; }
            else { from = Integer.parseInt(rm.group(1)); to = rm.group(2).isEmpty() ? data.length - 1 : Math.min(data.length - 1, Integer.parseInt(rm.group(2))); }
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, type, Arrays.copyOfRange(data, from, to + 1));
        } else send(ex, 200, type, data);
    }
}
