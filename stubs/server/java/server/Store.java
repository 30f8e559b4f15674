// Stand-in for the app's API server (com.lc.model): in-memory state for one run, seed data from the data directory.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;

import static server.Json.m;

final class Store {
    static final class User {
        int id; String no, mobile, username = "", avatar = "", sex = "", intro = "", msn = "", telephone = "";
        String country = "", city = "", addressId = "", peopleType = "-1", peopleCheck = "0", checkType = "";
        String company = "", modelState = "", basic = "", awardIntro = "", workIntro = "", picurl = "", cover = "", card = "";
        Map<String, String> basicInfo = new LinkedHashMap<>();
        List<String> types = new ArrayList<>(), styles = new ArrayList<>();
        long created, certified;
    }
    static final class Image { int id, uid; String url, width, height, isShow = "0"; long time; }
    static final class Video { int id, uid; String url, pic, isShow = "0"; long time; }
    static final class Head { int id, uid; String url; }
    static final class Notice {
        int id, uid; boolean sup; String content; List<String> pics = new ArrayList<>();
        Set<String> cities = new LinkedHashSet<>(); String orderNo = ""; double price; boolean paid; long time;
        List<Integer> likes = new ArrayList<>();
    }
    static final class Review { int id, nid, uid; String content; long time; }
    static final class Message { int id, uid; String title, content; boolean read; long time; }
    static final class Order { String no, kind, ref; int uid; double price; boolean paid; }

    final Path dir;
    final Map<String, String> config = new LinkedHashMap<>();
    final List<String[]> areas = new ArrayList<>(), attrs = new ArrayList<>(), articles = new ArrayList<>();
    final Map<String, String[]> texts = new HashMap<>();
    final Map<String, byte[]> media = new HashMap<>();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<Image> images = new ArrayList<>();
    final List<Video> videos = new ArrayList<>();
    final List<Head> heads = new ArrayList<>();
    final List<Notice> notices = new ArrayList<>();
    final List<Review> reviews = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** Pairs "a>b": a follows b, a blocked b, a liked user b, a may see b's contact. */
    final Set<String> follows = new LinkedHashSet<>(), blocks = new LinkedHashSet<>(), userLikes = new LinkedHashSet<>(), contacts = new HashSet<>();
    /** "voter>owner>attrId". */
    final Set<String> tagVotes = new LinkedHashSet<>();
    final List<Map<String, Object>> reports = new ArrayList<>(), activities = new ArrayList<>();
    private int nextId = 1;
    private final Random random = new Random();

    Store(Path dir) throws IOException {
        this.dir = dir;
        for (String l : lines("config.txt")) { int i = l.indexOf('='); if (i > 0) config.put(l.substring(0, i).trim(), l.substring(i + 1).trim()); }
        for (String l : lines("areas.txt")) areas.add(l.split("\\|", 3));
        for (String l : lines("attrs.txt")) attrs.add(l.split("\\|", 4));
        for (String l : lines("articles.txt")) articles.add(l.split("\\|", 4));
        for (String l : lines("messages.txt")) { String[] p = l.split("\\|", 3); texts.put(p[0], p); }
        for (String l : lines("media.txt")) { String[] p = l.split(" ", 2); media.put(p[0], Base64.getMimeDecoder().decode(p[1])); }
    }

    private List<String> lines(String name) throws IOException {
        List<String> r = new ArrayList<>();
        for (String l : Files.readAllLines(dir.resolve(name), StandardCharsets.UTF_8))
            if (!l.isBlank() && !l.startsWith("#")) r.add(l.strip());
        return r;
    }

    int id() { return nextId++; }
    String cfg(String k) { return config.getOrDefault(k, ""); }
    int cfgInt(String k) { try { return Integer.parseInt(cfg(k)); } catch (NumberFormatException e) { return 0; } }
    double cfgPrice(String k) { try { return Double.parseDouble(cfg(k)); } catch (NumberFormatException e) { return 0; } }

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t)); }
    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    User user(String id) {
        try { return id == null ? null : users.get(Integer.parseInt(id.trim())); } catch (NumberFormatException e) { return null; }
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) if (u.mobile.equals(mobile)) return u;
        User u = new User();
        u.id = id(); u.no = String.valueOf(100000 + u.id); u.mobile = mobile; u.created = System.currentTimeMillis();
        users.put(u.id, u);
        message(u.id, "welcome");
        return u;
    }

    String smsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return code;
    }

    void message(int uid, String key, String... vars) {
        String[] t = texts.get(key);
        if (t == null) return;
        Message msg = new Message();
        msg.id = id(); msg.uid = uid; msg.title = t[1]; msg.content = t[2]; msg.time = System.currentTimeMillis();
        for (int i = 0; i + 1 < vars.length; i += 2) msg.content = msg.content.replace("{" + vars[i] + "}", vars[i + 1]);
        messages.add(msg);
    }

    String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id());
    }

    // ---- media ----

    /** Decodes one Base64 image (whitespace, data: prefix tolerated) and stores it; null if not decodable. */
    String saveImage(String kind, String b64) {
        if (b64 == null) return null;
        String s = b64.trim();
        if (s.startsWith("data:")) s = s.substring(s.indexOf(',') + 1);
        byte[] bytes;
        try { bytes = Base64.getMimeDecoder().decode(s.replace(' ', '+')); } catch (IllegalArgumentException e) { return null; }
        if (bytes.length == 0) return null;
        boolean png = bytes.length > 4 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
        return save(kind, bytes, png ? ".png" : ".jpg");
    }

    /** Comma-joined Base64 list → stored paths (pieces like "data:image/jpeg;base64" are skipped). */
    List<String> saveImages(String kind, String joined) {
        List<String> r = new ArrayList<>();
        if (joined == null) return r;
        for (String piece : joined.split(",")) {
            if (piece.isBlank() || piece.trim().startsWith("data:")) continue;
            String p = saveImage(kind, piece);
            if (p != null) r.add(p);
        }
        return r;
    }

    String save(String kind, byte[] bytes, String ext) {
        String path = "upload/" + kind + "/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id() + ext;
        media.put(path, bytes);
        return path;
    }

    /** {width, height} of a stored image, or {"", ""}. */
    String[] size(String path) {
        try {
            java.awt.image.BufferedImage img = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(media.get(path)));
            if (img != null) return new String[]{String.valueOf(img.getWidth()), String.valueOf(img.getHeight())};
        } catch (Exception ignored) { }
        return new String[]{"", ""};
    }

    // ---- derived user data ----

    boolean blocked(String viewer, int uid) { return viewer != null && blocks.contains(viewer.trim() + ">" + uid); }
    int count(Set<String> pairs, String suffix) { int n = 0; for (String p : pairs) if (p.endsWith(suffix)) n++; return n; }
    int following(int uid) { int n = 0; for (String p : follows) if (p.startsWith(uid + ">")) n++; return n; }
    int fans(int uid) { return count(follows, ">" + uid); }
    int likes(int uid) { return count(userLikes, ">" + uid); }
    int unread(int uid) { int n = 0; for (Message x : messages) if (x.uid == uid && !x.read) n++; return n; }

    List<Image> imagesOf(int uid) { List<Image> r = new ArrayList<>(); for (Image i : images) if (i.uid == uid) r.add(0, i); return r; }
    List<Video> videosOf(int uid) { List<Video> r = new ArrayList<>(); for (Video v : videos) if (v.uid == uid) r.add(0, v); return r; }

    /** The user's shown video: the one marked is_show, else the newest, else null. */
    Video video(int uid) {
        List<Video> vs = videosOf(uid);
        for (Video v : vs) if (v.isShow.equals("1")) return v;
        return vs.isEmpty() ? null : vs.get(0);
    }

    /** The picture shown for the user in lists: list cover, cover photo, newest photo, avatar, placeholder. */
    String coverImage(User u) {
        if (!u.cover.isEmpty()) return u.cover;
        List<Image> is = imagesOf(u.id);
        for (Image i : is) if (i.isShow.equals("1")) return i.url;
        if (!is.isEmpty()) return is.get(0).url;
        return u.avatar.isEmpty() ? cfg("placeholder") : u.avatar;
    }

    String peopleTypeForAttrs(User u) { return u.peopleType.equals("2") ? "2" : "1"; }

    List<Map<String, Object>> attrList(String peopleType, String attrType) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String[] a : attrs) if (a[1].equals(peopleType) && a[2].equals(attrType)) r.add(m("id", a[0], "classname", a[3]));
        return r;
    }

    List<Map<String, Object>> attrNames(List<String> ids) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (String id : ids) for (String[] a : attrs) if (a[0].equals(id)) r.add(m("id", a[0], "classname", a[3]));
        return r;
    }

    static List<String> ids(String csv) {
        List<String> r = new ArrayList<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank() && !s.trim().equals("0")) r.add(s.trim());
        return r;
    }

    /** The user's name as shown to others: username, else the user number. */
    static String name(User u) { return u.username.isEmpty() ? u.no : u.username; }

    Map<String, Object> followBean(User u) {
        return m("id", String.valueOf(u.id), "username", u.username, "intro", u.intro, "no", u.no, "avatar", u.avatar);
    }

    Notice notice(String id) {
        for (Notice n : notices) if (String.valueOf(n.id).equals(id == null ? "" : id.trim())) return n;
        return null;
    }

    List<Map<String, Object>> reviewsOf(Notice n) {
        List<Map<String, Object>> r = new ArrayList<>();
        for (Review review : reviews) if (review.nid == n.id) {
            User author = users.get(review.uid);
            r.add(m("id", String.valueOf(review.id), "nid", String.valueOf(n.id), "nuid", String.valueOf(n.uid),
                    "uid", String.valueOf(review.uid), "username", author == null ? "" : author.username, "content", review.content));
        }
        return r;
    }
}
