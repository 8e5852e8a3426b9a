// Stand-in for the app's API server: views shared by several handlers (users, articles, share
// data, experience points), written with the field names of the app's entity classes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class V {
    private V() {
    }

    static String roleName(int type) {
        return switch (type) {
            case 101 -> "作者";
            case 102 -> "专栏作家";
            case 103 -> "官方";
            case 201 -> "导师";
            case 301 -> "嘉宾";
            case 401 -> "会员";
            case 402 -> "高级会员";
            default -> "用户";
        };
    }

    static boolean author(JsonObject u) {
        return J.ints(u, "roles").contains(101) || J.ints(u, "roles").contains(102);
    }

    static String avatar(Store st, JsonObject u) {
        return u == null ? "" : J.s(u, "avatar").isEmpty() ? st.img("avatar", J.i(u, "id")) : J.s(u, "avatar");
    }

    /** UserRoleInfoBean.UserRoleListBean items {type,name}. */
    static JsonArray roles(JsonObject u) {
        JsonArray a = new JsonArray();
        if (u != null) {
            J.ints(u, "roles").forEach(t -> a.add(J.o("type", t, "name", roleName(t))));
        }
        return a;
    }

    /** UserRoleInfoBean.UserBadgeListBean items {name,image}. */
    static JsonArray badges(Store st, JsonObject u) {
        JsonArray a = new JsonArray();
        if (u != null) {
            J.ints(u, "roles").forEach(t -> a.add(J.o("name", roleName(t), "image", st.img("badge", t))));
        }
        return a;
    }

    /** UserTagBean items. */
    static JsonArray tags(Store st, JsonObject u) {
        JsonArray a = new JsonArray();
        if (u != null) {
            int i = 0;
            for (int t : J.ints(u, "roles")) {
                a.add(J.o("uid", J.i(u, "id"), "tagCode", t, "parentCode", t / 100, "tagName", roleName(t), "sindex", i++,
                        "icon_1", st.img("badge", t), "icon_2", st.img("badge", t), "parentDesc", roleName(t)));
            }
        }
        return a;
    }

    static String userType(JsonObject u) {
        return J.ints(u, "roles").isEmpty() ? "普通用户" : roleName(J.ints(u, "roles").get(0));
    }

    /** The user under the many names the entities use (uid, UID, nickName, UName, avartar, UAvatar...). */
    static JsonObject user(Store st, int uid, int viewer) {
        JsonObject o = new JsonObject();
        author(o, st, uid, viewer);
        return o;
    }

    /** Adds the author fields of user uid to a record. */
    static JsonObject author(JsonObject o, Store st, int uid, int viewer) {
        JsonObject u = st.user(uid);
        String name = u == null ? "已注销用户" : J.s(u, "nickName");
        String avatar = avatar(st, u);
        String desc = J.s(u, "description");
        String dep = (J.s(u, "company") + " " + J.s(u, "job")).trim();
        boolean follow = st.has("follow:" + uid, viewer);
        int roleCode = u == null || J.ints(u, "roles").isEmpty() ? 0 : J.ints(u, "roles").get(0);
        Object[] kv = {"uid", uid, "UID", uid, "nickName", name, "UName", name, "uname", name, "avartar", avatar,
                "avatar", avatar, "UAvatar", avatar, "uavatar", avatar, "description", desc, "UDesc", desc, "udesc", desc,
                "UDes", desc, "UDep", dep.isEmpty() ? desc : dep, "company", J.s(u, "company"), "job", J.s(u, "job"),
                "userTypeCode", roleCode, "userTypeName", u == null ? "" : userType(u), "vAuth", author(u) ? 1 : 0,
                "UVAuth", author(u) ? 1 : 0, "URole", u == null ? "" : userType(u), "tags", tags(st, u),
                "userRoleList", roles(u), "userBadgeList", badges(st, u), "roles", roles(u), "badges", badges(st, u),
                "isFollow", follow, "follow", follow, "fansCount", st.n("follow:" + uid)};
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], J.tree(kv[i + 1]));
        }
        return o;
    }

    /** ShareDataEntity. */
    static JsonObject share(Store st, String title, String des, String path, String img) {
        return J.o("shareTitle", title, "shareDes", des, "shareImg", img, "shareUrl", st.base + path);
    }

    /** CommonExpResult.XpBean, also credited to the user. */
    static JsonObject xp(Store st, int uid, int score) {
        JsonObject u = st.user(uid);
        if (u != null && score > 0) {
            u.addProperty("xp", J.i(u, "xp") + score);
            u.addProperty("points", J.i(u, "points") + score);
        }
        return J.o("score", score, "scoreStr", score > 0 ? "+" + score : "", "toast", score > 0);
    }

    static JsonObject xpResult(Store st, int uid, int score) {
        return J.o("xp", xp(st, uid, score));
    }

    // ---- articles -------------------------------------------------------------------------

    static String cover(Store st, JsonObject a) {
        return J.s(a, "image").isEmpty() ? st.img("article", J.i(a, "id")) : J.s(a, "image");
    }

    static String link(Store st, JsonObject a) {
        return st.base + "p/" + J.i(a, "id") + ".html";
    }

    static int clicks(JsonObject a) {
        return J.i(a, "clickCount");
    }

    static int praises(Store st, JsonObject a) {
        return J.i(a, "praises") + st.n("praise:article:" + J.i(a, "id"));
    }

    static int favorites(Store st, JsonObject a) {
        return J.i(a, "favorites") + st.n("fav:article:" + J.i(a, "id"));
    }

    static int comments(Store st, JsonObject a) {
        int id = J.i(a, "id");
        return st.where("comments", c -> J.i(c, "articleId") == id).size();
    }

    static String typeName(Store st, JsonObject a) {
        for (var t : st.cfg("articleTypes")) {
            if (J.s(t.getAsJsonObject(), "ename").equals(J.s(a, "typeKey"))) {
                return J.s(t.getAsJsonObject(), "name");
            }
        }
        return "文章";
    }

    /** ItemArticleEntity. */
    static JsonObject itemArticle(Store st, JsonObject a, int viewer) {
        JsonObject u = st.user(J.i(a, "authorId"));
        return J.o("id", J.i(a, "id"), "articleTitle", J.s(a, "title"), "articleAuthor", J.s(u, "nickName"),
                "articleAuthorAvatar", avatar(st, u), "collectedCount", favorites(st, a),
                "follow", st.has("follow:" + J.i(a, "authorId"), viewer), "imageUrl", cover(st, a),
                "publishTime", J.l(a, "time"), "recommend", J.b(a, "recommend"), "stick", J.b(a, "stick"),
                "timeStr", J.ago(J.l(a, "time")), "type", J.s(a, "type"));
    }

    /** The fields most article list beans share (id,title,image,link,creator,publishTime,clickCount...). */
    static JsonObject articleRow(Store st, JsonObject a, int viewer) {
        JsonObject u = st.user(J.i(a, "authorId"));
        long t = J.l(a, "time");
        JsonObject o = J.o("id", J.i(a, "id"), "title", J.s(a, "title"), "image", cover(st, a), "link", link(st, a),
                "type", J.s(a, "type"), "cName", typeName(st, a), "creator", J.s(u, "nickName"), "publishTime", t,
                "publishTimeStr", J.ago(t), "clickCount", clicks(a), "clickCountStr", J.count(clicks(a)),
                "praiseCount", praises(st, a), "collectCount", favorites(st, a), "description", J.s(a, "summary"),
                "imageList", J.a(java.util.List.of(cover(st, a))), "isSub", st.has("follow:" + J.i(a, "authorId"), viewer),
                "followedAuthor", st.has("follow:" + J.i(a, "authorId"), viewer), "readTime", J.i(a, "readTime"),
                "tag", typeName(st, a), "dataType", "news", "targetUrl", link(st, a), "pageURL", link(st, a));
        o.addProperty("UID", J.i(a, "authorId"));
        o.addProperty("uid", J.i(a, "authorId"));
        o.addProperty("UName", J.s(u, "nickName"));
        o.addProperty("UAvatar", avatar(st, u));
        o.addProperty("URole", u == null ? "" : userType(u));
        return o;
    }

    // ---- questions ------------------------------------------------------------------------

    static int answers(Store st, JsonObject q) {
        int id = J.i(q, "id");
        return st.where("answers", a -> J.i(a, "questionId") == id).size();
    }

    /** The fields most question list beans share (id,title,uid,clickCount,commentCount,reward...). */
    static JsonObject questionRow(Store st, JsonObject q, int viewer) {
        int id = J.i(q, "id");
        long t = J.l(q, "time");
        java.util.List<JsonObject> ans = st.where("answers", a -> J.i(a, "questionId") == id);
        JsonArray avatars = new JsonArray();
        JsonArray avatarUids = new JsonArray();
        JsonArray lu = new JsonArray();
        StringBuilder uids = new StringBuilder();
        for (JsonObject a : ans.subList(0, Math.min(3, ans.size()))) {
            JsonObject u = st.user(J.i(a, "uid"));
            avatars.add(avatar(st, u));
            avatarUids.add(J.o("uid", J.i(a, "uid"), "avartar", avatar(st, u), "nickName", J.s(u, "nickName")));
            lu.add(J.o("lUid", J.i(a, "uid"), "lUID", J.i(a, "uid"), "LUID", J.i(a, "uid"), "lUName", J.s(u, "nickName"),
                    "LUName", J.s(u, "nickName"), "lUAvatar", avatar(st, u), "UAvatar", avatar(st, u), "uAvatar", avatar(st, u)));
            uids.append(uids.length() > 0 ? "," : "").append(J.i(a, "uid"));
        }
        JsonObject first = ans.isEmpty() ? null : ans.get(0);
        // stored rewardState: 0 unpaid, 1 open, 2 paid out; the app reads 0 open, 1 paid out
        JsonObject o = J.o("id", id, "questionId", id, "title", J.s(q, "title"), "content", J.s(q, "content"),
                "desc", QuestionRoutes.plainText(J.s(q, "content")), "createTime", t, "modifyTime", J.l(q, "modifyTime") > 0 ? J.l(q, "modifyTime") : t,
                "createTimeStr", J.ago(t), "modifyTimeStr", J.ago(t), "clickCount", J.i(q, "clickCount"),
                "clickCountStr", J.count(J.i(q, "clickCount")), "commentCount", ans.size(), "commentCountStr", String.valueOf(ans.size()),
                "praiseCount", J.i(q, "praises") + st.n("praise:question:" + id), "attentionCount", st.n("attention:question:" + id),
                "questionType", J.i(q, "questionType"), "reward", J.i(q, "reward"), "rewardState", J.i(q, "rewardState") == 2 ? 1 : 0,
                "activityId", J.i(q, "activityId"), "atTop", J.i(q, "atTop"), "state", 1, "isRecommend", J.b(q, "recommend") ? 1 : 0,
                "latestCommentUIDS", uids.toString(), "latestCommentTime", first == null ? t : J.l(first, "time"),
                "avartarList", avatars, "avartarUidList", avatarUids, "lUInfos", lu, "LUInfos", lu,
                "commentStr", first == null ? "" : QuestionRoutes.plainText(J.s(first, "content")), "commentUserName", first == null ? "" : J.s(st.user(J.i(first, "uid")), "nickName"),
                "sourceUrl", st.base + "q/" + id + ".html", "link", st.base + "q/" + id + ".html",
                "rewardEndTime", (int) ((J.l(q, "time") + 7 * 86400000L) / 1000), "count", J.i(q, "rewardCount"));
        author(o, st, J.i(q, "uid"), viewer);
        o.add("userInfo", J.o("uid", J.i(q, "uid"), "nickName", J.s(o, "nickName"), "avartar", J.s(o, "avartar")));
        return o;
    }
}
