// Stand-in for the app's API server (com.lc.model): photos, videos, notices, model lists, search, config, pay, web pages.
package server;

import java.util.*;
import java.util.function.Function;
import java.util.function.Predicate;

import static server.Json.*;
import static server.MemberApi.given;
import static server.MemberApi.s;
import static server.Store.*;

final class ContentApi {
    private final Store st;

    ContentApi(Store st) { this.st = st; }

    // ---- paging ----

    static int pageNo(Map<String, String> p) {
        try { return Math.max(1, Integer.parseInt(s(p, "page"))); } catch (NumberFormatException e) { return 1; }
    }

    static <T> List<T> page(Store st, List<T> all, Map<String, String> p) {
        int size = Math.max(1, st.cfgInt("page_size")), from = (pageNo(p) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String isNext(Store st, List<?> all, Map<String, String> p) {
        return pageNo(p) * Math.max(1, st.cfgInt("page_size")) < all.size() ? "1" : "0";
    }

    /** The requested page of all, each row made by row: message, "is_next", "data" [rows]. */
    static <T> Map<String, Object> pageReply(Store st, String message, List<T> all, Map<String, String> p, Function<T, ?> row) {
        List<Object> data = new ArrayList<>();
        for (T t : page(st, all, p)) data.add(row.apply(t));
        return ok(message, "is_next", isNext(st, all, p), "data", data);
    }

    /** null = act not handled here (only acts that are unique across scripts). */
    Map<String, Object> handle(String act, Map<String, String> p) {
        switch (act) {
            case "check_video":
                return ok("获取成功", "data", m("cfg_price", st.cfg("cfg_price"), "cfg_price_sell", st.cfg("cfg_price_sell"),
                        "image_version", st.cfg("image_version"), "video_version", st.cfg("video_version"),
                        "image_login", st.cfg("image_login"), "video_login", st.cfg("video_login")));
            case "alipay": case "wxpay": {
                Order o = st.orders.get(s(p, "order_no"));
                if (o == null) return fail("订单不存在");
                return ok(o.paid ? "订单已支付" : "订单待支付", "data", m("order_no", o.no, "price", money(o.price), "pay_type", act, "status", o.paid ? "1" : "0",
                        "partnerid", "1900000000", "prepayid", "wx" + o.no, "noncestr", o.no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                        "package", "Sign=WXPay", "sign", o.no, "orderstr", "out_trade_no=" + o.no + "&total_amount=" + money(o.price)));
            }
            case "search": return search(p);
            case "search_number": return searchNumber(p);
            case "model_hot": case "model_new": case "model_super": case "vmodel_hot": case "vmodel_new": case "vmodel_photo":
                return userList(act, p);
            case "model_notice": return noticeFeed(true, p);
            case "user_list": return noticeFeed(false, p);
            case "like_list": {
                Notice n = st.notice(p.get("nid"));
                if (n == null) return fail("通告不存在");
                List<User> list = new ArrayList<>();
                for (int uid : n.likes) if (st.users.containsKey(uid)) list.add(0, st.users.get(uid));
                return pageReply(st, "获取成功", list, p, st::followBean);
            }
        }
        User u = st.user(p.get("userId"));
        switch (act) {
            case "review_add": case "review_del": case "upload_cover": case "set_image_cover": case "upload_card_pic_up": case "set_video_cover":
                if (u == null) return fail("用户不存在");
                break;
            default: return null;
        }
        switch (act) {
            case "review_add": {
                Notice n = st.notice(p.get("noticeId"));
                if (n == null) return fail("通告不存在");
                if (!given(p, "content")) return fail("评论内容不能为空");
                Review r = new Review();
                r.id = st.id(); r.nid = n.id; r.uid = u.id; r.content = s(p, "content"); r.time = System.currentTimeMillis();
                st.reviews.add(r);
                if (n.uid != u.id) st.message(n.uid, "review", "name", name(u));
                return ok("评论成功", "id", String.valueOf(r.id));
            }
            case "review_del":
                for (Review r : st.reviews) if (String.valueOf(r.id).equals(s(p, "reviewId"))) {
                    Notice n = st.notice(String.valueOf(r.nid));
                    if (r.uid != u.id && (n == null || n.uid != u.id)) return fail("无权删除该评论");
                    st.reviews.remove(r);
                    return ok("删除成功");
                }
                return fail("评论不存在");
            case "upload_cover": {
                String path = st.saveImage("cover", p.get("img"));
                if (path == null) return fail("图片上传失败");
                u.cover = path;
                return ok("上传成功");
            }
            case "set_image_cover": {
                List<Image> mine = st.imagesOf(u.id);
                Image img = null;
                for (Image i : mine) if (String.valueOf(i.id).equals(s(p, "image_id"))) img = i;
                if (img == null) return fail("图片不存在");
                for (Image i : mine) i.isShow = i == img ? "1" : "0";
                return ok("设置封面成功");
            }
            case "upload_card_pic_up": {
                String path = st.saveImage("card", p.get("img"));
                if (path == null) return fail("图片上传失败");
                u.card = path;
                u.peopleCheck = st.cfg("auto_review").equals("1") ? "1" : "2";
                st.message(u.id, "card");
                return ok(u.peopleCheck.equals("1") ? "证件已通过审核" : "证件已提交，请等待审核");
            }
            default: { // set_video_cover
                List<Video> mine = st.videosOf(u.id);
                Video vid = null;
                for (Video v : mine) if (String.valueOf(v.id).equals(s(p, "video_id"))) vid = v;
                if (vid == null) return fail("视频不存在");
                for (Video v : mine) v.isShow = v == vid ? "1" : "0";
                return ok("设置封面成功");
            }
        }
    }

    // ---- member_image.php ----

    Map<String, Object> imageList(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        return pageReply(st, "获取成功", st.imagesOf(u.id), p,
                i -> m("id", String.valueOf(i.id), "url", i.url, "is_show", i.isShow, "width", i.width, "height", i.height));
    }

    Map<String, Object> imageUpload(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        int left = st.cfgInt("image_limit") - st.imagesOf(u.id).size();
        List<String> paths = st.saveImages("photo", p.get("photostr"));
        if (paths.isEmpty()) return fail("图片上传失败");
        if (paths.size() > left) return fail("最多还能上传" + Math.max(0, left) + "张图片");
        for (String path : paths) {
            Image i = new Image();
            String[] wh = st.size(path);
            i.id = st.id(); i.uid = u.id; i.url = path; i.width = wh[0]; i.height = wh[1]; i.time = System.currentTimeMillis();
            st.images.add(i);
        }
        return ok("上传成功");
    }

    Map<String, Object> imageDel(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        return st.images.removeIf(i -> i.uid == u.id && String.valueOf(i.id).equals(s(p, "image_id"))) ? ok("删除成功") : fail("图片不存在");
    }

    // ---- member_video.php ----

    Map<String, Object> videoRaw(Map<String, String> p, byte[] raw) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        if (raw == null || raw.length == 0) return fail("视频上传失败");
        if (st.videosOf(u.id).size() >= st.cfgInt("video_limit")) return fail("视频数量已达上限");
        return ok("上传成功", "data", addVideo(u, st.save("video", raw, ".mp4")).url);
    }

    private Video addVideo(User u, String path) {
        Video v = new Video();
        v.id = st.id(); v.uid = u.id; v.url = path; v.pic = st.cfg("placeholder"); v.time = System.currentTimeMillis();
        v.isShow = st.videosOf(u.id).isEmpty() ? "1" : "0";
        st.videos.add(v);
        return v;
    }

    Map<String, Object> videoUpdate(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        if (!st.media.containsKey(s(p, "video_url"))) return fail("视频不存在");
        if (st.videosOf(u.id).size() >= st.cfgInt("video_limit")) return fail("视频数量已达上限");
        addVideo(u, s(p, "video_url"));
        return ok("上传成功");
    }

    Map<String, Object> videoList(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        return pageReply(st, "获取成功", st.videosOf(u.id), p, v -> m("id", String.valueOf(v.id), "pic", v.pic, "url", v.url, "is_show", v.isShow));
    }

    Map<String, Object> videoDel(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        return st.videos.removeIf(v -> v.uid == u.id && String.valueOf(v.id).equals(s(p, "video_id"))) ? ok("删除成功") : fail("视频不存在");
    }

    // ---- notice.php ----

    Map<String, Object> noticeSend(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        if (!given(p, "content")) return fail("发布内容不能为空");
        List<String> cities = ids(p.get("city_id"));
        if (cities.isEmpty()) return fail("至少选择一个城市发布");
        Notice n = new Notice();
        n.sup = s(p, "type").equals("super");
        n.pics = n.sup ? st.saveImages("notice", p.get("imgstr")) : new ArrayList<>();
        if (!n.sup && given(p, "img")) { String path = st.saveImage("notice", p.get("img")); if (path != null) n.pics.add(path); }
        if (n.sup && n.pics.isEmpty()) return fail("至少上传一张照片");
        n.id = st.id(); n.uid = u.id; n.content = s(p, "content"); n.cities.addAll(cities); n.time = System.currentTimeMillis();
        n.price = n.sup ? st.cfgPrice("cfg_price") * cities.size()
                : st.cfgPrice("cfg_price_sell") * (cities.size() - (cities.contains(u.addressId) ? 1 : 0));
        n.paid = n.price <= 0;
        if (!n.paid) {
            Order o = new Order();
            o.no = st.orderNo(); o.kind = "publish"; o.ref = String.valueOf(n.id); o.uid = u.id; o.price = n.price;
            st.orders.put(o.no, o);
            n.orderNo = o.no;
            st.message(u.id, "order", "price", money(n.price), "order", o.no);
        }
        st.notices.add(n);
        return ok(n.paid ? "发布成功" : "请支付后发布", "data", m("order_no", n.orderNo, "price", n.price));
    }

    /** Paid notices, newest first, of one kind (null = both), optionally of one author / in one city, without blocked authors. */
    private List<Notice> notices(Boolean sup, Integer author, String city, String viewer) {
        List<Notice> r = new ArrayList<>();
        for (Notice n : st.notices)
            if (n.paid && (sup == null || n.sup == sup) && (author == null || n.uid == author)
                    && (city.isEmpty() || n.cities.contains(city)) && !st.blocked(viewer, n.uid) && st.users.containsKey(n.uid))
                r.add(0, n);
        return r;
    }

    Map<String, Object> noticeList(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        return pageReply(st, "获取成功", notices(null, u.id, "", null), p, n -> m("id", String.valueOf(n.id), "avatar", u.avatar, "username", u.username,
                "content", n.content, "time", time(n.time), "type", n.sup ? "2" : "1", "pic", n.pics));
    }

    Map<String, Object> noticeDel(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        Notice n = st.notice(p.get("noticeId"));
        if (u == null || n == null || n.uid != u.id) return fail("通告不存在");
        st.notices.remove(n);
        st.reviews.removeIf(r -> r.nid == n.id);
        return ok("删除成功");
    }

    Map<String, Object> zan(Map<String, String> p) {
        User u = st.user(p.get("userId"));
        Notice n = st.notice(p.get("nid"));
        if (u == null) return fail("用户不存在");
        if (n == null) return fail("通告不存在");
        if (n.likes.remove((Integer) u.id)) return ok("已取消点赞", "type", "2");
        n.likes.add(u.id);
        return ok("点赞成功", "type", "1");
    }

    /** notice_index.php model_notice (super notices) and user_list (business notices). */
    private Map<String, Object> noticeFeed(boolean sup, Map<String, String> p) {
        String viewer = s(p, "userId");
        List<Notice> all = notices(sup, null, s(p, "city_id"), viewer);
        User me = st.user(viewer);
        List<Object> list = new ArrayList<>();
        for (Notice n : page(st, all, p)) {
            User author = st.users.get(n.uid);
            Map<String, Object> item = m("id", String.valueOf(n.id), "nuid", String.valueOf(n.uid), "avatar", author.avatar, "username", author.username,
                    "content", n.content, "time", time(n.time), "pic", n.pics, "review", st.reviewsOf(n));
            if (sup) {
                List<Object> likes = new ArrayList<>();
                for (int uid : n.likes) { User liker = st.users.get(uid); if (liker != null) likes.add(m("uid", String.valueOf(uid), "username", liker.username)); }
                item.put("like", likes);
                item.put("is_like", n.likes.contains(me == null ? -1 : me.id) ? "1" : "0");
            } else item.put("people_check", author.peopleCheck.equals("1") ? "1" : "0");
            list.add(item);
        }
        List<Object> banners = new ArrayList<>();
        if (sup) banners.addAll(banners(users(p, u -> true), 3));
        else for (int i = st.activities.size() - 1; i >= 0 && banners.size() < 3; i--) {
            Map<String, Object> activity = st.activities.get(i);
            if (!st.blocked(viewer, (Integer) activity.get("uid")))
                banners.add(m("picurl", activity.get("banner_img"), "type", "1", "title", "", "linkurl", "", "uid", String.valueOf(activity.get("uid"))));
        }
        return ok("获取成功", "is_next", isNext(st, all, p), "data", m("banner_list", banners, "notice_list", list));
    }

    // ---- model_index.php / vmodel_index.php / index.php ----

    /** Completed users in the request's city, not blocked by the asking user, matching the filter. */
    private List<User> users(Map<String, String> p, Predicate<User> filter) {
        String city = s(p, "city_id"), viewer = s(p, "userId");
        List<User> r = new ArrayList<>();
        for (User u : st.users.values())
            if (!u.peopleType.equals("-1") && (city.isEmpty() || city.equals(u.addressId)) && !st.blocked(viewer, u.id) && filter.test(u))
                r.add(0, u);
        return r;
    }

    private int heat(User u) { return st.likes(u.id) + st.fans(u.id); }

    private List<Object> banners(List<User> list, int max) {
        List<User> top = new ArrayList<>(list);
        top.sort(Comparator.comparingInt(this::heat).reversed());
        List<Object> r = new ArrayList<>();
        for (User u : top.subList(0, Math.min(max, top.size())))
            r.add(m("picurl", u.picurl.isEmpty() ? st.coverImage(u) : u.picurl, "uid", String.valueOf(u.id)));
        return r;
    }

    private Map<String, Object> videoCard(User u) {
        Video v = st.video(u.id);
        return m("uid", String.valueOf(u.id), "username", u.username, "intro", u.intro, "pic", v.pic, "url", v.url);
    }

    Map<String, Object> coverFeed(Map<String, String> p) {
        List<User> all = users(p, u -> st.video(u.id) != null);
        all.sort(Comparator.comparingLong((User u) -> st.video(u.id).time).reversed());
        return pageReply(st, "获取成功", all, p, this::videoCard);
    }

    Map<String, Object> userList(String act, Map<String, String> p) {
        boolean vmodel = act.startsWith("v");
        Predicate<User> model = u -> u.peopleType.equals("1"), hasVideo = u -> st.video(u.id) != null;
        if (act.equals("vmodel_photo")) {
            List<User> photographers = users(p, u -> u.peopleType.equals("2"));
            List<Image> all = new ArrayList<>();
            for (Image i : st.images) for (User u : photographers) if (u.id == i.uid) all.add(0, i);
            List<Object> list = new ArrayList<>();
            for (Image i : page(st, all, p)) list.add(m("uid", String.valueOf(i.uid), "url", i.url));
            return ok("获取成功", "is_next", isNext(st, all, p), "data",
                    m("banner_top_list", banners(photographers, 3), "banner_bot_list", banners(photographers, 1), "user_list", list));
        }
        List<User> all = users(p, vmodel ? hasVideo : act.equals("model_super") ? model.and(hasVideo) : model);
        List<Object> list = new ArrayList<>();
        if (act.endsWith("_new")) {
            all.sort(Comparator.comparingLong((User u) -> vmodel ? st.video(u.id).time : Math.max(u.certified, u.created)).reversed());
            for (User u : page(st, all, p)) list.add(m("uid", String.valueOf(u.id), "url", st.coverImage(u)));
            return ok("获取成功", "is_next", isNext(st, all, p), "data",
                    m("banner_top_list", banners(all, 3), "banner_bot_list", banners(all, 1), "user_list", list));
        }
        all.sort(Comparator.comparingInt(this::heat).reversed());
        for (User u : page(st, all, p))
            list.add(act.endsWith("_super") ? videoCard(u)
                    : m("uid", String.valueOf(u.id), "username", u.username, "intro", u.intro, "url", st.coverImage(u)));
        return ok("获取成功", "is_next", isNext(st, all, p), "data", m("banner_list", banners(all, 3), "user_list", list));
    }

    // ---- search.php / search_number.php ----

    private Map<String, Object> search(Map<String, String> p) {
        String type = s(p, "people_type"), sex = s(p, "sex");
        List<String> types = ids(p.get("type_str")), styles = ids(p.get("style_str"));
        List<User> all = users(p, u -> (type.equals("3") ? st.video(u.id) != null : type.isEmpty() || type.equals("0") || u.peopleType.equals(type))
                && (sex.isEmpty() || sex.equals("0") || sex.equals(u.sex))
                && (types.isEmpty() || !Collections.disjoint(types, u.types)) && (styles.isEmpty() || !Collections.disjoint(styles, u.styles)));
        return pageReply(st, "获取成功", all, p, st::followBean);
    }

    private Map<String, Object> searchNumber(Map<String, String> p) {
        String word = s(p, "word");
        List<User> all = new ArrayList<>();
        if (!word.isEmpty()) for (User u : st.users.values())
            if (!u.peopleType.equals("-1") && (u.no.equals(word) || (!u.username.isEmpty() && u.username.contains(word)))) all.add(u);
        return pageReply(st, all.isEmpty() ? "没有找到该用户" : "获取成功", all, p, st::followBean);
    }

    // ---- web pages ----

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;padding:12px\"><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    String article(String id) {
        for (String[] a : st.articles) if (a[0].equals(id == null ? "" : id.trim())) return html(a[2], "<p>" + esc(a[3]) + "</p>");
        return html("文章不存在", "");
    }

    String share(String userId) {
        User u = st.user(userId);
        if (u == null) return html("用户不存在", "");
        String img = u.avatar.isEmpty() ? "" : "<img src=\"../Api/" + esc(u.avatar) + "\" style=\"width:96px;height:96px;border-radius:48px\">";
        return html(u.username.isEmpty() ? "ID:" + u.no : u.username, img + "<p>ID: " + esc(u.no) + "</p><p>" + esc(u.intro) + "</p>");
    }
}
