// Stand-in for the app's API server (com.lc.model): member.php actions (login, profile, follows, likes, blocks, tags, messages).
package server;

import java.util.*;

import static server.Json.*;
import static server.Store.*;

final class MemberApi {
    private final Store st;

    private static final Set<String> USER_ACTS = new HashSet<>(Arrays.asList("member_index", "check_member", "check_people",
            "check_num", "perfect_info", "authenticate", "join_address", "edit_username", "edit_intro", "edit_type", "edit_style",
            "edit_contact", "edit_adress", "edit_company", "edit_model_state", "edit_award_intro", "edit_work_intro", "edit_basic",
            "edit_picurl", "edit_img", "head_upload", "head_del", "head_list", "follow_one", "follow_list", "fans_list", "like_one",
            "defriend_one", "defriend_list", "get_label", "get_contact", "message_list", "message_detail", "message_del", "send_activity"));

    /** Body measurements kept in User.basicInfo, in reply order. */
    private static final String[] BASIC_KEYS = {"height", "weight", "chestline", "waistline", "hipline", "shoe_size", "eye_color", "hair_color"};

    MemberApi(Store st) { this.st = st; }

    static String s(Map<String, String> p, String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    static boolean given(Map<String, String> p, String k) { return !s(p, k).isEmpty(); }

    /** null = act not handled here. */
    Map<String, Object> handle(String act, Map<String, String> p) {
        switch (act) {
            case "sendsms": return sendSms(p);
            case "login": return login(p);
            case "get_area": return area();
            case "attr_list": return ok("获取成功", "data", st.attrList(s(p, "people_type").isEmpty() ? "1" : s(p, "people_type"), s(p, "attr_type").isEmpty() ? "1" : s(p, "attr_type")));
            case "help_list": return helpList();
            case "user_agreements": return agreement();
            case "up_report": return report(p);
        }
        if (!USER_ACTS.contains(act)) return null;
        User u = st.user(p.get("userId"));
        if (u == null) return fail("用户不存在");
        switch (act) {
            case "member_index": return memberIndex(u, st.user(p.get("uid")));
            case "check_member": return ok("获取成功", "people_type", u.peopleType);
            case "check_people": return ok("获取成功", "people_check", u.peopleCheck);
            case "check_num": return checkNum(u);
            case "perfect_info": return perfectInfo(u, p);
            case "authenticate": return authenticate(u, p);
            case "join_address":
                if (!given(p, "address_id")) return fail("请选择城市");
                u.addressId = s(p, "address_id");
                return ok("保存成功");
            case "edit_username":
                if (!given(p, "username")) return fail("用户名不能为空");
                u.username = s(p, "username");
                return ok("修改成功");
            case "edit_intro": u.intro = s(p, "intro"); return ok("修改成功");
            case "edit_type": u.types = ids(p.get("type")); return ok("修改成功");
            case "edit_style": u.styles = ids(p.get("style")); return ok("修改成功");
            case "edit_contact":
                if (p.containsKey("MSN")) u.msn = s(p, "MSN");
                if (p.containsKey("telephone")) u.telephone = s(p, "telephone");
                return ok("修改成功");
            case "edit_adress":
                if (given(p, "country")) u.country = s(p, "country");
                if (given(p, "city")) u.city = s(p, "city");
                return ok("修改成功");
            case "edit_company": u.company = s(p, "company"); return m("success", true, "message", "修改成功");
            case "edit_model_state": u.modelState = s(p, "model_state"); return ok("修改成功");
            case "edit_award_intro": u.awardIntro = s(p, "award_intro"); return ok("修改成功");
            case "edit_work_intro": u.workIntro = s(p, "work_intro"); return ok("修改成功");
            case "edit_basic": basic(u, p); return ok("修改成功");
            case "edit_picurl": {
                String path = st.saveImage("picurl", p.get("img"));
                if (path == null) return fail("图片上传失败");
                u.picurl = path;
                return ok("修改成功", "picurl", path);
            }
            case "edit_img":
                if (!given(p, "img")) return fail("请选择头像");
                u.avatar = s(p, "img");
                return ok("修改成功", "data", m("avatar", u.avatar));
            case "head_upload": {
                String path = st.saveImage("avatar", p.get("img"));
                if (path == null) return fail("图片上传失败");
                Head h = new Head();
                h.id = st.id(); h.uid = u.id; h.url = path;
                st.heads.add(h);
                return ok("上传成功", "data", path);
            }
            case "head_del":
                return st.heads.removeIf(h -> h.uid == u.id && String.valueOf(h.id).equals(s(p, "img_id"))) ? ok("删除成功") : fail("头像不存在");
            case "head_list": {
                List<Object> list = new ArrayList<>();
                for (Head h : st.heads) if (h.uid == u.id) list.add(0, m("id", String.valueOf(h.id), "url", h.url));
                return ok("获取成功", "data", list);
            }
            case "follow_one": return followOne(u, st.user(p.get("fansId")));
            case "follow_list": case "fans_list": return followList(u, act.equals("fans_list"), p);
            case "like_one": return likeOne(u, st.user(p.get("fansId")));
            case "defriend_one": return defriend(u, st.user(p.get("uid")));
            case "defriend_list": return blockList(u, p);
            case "get_label": return label(u, st.user(p.get("uid")), s(p, "attr_id"));
            case "get_contact": return contact(st.user(p.get("uid")), u);
            case "message_list": {
                List<Object> list = new ArrayList<>();
                for (Message x : st.messages) if (x.uid == u.id) list.add(0, m("id", String.valueOf(x.id), "title", x.title,
                        "time", time(x.time), "content", x.content, "status", x.read ? "已读" : "未读"));
                return ok("获取成功", "data", list);
            }
            case "message_detail":
                for (Message x : st.messages) if (x.uid == u.id && String.valueOf(x.id).equals(s(p, "messageId"))) {
                    x.read = true;
                    return ok("获取成功", "data", m("id", String.valueOf(x.id), "title", x.title, "time", time(x.time), "content", x.content, "status", "已读"));
                }
                return fail("消息不存在");
            case "message_del":
                return st.messages.removeIf(x -> x.uid == u.id && String.valueOf(x.id).equals(s(p, "messageId"))) ? ok("删除成功") : fail("消息不存在");
            case "send_activity": {
                String license = st.saveImage("activity", p.get("license_img")), banner = st.saveImage("activity", p.get("banner_img"));
                if (license == null || banner == null) return fail("请上传营业执照和横幅图片");
                st.activities.add(m("uid", u.id, "license_img", license, "banner_img", banner, "time", System.currentTimeMillis()));
                return ok("提交成功");
            }
        }
        return null;
    }

    private Map<String, Object> sendSms(Map<String, String> p) {
        String mobile = s(p, "mobile");
        if (!mobile.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = st.smsCode(mobile);
        System.out.println("[sms] " + mobile + " code " + code);
        return ok("验证码已发送", "data", m("code", code, "mobile", p.get("mobile")));
    }

    private Map<String, Object> login(Map<String, String> p) {
        String mobile = s(p, "mobile"), code = st.smsCodes.get(mobile);
        if (mobile.isEmpty()) return fail("手机号码不能为空");
        if (code == null || !code.equals(s(p, "yzm"))) return fail("验证码不正确");
        st.smsCodes.remove(mobile);
        User u = st.userByMobile(mobile);
        // complete: "2" = choose an area first, "3" = complete the profile, "1" = go to the user centre
        String complete = u.addressId.isEmpty() ? "2" : u.peopleType.equals("-1") ? "3" : "1";
        return ok("登录成功", "complete", complete, "data", m("id", String.valueOf(u.id), "username", u.username, "address_id", u.addressId));
    }

    private Map<String, Object> area() {
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        for (String[] a : st.areas) groups.computeIfAbsent(a[0], k -> new ArrayList<>()).add(m("id", a[1], "classname", a[2]));
        List<Object> data = new ArrayList<>();
        groups.forEach((name, list) -> data.add(m("name", name, "list", list)));
        return ok("获取成功", "data", data);
    }

    private Map<String, Object> helpList() {
        List<Object> data = new ArrayList<>();
        for (String[] a : st.articles) if (a[1].equals("help"))
            data.add(articleBean(a));
        return ok("获取成功", "data", data);
    }

    private Map<String, Object> agreement() {
        for (String[] a : st.articles) if (a[1].equals("agreement"))
            return ok("获取成功", "data", articleBean(a));
        return fail("暂无协议");
    }

    /** An articles.txt row {id, kind, title, content} as sent to the app. */
    private static Map<String, Object> articleBean(String[] a) {
        return m("id", a[0], "title", a[2], "content", a[3], "url", "../m/app_article_show.php?id=" + a[0]);
    }

    private Map<String, Object> memberIndex(User u, User viewer) {
        String vid = viewer == null ? "" : String.valueOf(viewer.id);
        boolean self = viewer != null && viewer.id == u.id;
        Video v = st.video(u.id);
        List<Object> tags = new ArrayList<>();
        for (Map<String, Object> t : st.attrList(st.peopleTypeForAttrs(u), "3"))
            tags.add(m("id", t.get("id"), "classname", t.get("classname"), "num", String.valueOf(st.count(st.tagVotes, ">" + u.id + ">" + t.get("id")))));
        Map<String, Object> bi = null;
        if (!u.basicInfo.isEmpty()) {
            bi = new LinkedHashMap<>();
            for (String k : BASIC_KEYS)
                bi.put(k, u.basicInfo.getOrDefault(k, ""));
        }
        return ok("获取成功", "data", m(
                "id", String.valueOf(u.id), "username", u.username, "avatar", u.avatar, "picurl", u.picurl, "sex", u.sex, "intro", u.intro,
                "no", u.no, "country", u.country, "city", u.city, "MSN", u.msn, "telephone", u.telephone,
                "follow", String.valueOf(st.following(u.id)),
                "fans", String.valueOf(st.fans(u.id)), "like", String.valueOf(st.likes(u.id)),
                "is_follow", st.follows.contains(vid + ">" + u.id) ? "1" : "0",
                "is_defriend", st.blocks.contains(vid + ">" + u.id) ? "1" : "0",
                "people_type", u.peopleType, "people_check", u.peopleCheck.equals("1") ? "1" : "",
                "message_num", String.valueOf(st.unread(u.id)),
                "video_member", v == null ? "" : v.url, "pic_member", v == null ? "" : v.pic,
                "company", u.company, "award_intro", u.awardIntro, "basic", u.basic, "work_intro", u.workIntro, "model_state", u.modelState,
                "flag", self || viewer == null || st.contacts.contains(vid + ">" + u.id) ? "0" : "1",
                "basic_info", bi,
                "style_list", st.attrNames(u.styles), "type_list", st.attrNames(u.types), "attr_list", tags));
    }

    private Map<String, Object> checkNum(User u) {
        int imgLeft = Math.max(0, st.cfgInt("image_limit") - st.imagesOf(u.id).size());
        int vidLeft = Math.max(0, st.cfgInt("video_limit") - st.videosOf(u.id).size());
        return ok("获取成功", "data", m(
                "image_success", imgLeft > 0 ? "200" : "400", "image_message", imgLeft > 0 ? "还可以上传" + imgLeft + "张图片" : "图片数量已达上限",
                "image_num", String.valueOf(imgLeft),
                "video_success", vidLeft > 0 ? "200" : "400", "video_message", vidLeft > 0 ? "还可以上传" + vidLeft + "个视频" : "视频数量已达上限"));
    }

    private void profile(User u, Map<String, String> p, String phoneKey) {
        if (given(p, "username")) u.username = s(p, "username");
        if (given(p, "sex")) u.sex = s(p, "sex");
        if (given(p, "MSN")) u.msn = s(p, "MSN");
        if (given(p, "img")) u.avatar = s(p, "img");
        if (given(p, "intro")) u.intro = s(p, "intro");
        if (given(p, phoneKey)) u.telephone = s(p, phoneKey);
        if (given(p, "country")) u.country = s(p, "country");
        if (given(p, "city")) u.city = s(p, "city");
    }

    private Map<String, Object> perfectInfo(User u, Map<String, String> p) {
        if (!given(p, "username") && u.username.isEmpty()) return fail("请输入用户名");
        profile(u, p, "mobile");
        if (given(p, "address_id")) u.addressId = s(p, "address_id");
        if (u.peopleType.equals("-1")) u.peopleType = "0";
        return ok("保存成功");
    }

    private void basic(User u, Map<String, String> p) {
        if (given(p, "basic")) u.basic = s(p, "basic");
        for (String k : BASIC_KEYS)
            if (given(p, k)) u.basicInfo.put(k, s(p, k));
    }

    private Map<String, Object> authenticate(User u, Map<String, String> p) {
        if (!given(p, "username") && u.username.isEmpty()) return fail("请输入用户名");
        profile(u, p, "mobile");
        basic(u, p);
        u.checkType = s(p, "check_type");
        if (given(p, "type")) u.types = ids(p.get("type"));
        if (given(p, "style")) u.styles = ids(p.get("style"));
        if (given(p, "company")) u.company = s(p, "company");
        if (given(p, "model_state")) u.modelState = s(p, "model_state");
        if (given(p, "work_intro")) u.workIntro = s(p, "work_intro");
        if (given(p, "award_intro")) u.awardIntro = s(p, "award_intro");
        u.peopleType = u.checkType.equals("model") ? "1" : "2";
        u.peopleCheck = "1";
        u.certified = System.currentTimeMillis();
        st.message(u.id, "authenticate");
        return ok("认证成功");
    }

    private Map<String, Object> followOne(User target, User fan) {
        if (fan == null) return fail("请先登录");
        if (fan.id == target.id) return fail("不能关注自己");
        String key = fan.id + ">" + target.id;
        if (st.follows.remove(key)) return ok("已取消关注", "type", "2");
        st.follows.add(key);
        st.message(target.id, "follow", "name", name(fan));
        return ok("关注成功", "type", "1");
    }

    private Map<String, Object> followList(User u, boolean fans, Map<String, String> p) {
        List<User> list = new ArrayList<>();
        for (String f : st.follows) {
            String[] ab = f.split(">");
            if ((fans ? ab[1] : ab[0]).equals(String.valueOf(u.id))) {
                User x = st.user(fans ? ab[0] : ab[1]);
                if (x != null) list.add(0, x);
            }
        }
        return ContentApi.pageReply(st, "获取成功", list, p, st::followBean);
    }

    private Map<String, Object> likeOne(User target, User fan) {
        if (fan == null) return fail("请先登录");
        if (fan.id == target.id) return fail("不能给自己点赞");
        if (!st.userLikes.add(fan.id + ">" + target.id)) return fail("您已经赞过了");
        return ok("点赞成功");
    }

    private Map<String, Object> defriend(User me, User other) {
        if (other == null) return fail("用户不存在");
        if (other.id == me.id) return fail("不能屏蔽自己");
        String key = me.id + ">" + other.id;
        if (st.blocks.remove(key)) return ok("已解除屏蔽", "type", "2");
        st.blocks.add(key);
        return ok("屏蔽成功", "type", "1");
    }

    private Map<String, Object> blockList(User me, Map<String, String> p) {
        List<User> list = new ArrayList<>();
        for (String b : st.blocks) if (b.startsWith(me.id + ">")) { User x = st.user(b.split(">")[1]); if (x != null) list.add(0, x); }
        return ContentApi.pageReply(st, "获取成功", list, p,
                x -> m("id", String.valueOf(x.id), "username", x.username, "idno", x.no, "intro", x.intro, "avatar", x.avatar));
    }

    private Map<String, Object> label(User voter, User owner, String attrId) {
        if (owner == null) return fail("用户不存在");
        if (owner.id == voter.id) return fail("不能给自己评价");
        boolean known = false;
        for (Map<String, Object> t : st.attrList(st.peopleTypeForAttrs(owner), "3")) known |= t.get("id").equals(attrId);
        if (!known) return fail("标签不存在");
        if (!st.tagVotes.add(voter.id + ">" + owner.id + ">" + attrId)) return fail("您已经评价过该标签了");
        return ok("评价成功");
    }

    private Map<String, Object> contact(User viewer, User owner) {
        if (viewer == null) return fail("请先登录");
        double price = st.cfgPrice("contact_price");
        String key = viewer.id + ">" + owner.id;
        if (viewer.id == owner.id || st.contacts.contains(key) || price <= 0) {
            st.contacts.add(key);
            return ok("可免费查看", "data", m("price", "0.00", "order_no", ""));
        }
        Order o = new Order();
        o.no = st.orderNo(); o.kind = "contact"; o.ref = key; o.uid = viewer.id; o.price = price;
        st.orders.put(o.no, o);
        return ok("请支付", "data", m("price", money(price), "order_no", o.no));
    }

    private Map<String, Object> report(Map<String, String> p) {
        User u = st.user(p.get("userId")), b = st.user(p.get("buid"));
        if (u == null || b == null) return fail("用户不存在");
        if (!given(p, "content")) return fail("请填写举报内容");
        st.reports.add(m("uid", u.id, "buid", b.id, "content", s(p, "content"), "pics", st.saveImages("report", p.get("imgstr")),
                "time", System.currentTimeMillis()));
        st.message(u.id, "report");
        return ok("举报成功");
    }
}
