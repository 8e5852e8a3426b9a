// Stand-in for the app's API server: DynamicApis, RelationshipApis and MessageApis (posts and
// videos with praises, favourites and comments, post topics, follows and fans, recommendations,
// private messages, notifications and unread counts).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class SocialRoutes {
    private SocialRoutes() {
    }

    static void register(ApiServer s) {
        // ---- posts ----
        s.get("views/timeline", r -> {
            int me = r.uid();
            int tab = r.i("viewsContentType");
            List<Integer> follows = r.st.targets("follow:", me);
            List<JsonObject> all = r.st.where("dynamics", d -> tab != 3 || follows.contains(J.i(d, "uid")));
            if (tab == 2) {
                all.sort(Comparator.comparingInt((JsonObject d) -> praises(r.st, d) + comments(r.st, d)).reversed());
                int from = r.l("lastTime", 0) > 0 ? indexAfter(all, r.l("lastTime", 0)) : 0;
                return J.o("list", J.map(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + 10)), d -> dynamic(r.st, d, me)));
            }
            return J.o("list", J.map(J.before(all, r.l("lastTime", 0), 10), d -> dynamic(r.st, d, me)));
        });
        s.get("views/publishs", r -> {
            int uid = r.i("uid") > 0 ? r.i("uid") : r.me();
            return J.o("list", J.map(J.before(r.st.where("dynamics", d -> J.i(d, "uid") == uid), r.l("lastTime", 0), 10), d -> dynamic(r.st, d, r.uid())));
        });
        s.get("views/tag/{tagId}/views", r -> {
            int tag = J.i(r.st.need("dynTopics", r.i("tagId")), "id");
            return J.o("list", J.map(J.before(r.st.where("dynamics", d -> J.ints(d, "tagIds").contains(tag)), r.l("lastTime", 0), 10),
                    d -> dynamic(r.st, d, r.uid())));
        });
        s.get("views/view/{viewId}", r -> dynamic(r.st, r.st.need("dynamics", r.i("viewId")), r.uid()));
        s.post("views/view", r -> dynamic(r.st, publish(r, r.json()), r.uid()));
        s.post("api/share-for-views/{sid}", r -> {
            JsonObject body = r.json();
            body.addProperty("linkId", r.i("sid"));
            if (J.i(body, "viewType") == 2) {
                body.addProperty("viewType", 8);
            }
            return J.o("id", J.i(publish(r, body), "id"));
        });
        s.delete("views/view/{viewId}", r -> {
            JsonObject d = r.st.need("dynamics", r.i("viewId"));
            if (J.i(d, "uid") != r.me()) {
                throw new ApiServer.Fail(403, "只能删除自己的动态");
            }
            r.st.remove("dynamics", J.i(d, "id"));
            return null;
        });
        s.put("views/view/{viewId}/praise", r -> mark(r, "praise:view:" + J.i(r.st.need("dynamics", r.i("viewId")), "id"), true));
        s.delete("views/view/{viewId}/praise", r -> mark(r, "praise:view:" + r.i("viewId"), false));
        s.post("views/view/{viewId}/favorite", r -> mark(r, "fav:view:" + J.i(r.st.need("dynamics", r.i("viewId")), "id"), true));
        s.delete("views/view/{viewId}/favorite", r -> mark(r, "fav:view:" + r.i("viewId"), false));
        s.get("views/views/read", r -> {
            for (int id : QuestionRoutes.numbers(r.s("ids", ""))) {
                JsonObject d = r.st.get("dynamics", id);
                if (d != null) {
                    d.addProperty("reads", J.i(d, "reads") + 1);
                }
            }
            return null;
        });

        // ---- post comments ----
        s.get("views/view/{viewId}/comments", r -> {
            int id = J.i(r.st.need("dynamics", r.i("viewId")), "id");
            List<JsonObject> cs = r.st.where("dynComments", c -> J.i(c, "viewId") == id && J.i(c, "commentId") == 0);
            return J.o("list", J.map(J.slice(cs, r.page("PN"), 20), c -> dynComment(r.st, c, r.uid())));
        });
        s.post("views/view/{viewId}/comment", r -> {
            int me = r.me();
            JsonObject d = r.st.need("dynamics", r.i("viewId"));
            JsonObject c = r.st.add("dynComments", J.o("viewId", J.i(d, "id"), "uid", me, "content", text(r), "commentId", 0));
            if (J.i(d, "uid") != me) {
                r.st.inform(J.i(d, "uid"), 1, J.s(r.st.user(me), "nickName") + " 评论了你的动态：" + J.s(c, "content"), "");
            }
            return dynComment(r.st, c, me);
        });
        s.post("views/comment/{commentId}/reply", r -> {
            int me = r.me();
            JsonObject c = r.st.get("dynComments", r.i("commentId"));
            JsonObject target = r.i("replyId") > 0 ? r.st.get("dynComments", r.i("replyId")) : null;
            if (c == null && target != null) {
                c = r.st.get("dynComments", J.i(target, "commentId"));
            }
            if (c == null) {
                throw new ApiServer.Fail(404, "评论不存在或已被删除");
            }
            int parent = J.i(c, "commentId") == 0 ? J.i(c, "id") : J.i(c, "commentId");
            int replyUid = r.i("replyUid") > 0 ? r.i("replyUid") : target != null ? J.i(target, "uid") : J.i(c, "uid");
            JsonObject x = r.st.add("dynComments", J.o("viewId", J.i(c, "viewId"), "uid", me, "content", text(r), "commentId", parent,
                    "replyId", r.i("replyId"), "replyUid", replyUid));
            if (replyUid != me) {
                r.st.inform(replyUid, 1, J.s(r.st.user(me), "nickName") + " 回复了你：" + J.s(x, "content"), "");
            }
            return dynReply(r.st, x, me);
        });
        s.delete("views/view/comment/{commentId}", r -> dropComment(r, r.i("commentId")));
        s.delete("views/comment/reply/{replyId}", r -> dropComment(r, r.i("replyId")));
        s.put("views/comment/{commentId}/praise", r -> mark(r, "praise:dyncomment:" + J.i(r.st.need("dynComments", r.i("commentId")), "id"), true));
        s.delete("views/comment/{commentId}/praise", r -> mark(r, "praise:dyncomment:" + r.i("commentId"), false));
        s.put("views/reply/{replyId}/praise", r -> mark(r, "praise:dyncomment:" + J.i(r.st.need("dynComments", r.i("replyId")), "id"), true));
        s.delete("views/reply/{replyId}/praise", r -> mark(r, "praise:dyncomment:" + r.i("replyId"), false));

        // ---- videos ----
        s.get("views/videos", r -> {
            List<JsonObject> vids;
            if (r.has("keyWord")) {
                String key = r.s("keyWord").toLowerCase();
                vids = r.st.where("dynamics", d -> d.has("vid") && J.s(d, "content").toLowerCase().contains(key));
                if (r.i("sortType") == 1) {
                    vids.sort(Comparator.comparingInt((JsonObject d) -> praises(r.st, d)).reversed());
                }
            } else {
                int uid = r.i("uid");
                vids = r.st.where("dynamics", d -> d.has("vid") && (uid <= 0 || J.i(d, "uid") == uid));
                vids = fromView(vids, r.i("viewId"));
            }
            return J.page(vids, r.page("pageNow"), 10, d -> video(r.st, d, r.uid()));
        });
        s.get("views/hotVideos", r -> {
            List<JsonObject> vids = r.st.where("dynamics", d -> d.has("vid"));
            vids.sort(Comparator.comparingInt((JsonObject d) -> praises(r.st, d)).reversed());
            return J.map(J.slice(vids, 1, 6), d -> video(r.st, d, r.uid()));
        });
        s.get("views/videos/collection", r -> {
            int me = r.me();
            List<JsonObject> vids = fromView(r.st.where("dynamics", d -> d.has("vid") && r.st.has("fav:view:" + J.i(d, "id"), me)), r.i("viewId"));
            return J.page(vids, r.page("pageNow"), 10, d -> video(r.st, d, me));
        });

        // ---- post topics ----
        s.get("views/topics", r -> J.o("topicList", J.map(r.st.all("dynTopics"), t -> dynTopic(r.st, t, r.uid()))));
        s.get("views/tag/{tagId}", r -> dynTopic(r.st, r.st.need("dynTopics", r.i("tagId")), r.uid()));
        s.post("views/tag/follow", r -> mark(r, "follow:tag:" + J.i(r.st.need("dynTopics", r.i("tagId")), "id"), true));
        s.delete("views/tag/follow", r -> mark(r, "follow:tag:" + r.i("tagId"), false));
        s.get("views/tag/{tagId}/users", r -> {
            int tag = J.i(r.st.need("dynTopics", r.i("tagId")), "id");
            List<Integer> users = new ArrayList<>(r.st.who("follow:tag:" + tag));
            r.st.where("dynamics", d -> J.ints(d, "tagIds").contains(tag)).forEach(d -> {
                if (!users.contains(J.i(d, "uid"))) {
                    users.add(J.i(d, "uid"));
                }
            });
            return J.o("list", J.map(J.slice(users, r.page("PN"), 20), uid -> {
                JsonObject o = V.user(r.st, uid, r.uid());
                o.addProperty("UFollowCount", r.st.n("follow:" + uid));
                o.addProperty("UPraiseCount", r.st.where("dynamics", d -> J.i(d, "uid") == uid).stream().mapToInt(d -> praises(r.st, d)).sum());
                o.addProperty("UViewCount", r.st.where("dynamics", d -> J.i(d, "uid") == uid).stream().mapToInt(d -> J.i(d, "reads")).sum());
                return o;
            }));
        });

        // ---- RelationshipApis ----
        s.get("api/userRelation/follow.html", r -> follow(r, r.i("friendUid"), true));
        s.get("api/userRelation/unFollow.html", r -> follow(r, r.i("friendUid"), false));
        s.get("api/userRelation/batchFollow", r -> {
            int n = 0;
            for (int uid : QuestionRoutes.numbers(r.s("friendUids", ""))) {
                follow(r, uid, true);
                n++;
            }
            return J.o("xp", J.o("score", n, "scoreStr", n > 0 ? "+" + n : "", "toast", n > 0));
        });
        s.get("app/user-relationship/recommend", r -> {
            int me = r.uid();
            List<JsonObject> us = r.st.where("users", u -> J.i(u, "id") != me && !r.st.has("follow:" + J.i(u, "id"), me));
            return J.page(us, r.page("pageNow"), r.size(20, "pageSize"), u -> relationUser(r.st, u, me));
        });
        s.get("app/user-relationship/{relationship}", r -> {
            int me = r.me();
            String kind = r.s("relationship", "follow");
            List<JsonObject> us = r.st.where("users", u -> {
                int uid = J.i(u, "id");
                boolean iFollow = r.st.has("follow:" + uid, me);
                boolean followsMe = r.st.has("follow:" + me, uid);
                return switch (kind) {
                    case "fans" -> followsMe;
                    case "friend" -> iFollow && followsMe;
                    case "recommend" -> uid != me && !iFollow;
                    default -> iFollow;
                };
            });
            return J.page(us, r.page("pageNow"), r.size(20, "pageSize"), u -> relationUser(r.st, u, me));
        });
        s.get("app/user-relationship/recommend-authors", r -> {
            List<JsonObject> as = r.st.where("users", u -> V.author(u) && J.i(u, "id") != r.uid());
            return J.page(as, r.page("pageNow"), r.size(20, "pageSize"), u -> recommendAuthor(r.st, u, r.uid()));
        });
        s.get("app/user-relationship/unfollow-recommend-authors", r -> J.map(J.slice(r.st.where("users", u -> V.author(u)
                && J.i(u, "id") != r.uid() && !r.st.has("follow:" + J.i(u, "id"), r.uid())), 1, 10), u -> recommendAuthor(r.st, u, r.uid())));
        s.post("app/user-relationship/personal-social-relationship-cache", r -> null);

        // ---- MessageApis ----
        s.get("message/topicInfo", r -> {
            int me = r.me();
            int to = r.i("toUid");
            JsonObject other = r.st.need("users", to);
            JsonObject t = chatTopic(r.st, me, to, true);
            boolean friend = r.st.has("follow:" + to, me) && r.st.has("follow:" + me, to);
            long sent = r.st.where("messages", m -> J.i(m, "topicId") == J.i(t, "id") && J.i(m, "uid") == me).size();
            boolean exceed = !friend && !r.st.has("follow:" + me, to) && sent >= 3;
            return J.o("topicId", J.i(t, "id"), "uid", to, "UName", J.s(other, "nickName"), "UAvatar", V.avatar(r.st, other), "isFriend", friend,
                    "exceedInfo", J.o("isExceed", exceed, "desc", exceed ? "对方未关注你，最多只能发送3条消息" : ""));
        });
        s.post("message/topic/messages", r -> {
            int me = r.me();
            JsonArray out = new JsonArray();
            JsonElement body = r.body();
            for (JsonElement e : body != null && body.isJsonArray() ? body.getAsJsonArray() : J.a(List.of(r.json()))) {
                JsonObject b = e.getAsJsonObject();
                int to = J.i(b, "toUid");
                JsonObject t = J.i(b, "topicId") > 0 ? r.st.get("chatTopics", J.i(b, "topicId")) : null;
                if (t == null) {
                    r.st.need("users", to);
                    t = chatTopic(r.st, me, to, true);
                }
                t.remove("hidden");
                out.add(message(r.st, r.st.add("messages", J.o("topicId", J.i(t, "id"), "uid", me, "toUid", other(t, me),
                        "messageType", J.i(b, "messageType"), "content", J.s(b, "content"), "read", false))));
            }
            return out;
        });
        s.post("message/topic/messages/again", r -> {
            int me = r.me();
            JsonObject m = r.st.need("messages", r.i("messageId"));
            if (J.i(m, "uid") != me) {
                throw new ApiServer.Fail(403, "没有权限");
            }
            m.addProperty("time", r.st.now());
            return J.a(List.of(message(r.st, m)));
        });
        s.get("message/topic/messages", r -> {
            int me = r.me();
            JsonObject t = r.st.get("chatTopics", r.i("topicId"));
            if (t == null || other(t, me) == 0) {
                r.st.need("users", r.i("topicId"));
                t = chatTopic(r.st, me, r.i("topicId"), true);
            }
            int topicId = J.i(t, "id");
            long cursor = r.l("lastQueryTime", 0);
            boolean newer = r.i("queryType") == 2 && cursor > 0;
            List<JsonObject> ms = r.st.where("messages", m -> J.i(m, "topicId") == topicId && !J.ints(m, "hidden").contains(me)
                    && (cursor <= 0 || (newer ? J.i(m, "id") > cursor : J.i(m, "id") < cursor)));
            ms.sort(Comparator.comparingInt(m -> J.i(m, "id")));
            int size = r.size(20, "PS");
            List<JsonObject> page = newer ? ms.subList(0, Math.min(size, ms.size())) : ms.subList(Math.max(0, ms.size() - size), ms.size());
            page.forEach(m -> {
                if (J.i(m, "toUid") == me) {
                    m.addProperty("read", true);
                }
            });
            return J.o("records", J.map(page, m -> message(r.st, m)), "hasMore", ms.size() > size);
        });
        s.get("message/topic/list", r -> {
            int me = r.me();
            List<JsonObject> ts = r.st.where("chatTopics", t -> other(t, me) != 0 && !J.ints(t, "hidden").contains(me) && last(r.st, t, me) != null);
            ts.sort(Comparator.comparingLong((JsonObject t) -> J.l(last(r.st, t, me), "time")).reversed());
            long cursor = r.l("lastQueryTime", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : ts) {
                if ((cursor <= 0 || J.l(last(r.st, t, me), "time") < cursor) && rows.size() < r.size(20, "PS")) {
                    rows.add(t);
                }
            }
            return J.o("records", J.map(rows, t -> {
                JsonObject m = last(r.st, t, me);
                JsonObject u = r.st.user(other(t, me));
                return J.o("topicId", J.i(t, "id"), "topicType", 0, "uid", other(t, me), "UName", J.s(u, "nickName"), "UAvatar", V.avatar(r.st, u),
                        "lastMessage", J.i(m, "messageType") == 1 ? "[图片]" : J.s(m, "content"), "lastMessageTime", J.l(m, "time"),
                        "unReadCount", r.st.where("messages", x -> J.i(x, "topicId") == J.i(t, "id") && J.i(x, "toUid") == me && !J.b(x, "read")).size());
            }), "hasMore", rows.size() < ts.size() && !rows.isEmpty() && rows.size() == r.size(20, "PS"));
        });
        s.delete("message/topic/{topicId}", r -> {
            int me = r.me();
            JsonObject t = r.st.need("chatTopics", r.i("topicId"));
            J.list(t, "hidden").add(me);
            r.st.where("messages", m -> J.i(m, "topicId") == J.i(t, "id")).forEach(m -> J.list(m, "hidden").add(me));
            return null;
        });
        s.delete("message/topic/message/{messageId}", r -> {
            int me = r.me();
            JsonObject m = r.st.need("messages", r.i("messageId"));
            J.list(m, "hidden").add(me);
            return null;
        });
        s.get("informs", r -> {
            int me = r.me();
            int type = r.i("type");
            List<JsonObject> all = r.st.where("informs", x -> J.i(x, "uid") == me && (type <= 0 || J.i(x, "type") == type));
            List<JsonObject> page = J.before(all, r.l("timestamp", 0), 20);
            JsonObject out = J.page(page, 1, 20, x -> {
                x.addProperty("read", true);
                String[] text = J.s(x, "content").split("：", 2); // the notice, then what it is about
                JsonObject q = r.st.get("questions", J.i(x, "qid"));
                return J.o("createTime", J.l(x, "time"), "createTimeStr", J.ago(J.l(x, "time")), "fullyContent", text[0],
                        "relativeContent1", text.length > 1 ? text[1] : "", "relativeId3", String.valueOf(J.i(x, "id")), "pageUrl", J.s(x, "pageUrl"),
                        "jumpUrl", J.s(x, "pageUrl"), "answered", q != null && !r.st.where("answers", a -> J.i(a, "questionId") == J.i(q, "id") && J.i(a, "uid") == me).isEmpty(),
                        "rewardQuestion", J.i(q, "reward") > 0, "distributed", J.i(q, "rewardState") == 2, "reward", J.i(q, "reward"));
            });
            out.addProperty("hasMore", page.size() == 20 && all.indexOf(page.get(19)) < all.size() - 1);
            out.addProperty("totalCount", all.size());
            return out;
        });
        s.get("informs/un-read", r -> {
            int me = r.uid();
            return J.o("unReadCount", me == 0 ? 0 : r.st.where("informs", x -> J.i(x, "uid") == me && !J.b(x, "read")).size()
                    + r.st.where("messages", m -> J.i(m, "toUid") == me && !J.b(m, "read")).size());
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static Object mark(Req r, String key, boolean on) {
        r.st.set(key, r.me(), on);
        return J.o("count", r.st.n(key));
    }

    private static String text(Req r) {
        String content = J.s(r.json(), "content");
        if (content.isBlank() && J.s(r.json(), "images").isEmpty()) {
            throw new ApiServer.Fail(310, "内容不能为空");
        }
        return content;
    }

    /** Stores a post from a PublishDynamicBean body. */
    private static JsonObject publish(Req r, JsonObject b) {
        int me = r.me();
        String content = J.s(b, "content");
        String images = J.s(b, "images");
        if (content.isBlank() && images.isBlank() && J.i(b, "linkId") == 0) {
            throw new ApiServer.Fail(310, "内容不能为空");
        }
        JsonObject d = J.o("uid", me, "content", content, "viewType", J.i(b, "viewType") == 0 ? 2 : J.i(b, "viewType"),
                "images", J.a(images.isBlank() ? List.of() : List.of(images.split(","))), "tagIds", J.a(QuestionRoutes.numbers(J.s(b, "tagIds"))),
                "linkId", J.i(b, "linkId"), "pushLocation", J.s(b, "pushLocation"));
        if (!J.s(b, "vid").isEmpty()) {
            d.addProperty("vid", J.s(b, "vid"));
            d.addProperty("viewType", 7);
        }
        return r.st.add("dynamics", d);
    }

    private static int praises(Store st, JsonObject d) {
        return J.i(d, "praises") + st.n("praise:view:" + J.i(d, "id"));
    }

    private static int comments(Store st, JsonObject d) {
        return st.where("dynComments", c -> J.i(c, "viewId") == J.i(d, "id")).size();
    }

    private static int indexAfter(List<JsonObject> list, long lastId) {
        for (int i = 0; i < list.size(); i++) {
            if (J.i(list.get(i), "id") == lastId || J.l(list.get(i), "time") == lastId) {
                return i + 1;
            }
        }
        return list.size();
    }

    private static List<JsonObject> fromView(List<JsonObject> vids, int viewId) {
        for (int i = 0; viewId > 0 && i < vids.size(); i++) {
            if (J.i(vids.get(i), "id") == viewId) {
                List<JsonObject> out = new ArrayList<>(vids.subList(i, vids.size()));
                out.addAll(vids.subList(0, i));
                return out;
            }
        }
        return vids;
    }

    /** DynamicEntity. */
    private static JsonObject dynamic(Store st, JsonObject d, int viewer) {
        int id = J.i(d, "id");
        int linkId = J.i(d, "linkId");
        int type = J.i(d, "viewType");
        JsonObject o = J.o("id", id, "content", J.s(d, "content"), "viewType", type, "sid", linkId, "state", 1, "top", J.b(d, "top"),
                "pushLocation", J.s(d, "pushLocation"), "ipAddress", "北京", "commentCount", comments(st, d), "praiseCount", praises(st, d),
                "isPraise", st.has("praise:view:" + id, viewer), "shareTimes", J.i(d, "shares") + st.n("share:views:" + id),
                "updateTime", J.l(d, "time"), "imageList", d.get("images") == null ? new JsonArray() : d.get("images"),
                "imageInfo", J.o("width", 750, "height", 1000),
                "tagList", J.map(J.ints(d, "tagIds"), t -> J.o("tagId", t, "tag", J.s(st.get("dynTopics", t), "tag"), "isFollow", st.has("follow:tag:" + t, viewer) ? 1 : 0)),
                "shareInfo", V.share(st, J.s(st.user(J.i(d, "uid")), "nickName") + "的动态", J.s(d, "content"), "view/" + id + ".html", st.img("view", id)));
        if (d.has("vid")) {
            o.add("videoInfo", J.o("vid", J.s(d, "vid"), "videoImage", st.img("video", id)));
        }
        JsonObject a = linkId > 0 ? st.get("articles", linkId) : null;
        if (a != null && (type == 3 || type == 6 || type == 8)) {
            o.add("newsBasicInfo", J.o("id", linkId, "title", J.s(a, "title"), "image", V.cover(st, a), "link", V.link(st, a)));
        }
        if (a != null && (type == 0 || type == 2)) {
            o.add("link", J.o("title", J.s(a, "title"), "image", V.cover(st, a), "link", V.link(st, a)));
        }
        JsonObject q = linkId > 0 ? st.get("questions", linkId) : null;
        if (q != null && (type == 4 || type == 5 || type == 9 || type == 10)) {
            o.add("questionInfo", J.o("id", linkId, "title", J.s(q, "title"), "questionType", J.i(q, "questionType")));
            o.add("commentInfo", J.o("id", linkId, "title", J.s(q, "title")));
        }
        JsonObject f = linkId > 0 ? st.get("flashNews", linkId) : null;
        if (f != null && type == 11) {
            o.add("flashNewsInfo", J.o("id", linkId, "title", J.s(f, "title")));
        }
        if (J.i(d, "articleId") > 0) {
            JsonObject art = st.get("articles", J.i(d, "articleId"));
            o.add("newsBasicInfo", J.o("id", J.i(art, "id"), "title", J.s(art, "title"), "image", V.cover(st, art), "link", V.link(st, art)));
        }
        V.author(o, st, J.i(d, "uid"), viewer);
        return o;
    }

    /** DynamicVideoEntity. */
    private static JsonObject video(Store st, JsonObject d, int viewer) {
        int id = J.i(d, "id");
        JsonObject u = st.user(J.i(d, "uid"));
        return J.o("id", id, "uid", J.i(d, "uid"), "uname", J.s(u, "nickName"), "uavatar", V.avatar(st, u), "udesc", J.s(u, "description"),
                "follow", st.has("follow:" + J.i(d, "uid"), viewer), "content", J.s(d, "content"),
                "videoInfo", J.o("vid", J.s(d, "vid"), "videoImage", st.img("video", id)), "imageInfo", J.o("width", 720, "height", 1280),
                "shareInfo", V.share(st, J.s(u, "nickName") + "的视频", J.s(d, "content"), "view/" + id + ".html", st.img("video", id)),
                "praiseCount", praises(st, d), "praise", st.has("praise:view:" + id, viewer), "collectionCount", st.n("fav:view:" + id),
                "collection", st.has("fav:view:" + id, viewer), "commentCount", comments(st, d), "shareTimes", J.i(d, "shares") + st.n("share:views:" + id));
    }

    /** dynamic.CommentReplyEntity. */
    private static JsonObject dynReply(Store st, JsonObject c, int viewer) {
        int id = J.i(c, "id");
        JsonObject o = J.o("id", id, "content", J.s(c, "content"), "publishTime", J.ago(J.l(c, "time")), "ipAddress", "北京",
                "praiseCount", st.n("praise:dyncomment:" + id), "isPraise", st.has("praise:dyncomment:" + id, viewer),
                "replyId", J.i(c, "replyUid"), "replyName", J.s(st.user(J.i(c, "replyUid")), "nickName"));
        V.author(o, st, J.i(c, "uid"), viewer);
        return o;
    }

    /** DynamicCommentEntity with its replies. */
    private static JsonObject dynComment(Store st, JsonObject c, int viewer) {
        JsonObject o = dynReply(st, c, viewer);
        o.remove("replyId");
        o.remove("replyName");
        List<JsonObject> replies = st.where("dynComments", x -> J.i(x, "commentId") == J.i(c, "id"));
        replies.sort(Comparator.comparingLong(x -> J.l(x, "time")));
        o.add("replyList", J.map(replies, x -> dynReply(st, x, viewer)));
        return o;
    }

    private static Object dropComment(Req r, int id) {
        int me = r.me();
        JsonObject c = r.st.need("dynComments", id);
        JsonObject d = r.st.get("dynamics", J.i(c, "viewId"));
        if (J.i(c, "uid") != me && J.i(d, "uid") != me) {
            throw new ApiServer.Fail(403, "只能删除自己的评论");
        }
        r.st.t("dynComments").removeIf(x -> J.i(x, "id") == id || J.i(x, "commentId") == id);
        return null;
    }

    /** dynamic.TopicEntity. */
    private static JsonObject dynTopic(Store st, JsonObject t, int viewer) {
        int id = J.i(t, "id");
        return J.o("id", id, "tag", J.s(t, "tag"), "description", J.s(t, "description"), "image", st.img("tag", id),
                "followCount", J.i(t, "followers") + st.n("follow:tag:" + id), "isFollow", st.has("follow:tag:" + id, viewer),
                "viewCount", st.where("dynamics", d -> J.ints(d, "tagIds").contains(id)).size());
    }

    private static Object follow(Req r, int uid, boolean on) {
        int me = r.me();
        if (uid == me) {
            throw new ApiServer.Fail(403, "不能关注自己");
        }
        r.st.need("users", uid);
        boolean changed = r.st.set("follow:" + uid, me, on);
        if (changed && on) {
            r.st.inform(uid, 2, J.s(r.st.user(me), "nickName") + " 关注了你", r.st.base + "u/" + me + ".html");
        }
        return V.xpResult(r.st, me, changed && on ? 1 : 0);
    }

    /** RelationUserEntity. */
    private static JsonObject relationUser(Store st, JsonObject u, int viewer) {
        int uid = J.i(u, "id");
        List<String> mutual = new ArrayList<>();
        for (int f : st.targets("follow:", viewer)) {
            if (st.has("follow:" + uid, f)) {
                mutual.add(J.s(st.user(f), "nickName") + " 也关注了TA");
            }
        }
        return J.o("uid", uid, "nickName", J.s(u, "nickName"), "avatar", V.avatar(st, u), "background", (J.s(u, "company") + " " + J.s(u, "job")).trim(),
                "city", J.s(u, "city"), "meFollowed", st.has("follow:" + uid, viewer), "followedMe", st.has("follow:" + viewer, uid),
                "mutualInfos", J.a(mutual.subList(0, Math.min(2, mutual.size()))), "tags", V.tags(st, u));
    }

    /** RecommendAuthorEntity. */
    static JsonObject recommendAuthor(Store st, JsonObject u, int viewer) {
        int uid = J.i(u, "id");
        int posted = st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty()).size();
        return J.o("uid", uid, "nickName", J.s(u, "nickName"), "avatar", V.avatar(st, u), "fansCount", st.n("follow:" + uid),
                "follow", st.has("follow:" + uid, viewer), "newAuthor", st.now() - J.l(u, "time") < 30 * 86400000L, "postedCount", posted,
                "recommendInfo", J.s(u, "description"), "roles", V.roles(u), "badges", V.badges(st, u), "tags", V.tags(st, u), "isSelected", false);
    }

    // ---- chat ----

    private static int other(JsonObject t, int me) {
        List<Integer> users = J.ints(t, "users");
        return users.contains(me) ? (users.get(0) == me ? users.get(1) : users.get(0)) : 0;
    }

    private static JsonObject chatTopic(Store st, int me, int to, boolean create) {
        for (JsonObject t : st.t("chatTopics")) {
            if (J.ints(t, "users").containsAll(List.of(me, to))) {
                return t;
            }
        }
        return create ? st.add("chatTopics", J.o("users", J.a(List.of(me, to)))) : null;
    }

    private static JsonObject last(Store st, JsonObject t, int me) {
        List<JsonObject> ms = st.where("messages", m -> J.i(m, "topicId") == J.i(t, "id") && !J.ints(m, "hidden").contains(me));
        return ms.isEmpty() ? null : ms.get(0);
    }

    /** ItemChatMultiEntity. */
    private static JsonObject message(Store st, JsonObject m) {
        int type = J.i(m, "messageType");
        JsonObject content = type == 1 ? J.o("imageUrl", J.s(m, "content"), "width", 600, "height", 800) : J.o("text", J.s(m, "content"));
        return J.o("id", J.i(m, "id"), "topicId", J.i(m, "topicId"), "uid", J.i(m, "uid"), "UAvatar", V.avatar(st, st.user(J.i(m, "uid"))),
                "messageType", type, "content", content, "createTime", J.l(m, "time"), "state", 1, "sending", false);
    }
}
