// Stand-in for the app's API server: ArticlesApis, RecommendApis and SearchApis (articles and
// events with praises, favourites, ratings, comments and replies, golden sentences, topics, flash
// news, home lists, rewards to authors, and search over the stored content).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Registers handlers on ApiServer for article, event, topic, flash-news, reward and search paths;
 * each handler reads and writes collections in the shared Store, so its replies show only what
 * earlier calls or seeded data put there.
 */
final class ArticleRoutes {
    private ArticleRoutes() {
    }

    static void register(ApiServer s) {
        // ---- detail and reading ----
        s.get("news/detailV4.html", r -> {
            JsonObject a = r.st.need("articles", r.i("id"));
            int me = r.uid();
            if (me != 0) {
                r.st.t("reads").removeIf(x -> J.i(x, "uid") == me && J.i(x, "articleId") == J.i(a, "id"));
                r.st.add("reads", J.o("uid", me, "articleId", J.i(a, "id")));
            }
            return detail(r.st, a, me);
        });
        s.get("news/viewReading.html", r -> {
            JsonObject a = r.st.need("articles", r.i("id"));
            a.addProperty("clickCount", V.clicks(a) + 1);
            return J.o("id", J.i(a, "id"), "clickCount", V.clicks(a));
        });
        s.get("news/read.html", r -> J.o("id", J.i(r.st.need("articles", r.i("id")), "id"), "count", r.i("count")));
        s.get("news/completeRead.html", r -> {
            int me = r.me();
            r.st.need("articles", r.i("id"));
            boolean first = r.st.set("read:article:" + r.i("id"), me, true);
            return V.xp(r.st, me, first ? 2 : 0);
        });
        s.get("news/praise.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("articles", r.i("id"));
            r.st.set("praise:article:" + J.i(a, "id"), me, true);
            return J.o("praiseCount", V.praises(r.st, a));
        });
        s.get("news/dislike.html", r -> {
            r.st.set("dislike:article:" + J.i(r.st.need("articles", r.i("id")), "id"), r.me(), true);
            return null;
        });
        s.get("user/favorite.html", r -> favorite(r, true));
        s.get("user/cancleFavorite.html", r -> favorite(r, false));
        s.post("news/v45/evaluate", r -> {
            int me = r.me();
            JsonObject a = r.st.need("articles", r.i("newsId"));
            boolean first = r.st.where("evaluations", x -> J.i(x, "uid") == me && J.i(x, "articleId") == J.i(a, "id")).isEmpty();
            r.st.t("evaluations").removeIf(x -> J.i(x, "uid") == me && J.i(x, "articleId") == J.i(a, "id"));
            r.st.add("evaluations", J.o("uid", me, "articleId", J.i(a, "id"), "evaluate", r.i("evaluate")));
            return V.xpResult(r.st, me, first ? 2 : 0);
        });
        s.get("news/share.html", r -> J.o("id", r.i("id"), "shared", true));
        s.get("api/news/getShareCardV45", r -> J.o("shareCards", J.a(List.of(r.st.img("card", J.i(r.st.need("articles", r.i("id")), "id"))))));
        s.get("news/hotAudio.html", r -> J.o("hotNewsAudioList", J.map(r.st.where("articles", a -> a.has("audio")), a -> {
            JsonObject o = V.articleRow(r.st, a, r.uid());
            o.addProperty("hotNewsAudio", J.s(a, "audio"));
            o.addProperty("duration", J.i(a, "duration"));
            o.addProperty("clickCount", String.valueOf(V.clicks(a)));
            o.addProperty("tClickCount", V.clicks(a));
            return o;
        })));

        // ---- golden sentences ----
        s.post("news/goldenSentence.html", r -> {
            int me = r.me();
            JsonObject b = r.json();
            JsonObject x = r.st.add("sentences", J.o("uid", me, "articleId", J.i(b, "bizId"), "type", J.i(b, "type"),
                    "content", J.s(b, "content"), "highlightSource", b.get("highlightSource")));
            return J.o("id", J.i(x, "id"), "content", J.s(x, "content"), "shareCardUrl", r.st.img("sentence", J.i(x, "id")),
                    "highlightSource", b.get("highlightSource"));
        });
        s.delete("news/goldenSentence.html", r -> {
            int me = r.me();
            JsonObject x = r.st.need("sentences", r.i("id"));
            if (J.i(x, "uid") != me) {
                throw new ApiServer.Fail(403, "没有权限");
            }
            r.st.remove("sentences", r.i("id"));
            return null;
        });
        s.get("news/goldenSentences/shareCard.html", r -> J.o("shareCardUrl", r.st.img("sentence", r.i("id"))));
        s.post("news/goldenSentences/shareCard.html", r -> J.o("shareCardUrl", r.st.img("quote", J.i(r.json(), "bizId") * 1000
                + Math.abs(J.s(r.json(), "content").hashCode() % 1000))));

        // ---- rewards to authors (a payment stays unpaid until a test marks its order paid: ApiServer.pay) ----
        s.post("reward/toReward.html", r -> {
            JsonObject u = r.st.user(r.i("authorId"));
            return J.o("authorInfo", J.o("nickName", J.s(u, "nickName"), "title", r.s("title", ""), "userAtavar", V.avatar(r.st, u)),
                    "sysInfo", J.o("appShowHead", "1", "pmShowHead", "1", "defRewardFee", "5", "giftOnOff", "1", "homeTipsOnOff", "1",
                            "payType", "1", "rewardMinFee", "2", "rewardMidFee", "5", "rewardMaxFee", "10", "rewardWord", "写得不错，赞赏一下"));
        });
        // With WeChat app pay, a merchant server gets prepayid from WeChat's unified order and
        // signs the returned fields. Here partnerid and sign are fixed strings, and prepayid is
        // built from the local payment id, so no WeChat order stands behind these parameters.
        s.get("reward/wxAppPay.html", r -> {
            JsonObject pay = rewardAuthor(r);
            return J.o("partnerid", "standin", "prepayid", "wx" + J.i(pay, "id"), "package", "Sign=WXPay",
                    "noncestr", Long.toHexString(r.st.random.nextLong()), "timestamp", String.valueOf(r.st.now() / 1000), "sign", "standin");
        });
        // Alipay's app SDK takes a signed order string from the merchant server. This returns only
        // an unsigned text holding the local payment id.
        s.get("reward/aliAppPay.html", r -> J.o("payInfo", "standin_order=" + J.i(rewardAuthor(r), "id")));

        // ---- topics ----
        s.get("topic/v3/show.html", r -> {
            List<JsonObject> topics = r.st.all("topics");
            List<JsonObject> hot = new ArrayList<>(topics);
            hot.sort(Comparator.comparingInt((JsonObject t) -> topicArticles(r.st, t).size()).reversed());
            return J.o("topics", J.map(topics, t -> topic(r.st, t)), "hotTopice", J.map(J.slice(hot, 1, 3), t -> topic(r.st, t)),
                    "shareTitle", "专题", "shareDes", "精选专题", "shareImg", r.st.img("topic", 0), "shareUrl", r.st.base + "topics.html");
        });
        s.get("topic/v3/articles.html", r -> {
            JsonObject t = r.st.need("topics", r.i("term_taxonomy_id"));
            List<JsonObject> arts = topicArticles(r.st, t);
            JsonObject o = topic(r.st, t);
            o.addProperty("totalSize", arts.size());
            o.addProperty("subscribedTopic", r.st.has("sub:topic:" + J.i(t, "id"), r.uid()));
            o.add("share", V.share(r.st, J.s(t, "name"), J.s(t, "description"), "topic/" + J.i(t, "id") + ".html", J.s(o, "img")));
            o.add("articles", J.map(J.slice(arts, r.page("PN"), r.size(10, "PS")), a -> V.articleRow(r.st, a, r.uid())));
            return o;
        });
        s.post("topic/subscribe", r -> {
            r.st.set("sub:topic:" + J.i(r.st.need("topics", r.i("id")), "id"), r.me(), true);
            return null;
        });
        s.post("topic/unSubscribe", r -> {
            r.st.set("sub:topic:" + r.i("id"), r.me(), false);
            return null;
        });
        for (String path : new String[]{"topic/subscribedTopics", "topic/userSubscribedTopics"}) {
            s.get(path, r -> {
                int me = r.me();
                List<JsonObject> ts = r.st.where("topics", t -> r.st.has("sub:topic:" + J.i(t, "id"), me));
                return J.o("totalSize", ts.size(), "topicsData", J.map(J.slice(ts, r.page("PN"), r.size(20, "PS")), t -> {
                    JsonObject o = topic(r.st, t);
                    o.addProperty("termTaxonomyId", J.i(t, "id"));
                    return o;
                }));
            });
        }
        s.post("author/isSubAuthor.html", r -> J.o("isSub", r.st.has("follow:" + r.i("authorId"), r.uid())));

        // ---- events ----
        s.get("news/v4/activeList.html", r -> {
            int type = r.i("type");
            String key = r.s("key", "");
            List<JsonObject> evs = J.before(r.st.where("articles", a -> "event".equals(J.s(a, "kind"))
                    && (type <= 0 || J.i(a, "eventType") == type)
                    && (key.isEmpty() || J.s(a, "title").contains(key) || J.s(a, "city").contains(key))),
                    // the event lists ask for their first page with LTime=1 (no event is that old): start at the newest
                    r.l("LTime", 0) > 1 ? r.l("LTime", 0) : 0, r.size(10, "PS"));
            return J.o("lastTime", evs.isEmpty() ? 0 : J.l(evs.get(evs.size() - 1), "time"), "news", J.map(evs, a -> eventRow(r.st, a, r.uid())));
        });
        s.get("config/activeV4.html", r -> J.o("actives", J.map(r.st.where("articles", a -> "event".equals(J.s(a, "kind"))), a -> {
            JsonObject o = eventRow(r.st, a, r.uid());
            o.addProperty("dataType", "active");
            // the banner jumps by its link: the app's own link to the article or event page
            o.addProperty("pageURL", J.s(r.st.config, "appLink") + "activeDetail.html?activeId=" + J.i(a, "id"));
            return o;
        })));
        s.get("comment/V4/list", r -> {
            int newsId = r.i("newsId");
            List<JsonObject> top = r.st.where("comments", c -> J.i(c, "articleId") == newsId && J.i(c, "parentId") == 0);
            return J.o("comments", J.map(J.slice(top, r.page("PN"), r.size(10, "PS")), c -> eventComment(r.st, c)));
        });
        s.get("comment/save.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("articles", r.i("newsId"));
            addComment(r.st, a, me, r.s("content", ""), 0);
            return V.xp(r.st, me, 2);
        });
        s.get("comment/saveReply.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("articles", r.i("newsId"));
            addComment(r.st, a, me, r.s("content", ""), r.i("parentId"));
            return V.xp(r.st, me, 1);
        });

        // ---- article comments (api2) ----
        s.post("app/article/{articleId}/comment", r -> {
            int me = r.me();
            JsonObject a = r.st.need("articles", r.i("articleId"));
            JsonObject b = r.json();
            JsonObject c = addComment(r.st, a, me, J.s(b, "content"), J.i(b, "replyToId"));
            if (J.b(b, "isCreateDynamic")) {
                r.st.add("dynamics", J.o("uid", me, "content", J.s(b, "content"), "articleId", J.i(a, "id"), "viewType", 2));
            }
            JsonObject view = J.i(c, "parentId") == 0 ? comment(r.st, c, me) : reply(r.st, c, me);
            return J.o("commentId", J.i(c, "id"), "comment", view, "state", 1, "xpResult", V.xp(r.st, me, 2));
        });
        s.get("app/article/{articleId}/comments", r -> {
            int id = r.i("articleId");
            r.st.need("articles", id);
            List<JsonObject> top = r.st.where("comments", c -> J.i(c, "articleId") == id && J.i(c, "parentId") == 0);
            return J.page(top, r.page("pageNow"), r.size(10, "pageSize"), c -> comment(r.st, c, r.uid()));
        });
        s.post("app/article/{articleId}/{commentId}/praise", r -> {
            r.st.set("praise:comment:" + J.i(r.st.need("comments", r.i("commentId")), "id"), r.me(), true);
            return null;
        });
        s.delete("app/article/{articleId}/{commentId}/praise", r -> {
            r.st.set("praise:comment:" + r.i("commentId"), r.me(), false);
            return null;
        });
        s.delete("app/article/comment/{commentId}", r -> {
            int me = r.me();
            JsonObject c = r.st.need("comments", r.i("commentId"));
            JsonObject a = r.st.get("articles", J.i(c, "articleId"));
            if (J.i(c, "uid") != me && J.i(a, "authorId") != me) {
                throw new ApiServer.Fail(403, "只能删除自己的评论");
            }
            r.st.t("comments").removeIf(x -> J.i(x, "id") == J.i(c, "id") || J.i(x, "parentId") == J.i(c, "id"));
            return null;
        });

        // ---- image texts, types, ranks ----
        s.get("app/imageText/{id}", r -> imageText(r.st, r.st.need("articles", r.i("id")), r.uid()));
        s.get("app/imageTexts", r -> {
            int uid = r.i("uid");
            List<JsonObject> all = r.st.where("articles", a -> "imageText".equals(J.s(a, "kind")) && (uid <= 0 || J.i(a, "authorId") == uid));
            return J.page(all, r.page("pageNow"), r.size(10, "pageSize"), a -> imageText(r.st, a, r.uid()));
        });
        s.get("app/article/type", r -> r.st.cfg("articleTypes"));
        s.get("app/article/type/{typeKey}/list", r -> {
            String key = r.s("typeKey", "");
            List<JsonObject> all = articles(r.st, a -> key.equals(J.s(a, "typeKey")));
            List<JsonObject> page = J.before(all.stream().filter(a -> !J.b(a, "stick")).toList(), r.l("timestamp", 0), 10);
            boolean first = r.l("timestamp", 0) <= 0;
            return J.o("articles", J.o("hasMore", page.size() == 10 && !J.before(all, J.l(page.get(9), "time"), 1).isEmpty(),
                            "records", J.map(page, a -> item(2001, V.itemArticle(r.st, a, r.uid())))),
                    "stickArticles", J.map(first ? all.stream().filter(a -> J.b(a, "stick")).toList() : List.of(),
                            a -> item(2003, V.itemArticle(r.st, a, r.uid()))));
        });
        s.get("app/article/popular/{timeRange}", r -> {
            long window = switch (r.s("timeRange", "daily")) {
                case "monthly" -> 30L;
                case "weekly" -> 7L;
                default -> 1L;
            } * 86400000L;
            List<JsonObject> all = articles(r.st, a -> r.st.now() - J.l(a, "time") <= window);
            all.sort(Comparator.comparingInt(V::clicks).reversed());
            return J.map(J.slice(all, 1, 10), a -> item(2001, V.itemArticle(r.st, a, r.uid())));
        });

        // ---- flash news ----
        s.get("app/article/flash-news", r -> {
            List<JsonObject> all = r.st.all("flashNews");
            int size = 20;
            int page = r.page("pageNow");
            List<JsonObject> rows = J.slice(all, page, size);
            JsonArray out = new JsonArray();
            String lastDay = page > 1 && (page - 1) * size <= all.size() ? J.date(J.l(all.get((page - 1) * size - 1), "time"), "yyyyMMdd") : "";
            for (JsonObject f : rows) {
                String day = J.date(J.l(f, "time"), "yyyyMMdd");
                JsonObject o = flash(r.st, f, r.uid());
                o.addProperty("dailyFirst", !day.equals(lastDay));
                o.addProperty("isDailyFirst", !day.equals(lastDay));
                lastDay = day;
                out.add(o);
            }
            return J.o("totalCount", Math.max(1, (all.size() + size - 1) / size), "records", out);
        });
        s.get("app/article/flash-news/{id}", r -> {
            JsonObject f = r.st.need("flashNews", r.i("id"));
            JsonObject o = flash(r.st, f, r.uid());
            List<JsonObject> older = J.before(r.st.all("flashNews"), J.l(f, "time"), 3);
            o.add("nextFlashNews", J.map(older, x -> J.o("id", J.i(x, "id"), "title", J.s(x, "title"), "createTime", J.date(J.l(x, "time"), "HH:mm"))));
            return o;
        });
        s.get("app/article/flash-news/share-card/{id}", r -> J.o("url", r.st.img("flash", J.i(r.st.need("flashNews", r.i("id")), "id"))));
        s.post("app/article/flash-news/{id}/praise", r -> {
            r.st.set("praise:flash:" + J.i(r.st.need("flashNews", r.i("id")), "id"), r.me(), true);
            return null;
        });

        // ---- followed authors ----
        s.get("author/followAuthorsArticle", r -> {
            int me = r.me();
            List<Integer> authors = r.st.targets("follow:", me);
            List<JsonObject> all = articles(r.st, a -> authors.contains(J.i(a, "authorId")));
            long dayStart = r.st.now() - r.st.now() % 86400000L;
            int today = (int) all.stream().filter(a -> J.l(a, "time") >= dayStart).count();
            JsonArray groups = new JsonArray();
            JsonArray group = null;
            String last = "";
            for (JsonObject a : J.slice(all, r.page("PN"), r.size(10, "PS"))) {
                String day = J.date(J.l(a, "time"), "yyyy-MM-dd");
                if (!day.equals(last)) {
                    group = new JsonArray();
                    groups.add(group);
                    last = day;
                }
                JsonObject o = V.articleRow(r.st, a, me);
                o.addProperty("dateTime", day);
                o.addProperty("dataSource", 1);
                group.add(o);
            }
            return J.o("isNewSub", authors.isEmpty(), "subText", authors.isEmpty() ? "关注作者，第一时间获取更新" : "已关注" + authors.size() + "位作者",
                    "todayArticleSize", today, "updateSize", today, "articalList", groups,
                    "nearlyActivitySubscribeAuthors", J.map(authors, uid -> J.o("uid", uid, "nickName", J.s(r.st.user(uid), "nickName"),
                            "avatar", V.avatar(r.st, r.st.user(uid)))));
        });

        // ---- RecommendApis ----
        s.get("app/daily-news", r -> J.o("date", J.date(r.st.now(), "MM月dd日"), "url", r.st.base + "daily.html",
                "news", J.map(J.slice(articles(r.st, a -> true), 1, 5), a -> J.s(a, "title"))));
        s.get("app/article/latest", r -> {
            int me = r.uid();
            int page = r.page("pageNow");
            List<JsonObject> arts = J.before(articles(r.st, a -> true), r.l("articleTimestamp", 0), 10);
            List<JsonObject> qs = J.before(r.st.where("questions", q -> J.i(q, "reward") > 0), r.l("questionTimestamp", 0), 2);
            List<JsonObject> mixed = new ArrayList<>(arts);
            mixed.addAll(qs);
            mixed.sort(Comparator.comparingLong((JsonObject x) -> J.l(x, "time")).reversed());
            JsonObject o = J.o("pageNow", page, "totalCount", articles(r.st, a -> true).size(), "articles", groups(r.st, mixed, me));
            if (page == 1) {
                o.add("banners", banners(r.st));
                o.add("topArticles", J.map(articles(r.st, a -> J.b(a, "stick")), a -> V.itemArticle(r.st, a, me)));
                o.add("liveStreams", J.map(r.st.where("courses", c -> J.i(c, "playType") == 4), c -> J.o("id", J.i(c, "id"),
                        "name", J.s(c, "name"), "platType", 5, "courseUrl", r.st.base + "course/" + J.i(c, "id") + ".html",
                        "signUrl", r.st.base + "course/" + J.i(c, "id") + ".html")));
            }
            return o;
        });
        s.get("app/article/recommends", r -> {
            int page = r.page("pageNow");
            List<JsonObject> rec = articles(r.st, a -> J.b(a, "recommend"));
            JsonObject o = J.o("pageNow", page, "totalCount", rec.size(), "articles", groups(r.st, J.slice(rec, page, 10), r.uid()));
            if (page == 1) {
                o.add("banners", banners(r.st));
            }
            return o;
        });
        s.post("app/article/personal/recommend/constractor", r -> {
            int me = r.uid();
            if (me != 0) {
                r.st.user(me).add("recommendPrefs", r.json());
            }
            return null;
        });

        // ---- SearchApis ----
        s.get("seachAPI/V4/getData.html", r -> {
            String key = keyword(r, r.s("key", ""));
            int page = r.page("page");
            return switch (r.i("tab")) {
                case 1 -> J.o("sortType", r.i("sortType"), "data", paged(findUsers(r.st, key), page, u -> searchAuthor(r.st, u, r.uid())));
                case 2 -> J.o("data", paged(findQuestions(r.st, key), page, q -> searchQuestion(r.st, q, r.uid())),
                        "recommendResult", J.map(J.slice(r.st.all("questions"), 1, 3), q -> J.o("item", V.questionRow(r.st, q, r.uid()), "recommendType", 1)));
                default -> J.o("sortType", r.i("sortType"), "data", paged(sorted(findArticles(r.st, key), r.i("sortType")), page,
                        a -> searchArticle(r.st, a, r.uid())), "recommendResult", J.map(J.slice(articles(r.st, a -> J.b(a, "recommend")), 1, 3),
                        a -> item(2001, V.itemArticle(r.st, a, r.uid()))));
            };
        });
        s.get("seachAPI/V4/getDataAll", r -> {
            String key = keyword(r, r.s("key", ""));
            List<JsonObject> arts = findArticles(r.st, key);
            List<JsonObject> users = findUsers(r.st, key);
            List<JsonObject> qs = findQuestions(r.st, key);
            return J.o("data", J.a(List.of(
                    J.o("type", 0, "title", "文章", "total", arts.size(), "list", J.map(J.slice(arts, 1, 5), a -> searchArticle(r.st, a, r.uid()))),
                    J.o("type", 1, "title", "用户", "total", users.size(), "list", J.map(J.slice(users, 1, 5), u -> searchUser(r.st, u, r.uid()))),
                    J.o("type", 2, "title", "问答", "total", qs.size(), "list", J.map(J.slice(qs, 1, 5), q -> searchQuestion(r.st, q, r.uid())))).stream()
                    .filter(g -> J.i(g, "total") > 0).toList()));
        });
        s.get("seachAPI/getUserData", r -> J.o("data", J.o("records", J.map(J.slice(findUsers(r.st, keyword(r, r.s("key", ""))), r.page("page"), 10),
                u -> searchUser(r.st, u, r.uid()))), "recommendResult", J.map(J.slice(r.st.where("users", u -> V.author(u) && J.i(u, "id") != r.uid()), 1, 3),
                u -> SocialRoutes.recommendAuthor(r.st, u, r.uid()))));
        s.get("search/recordlog.html", r -> {
            keyword(r, r.s("key", ""));
            return J.o("recorded", true);
        });
        s.get("recommend/hot/searchKeys.html", r -> {
            List<String> keys = new ArrayList<>();
            r.st.all("searches").forEach(x -> {
                if (!keys.contains(J.s(x, "key")) && keys.size() < 5) {
                    keys.add(J.s(x, "key"));
                }
            });
            r.st.cfg("hotKeys").forEach(k -> {
                if (!keys.contains(k.getAsString()) && keys.size() < 10) {
                    keys.add(k.getAsString());
                }
            });
            return J.o("keys", keys);
        });
    }

    // ---- shared views ---------------------------------------------------------------------

    /** Plain articles (no events or image texts), newest first. */
    static List<JsonObject> articles(Store st, java.util.function.Predicate<JsonObject> p) {
        return st.where("articles", a -> J.s(a, "kind").isEmpty() && p.test(a));
    }

    static JsonObject item(int code, JsonObject data) {
        return J.o("controlTypeCode", code, "data", data);
    }

    private static JsonArray banners(Store st) {
        return J.map(J.objs(st.cfg("banners")), b -> item(1001, J.o("imageUrl", st.img("banner", J.i(b.getAsJsonObject(), "id")),
                "pageUrl", J.s(b.getAsJsonObject(), "pageUrl"), "adTitle", J.s(b.getAsJsonObject(), "title"),
                "bannerTitle", J.s(b.getAsJsonObject(), "title"), "advertisement", false, "recommend", true)));
    }

    /** Article (2001/2003) and reward-question (3001) items in groups of five. */
    private static JsonArray groups(Store st, List<JsonObject> rows, int viewer) {
        JsonArray groups = new JsonArray();
        JsonArray g = null;
        for (int i = 0; i < rows.size(); i++) {
            if (i % 5 == 0) {
                g = new JsonArray();
                groups.add(g);
            }
            JsonObject x = rows.get(i);
            if (x.has("title") && x.has("authorId")) {
                g.add(item(i % 5 == 0 ? 2003 : 2001, V.itemArticle(st, x, viewer)));
            } else {
                g.add(item(3001, rewardQa(st, x)));
            }
        }
        return groups;
    }

    /** ItemRewardQaEntity. */
    static JsonObject rewardQa(Store st, JsonObject q) {
        JsonObject row = V.questionRow(st, q, 0);
        return J.o("id", J.i(q, "id"), "questionTitle", J.s(q, "title"), "questionAuthor", J.s(row, "nickName"),
                "questionAuthorAvatar", J.s(row, "avartar"), "questionImage", "", "rewardAmount", J.i(q, "reward"),
                "commentCount", J.i(row, "commentCount"), "commentsAvatar", row.get("avartarList"), "publishTime", J.l(q, "time"),
                "timeStr", J.ago(J.l(q, "time")), "viewedCount", J.i(q, "clickCount"), "viewedCountStr", J.count(J.i(q, "clickCount")));
    }

    static JsonObject detail(Store st, JsonObject a, int viewer) {
        int id = J.i(a, "id");
        int authorId = J.i(a, "authorId");
        JsonObject u = st.user(authorId);
        JsonObject info = V.articleRow(st, a, viewer);
        boolean event = "event".equals(J.s(a, "kind"));
        JsonObject evaluation = null;
        for (JsonObject x : st.where("evaluations", x -> J.i(x, "uid") == viewer && J.i(x, "articleId") == id)) {
            evaluation = x;
        }
        JsonArray sentences = J.map(st.where("sentences", x -> J.i(x, "uid") == viewer && J.i(x, "articleId") == id), x -> J.o("id", J.i(x, "id"),
                "content", J.s(x, "content"), "shareCardUrl", st.img("sentence", J.i(x, "id")), "highlightSource", x.get("highlightSource")));
        Object[] kv = {"ID", id, "content", J.s(a, "content"), "audio", a.has("audio") ? J.s(a, "audio") : null, "duration", J.i(a, "duration"),
                "commentCount", V.comments(st, a), "favoriteCount", V.favorites(st, a), "isFavorite", st.has("fav:article:" + id, viewer),
                "isPraise", st.has("praise:article:" + id, viewer), "isDisLike", st.has("dislike:article:" + id, viewer),
                "isFollowAuthor", st.has("follow:" + authorId, viewer) ? 1 : 0, "isLogin", viewer != 0, "isViewed", st.has("read:article:" + id, viewer) ? 1 : 0,
                "isForbidDialog", 0, "isRecommend", J.b(a, "recommend") ? 1 : 0, "evaluate", evaluation == null ? 0 : J.i(evaluation, "evaluate"),
                "evaluateTypes", J.a(List.of(J.o("id", 1, "name", "有收获", "click", st.img("eval", 1), "unClick", st.img("eval", 11)),
                        J.o("id", 2, "name", "一般", "click", st.img("eval", 2), "unClick", st.img("eval", 12)),
                        J.o("id", 3, "name", "没收获", "click", st.img("eval", 3), "unClick", st.img("eval", 13)))),
                "goldenSentences", sentences, "images", info.get("imageList"), "publishTime", J.time(J.l(a, "time")), "minXP", 0, "XP", 2,
                "tags", V.tags(st, u), "UDes", J.s(u, "description"), "userRoleInfo", J.o("userRoleList", V.roles(u), "userBadgeList", V.badges(st, u)),
                "type", event ? "active" : J.s(a, "type").isEmpty() ? "news" : J.s(a, "type"),
                "yypPostType", event ? J.s(a, "postType") : null, "activePrice", J.o("hasPrice", J.i(a, "price") > 0, "price", String.valueOf(J.i(a, "price"))),
                "_event_date", event ? J.date(J.l(a, "startTime") > 0 ? J.l(a, "startTime") : J.l(a, "endTime"), "yyyy-MM-dd") : null,
                "_event_location", event ? J.s(a, "city") : null, "_event_expiration_time", J.l(a, "endTime"),
                "_event_expiration", event ? J.date(J.l(a, "endTime"), "yyyy-MM-dd HH:mm") : null, "_event_url", event ? V.link(st, a) : null,
                "yypExtendInfo", event ? eventExtend(st, a) : null};
        for (int i = 0; i < kv.length; i += 2) {
            info.add((String) kv[i], J.tree(kv[i + 1]));
        }
        int topicId = J.i(a, "topicId");
        JsonObject t = st.get("topics", topicId);
        List<JsonObject> related = articles(st, x -> J.i(x, "id") != id && (J.i(x, "topicId") == topicId || J.s(x, "typeKey").equals(J.s(a, "typeKey"))));
        List<Integer> rewarders = new ArrayList<>();
        st.where("payments", p -> J.i(p, "articleId") == id && J.b(p, "paid")).forEach(p -> {
            if (!rewarders.contains(J.i(p, "uid"))) {
                rewarders.add(J.i(p, "uid"));
            }
        });
        return J.o("newsInfo", info, "appShowHead", true, "pmShowHead", true, "isForbidReward", event, "rewardWord", "写得不错，赞赏一下",
                "rewarders", J.map(rewarders, x -> J.o("uid", x, "avartar", V.avatar(st, st.user(x)))),
                "recommendList", J.map(J.slice(related, 1, 4), x -> {
                    JsonObject o = V.articleRow(st, x, viewer);
                    o.addProperty("dataType", "articles"); // RecommendArticleRcyAdapter shows "articles" and "course" rows only
                    return o;
                }),
                "topicInfo", t == null ? null : J.o("name", J.s(t, "name"), "description", J.s(t, "description"), "img", st.img("topic", topicId),
                        "slug", J.s(t, "slug"), "term_id", topicId, "term_taxonomy_id", topicId, "count", topicArticles(st, t).size(),
                        "collect", st.has("sub:topic:" + topicId, viewer), "views", J.count(topicViews(st, t))));
    }

    private static JsonObject eventExtend(Store st, JsonObject a) {
        long from = J.l(a, "startTime") > 0 ? J.l(a, "startTime") : J.l(a, "time");
        String start = J.date(from, "yyyy-MM-dd HH:mm");
        // One ticket a session (days after the start), each with its phase and time; all on sale
        JsonArray tickets = new JsonArray();
        List<Integer> sessions = a.has("sessions") ? J.ints(a, "sessions") : List.of(0);
        for (int i = 0; i < sessions.size(); i++) {
            long at = from + sessions.get(i) * 86400000L;
            tickets.add(J.o("name", "标准票", "phase", String.valueOf(i + 1), "city", J.s(a, "city"), "date", J.date(at, "yyyy-MM-dd HH:mm"),
                    "dataLong", at, "price", String.valueOf(J.i(a, "price")), "originalPrice", String.valueOf(J.i(a, "price") * 2),
                    "status", "3", "link", V.link(st, a)));
        }
        String end = J.date(J.l(a, "endTime"), "yyyy-MM-dd HH:mm");
        JsonObject o = J.o("zenlavexID", String.valueOf(J.i(a, "id")), "banner", V.cover(st, a), "bannerMobile", V.cover(st, a),
                "bannerCover", V.cover(st, a), "location", J.s(a, "address"), "eventCity", J.s(a, "city"), "organizer", "社区活动组",
                "buyEndTimeLong", J.l(a, "endTime"), "priceNow", String.valueOf(J.i(a, "price")), "priceOriginal", String.valueOf(J.i(a, "price") * 2),
                "buylink", V.link(st, a), "onlyLeftNum", 20, "studyTitle", J.s(a, "title"), "studyTime", start,
                "signAvartarList", J.a(List.of()), "payService", J.a(List.of("电子票", "可开发票")),
                "ticket", tickets);
        o.addProperty("buy-end-time", end);
        o.addProperty("event-start-time", start);
        o.addProperty("event-end-time", end);
        return o;
    }

    /** EventListEntity.NewsBean. */
    private static JsonObject eventRow(Store st, JsonObject a, int viewer) {
        JsonObject o = V.articleRow(st, a, viewer);
        long start = J.l(a, "startTime") > 0 ? J.l(a, "startTime") : J.l(a, "time");
        o.addProperty("dataType", "articles");
        o.addProperty("type", "active");
        o.addProperty("text", J.s(a, "title"));
        o.addProperty("name", J.s(a, "title"));
        o.addProperty("imgUrl", V.cover(st, a));
        o.addProperty("state", J.l(a, "endTime") > st.now() ? 1 : 0);
        o.addProperty("activeState", J.l(a, "endTime") > st.now() ? 1 : 2);
        o.addProperty("createTime", J.l(a, "time"));
        o.addProperty("_event_location", J.s(a, "city"));
        o.addProperty("_event_date", J.date(start, "yyyy-MM-dd"));
        o.addProperty("_event_expiration_time", J.l(a, "endTime"));
        o.add("extendInfo", J.o("activeAddress", J.s(a, "address"), "activeStartTime", start, "activeEndTime", J.l(a, "endTime")));
        return o;
    }

    private static JsonObject eventComment(Store st, JsonObject c) {
        JsonObject o = J.o("id", J.i(c, "id"), "content", J.s(c, "content"), "parentId", 0, "cTime", J.time(J.l(c, "time")), "cTimeStr", J.ago(J.l(c, "time")));
        V.author(o, st, J.i(c, "uid"), 0);
        o.add("reList", J.map(replies(st, c), x -> {
            JsonObject re = J.o("id", J.i(x, "id"), "content", J.s(x, "content"), "parentId", J.i(c, "id"), "cTimeStr", J.ago(J.l(x, "time")),
                    "toUid", J.i(x, "replyToUid"), "toName", J.s(st.user(J.i(x, "replyToUid")), "nickName"),
                    "fromName", J.s(st.user(J.i(x, "uid")), "nickName"), "fromRole", "", "toRole", "");
            V.author(re, st, J.i(x, "uid"), 0);
            return re;
        }));
        return o;
    }

    /** Stores a comment; parentId may name a top-level comment or one of its replies. */
    static JsonObject addComment(Store st, JsonObject a, int uid, String content, int replyTo) {
        if (content == null || content.isBlank()) {
            throw new ApiServer.Fail(310, "评论内容不能为空");
        }
        int parentId = 0;
        int replyToUid = 0;
        if (replyTo > 0) {
            JsonObject target = st.need("comments", replyTo);
            parentId = J.i(target, "parentId") == 0 ? J.i(target, "id") : J.i(target, "parentId");
            replyToUid = J.i(target, "uid");
        }
        JsonObject c = st.add("comments", J.o("articleId", J.i(a, "id"), "uid", uid, "content", content, "parentId", parentId, "replyToUid", replyToUid));
        int notify = replyToUid != 0 ? replyToUid : J.i(a, "authorId");
        if (notify != uid) {
            st.inform(notify, 1, J.s(st.user(uid), "nickName") + (replyToUid != 0 ? " 回复了你：" : " 评论了你的文章：") + content, V.link(st, a));
        }
        return c;
    }

    private static List<JsonObject> replies(Store st, JsonObject c) {
        List<JsonObject> out = st.where("comments", x -> J.i(x, "parentId") == J.i(c, "id"));
        out.sort(Comparator.comparingLong(x -> J.l(x, "time")));
        return out;
    }

    /** CommentReplyEntity (article). */
    private static JsonObject reply(Store st, JsonObject c, int viewer) {
        JsonObject u = st.user(J.i(c, "uid"));
        JsonObject a = st.get("articles", J.i(c, "articleId"));
        int id = J.i(c, "id");
        return J.o("id", id, "uid", J.i(c, "uid"), "nickName", J.s(u, "nickName"), "avatar", V.avatar(st, u), "content", J.s(c, "content"),
                "parentCommentId", J.i(c, "parentId"), "replyToUid", J.i(c, "replyToUid"),
                "replyToNickName", J.s(st.user(J.i(c, "replyToUid")), "nickName"), "publishTime", J.ago(J.l(c, "time")),
                "praiseCount", st.n("praise:comment:" + id), "praised", st.has("praise:comment:" + id, viewer),
                "commentHost", J.i(a, "authorId") == J.i(c, "uid") ? 1 : 0, "ip", "127.0.0.1", "location", "北京",
                "tags", V.tags(st, u), "roles", V.roles(u), "badges", V.badges(st, u));
    }

    /** ArticleCommentEntity with its replies. */
    private static JsonObject comment(Store st, JsonObject c, int viewer) {
        JsonObject o = reply(st, c, viewer);
        o.add("replies", J.map(replies(st, c), x -> reply(st, x, viewer)));
        return o;
    }

    private static Object favorite(Req r, boolean on) {
        JsonObject a = r.st.need("articles", r.i("newsId"));
        r.st.set("fav:article:" + J.i(a, "id"), r.me(), on);
        return J.o("favoriteCount", V.favorites(r.st, a), "isFavorite", on);
    }

    private static JsonObject rewardAuthor(Req r) {
        int me = r.me();
        double fee = Double.parseDouble(r.s("totalFee", "0").replaceAll("[^0-9.]", "0"));
        if (fee <= 0) {
            throw new ApiServer.Fail(310, "金额不正确");
        }
        JsonObject pay = r.st.add("payments", J.o("uid", me, "authorId", r.i("authorId"), "articleId", r.i("articleId"), "fee", fee,
                "payType", r.s("payType", ""), "paid", false));
        pay.addProperty("orderNo", "reward-" + J.i(pay, "id"));
        return pay;
    }

    /** A reward order the payment side reported paid: the author is credited and told. */
    static void rewardPaid(Store st, JsonObject pay) {
        pay.addProperty("paid", true);
        JsonObject author = st.user(J.i(pay, "authorId"));
        if (author != null) {
            author.addProperty("balance", J.l(author, "balance") + Math.round(pay.get("fee").getAsDouble() * 100));
            st.inform(J.i(author, "id"), 1, J.s(st.user(J.i(pay, "uid")), "nickName") + " 赞赏了你的文章", "");
        }
    }

    private static List<JsonObject> topicArticles(Store st, JsonObject t) {
        return articles(st, a -> J.i(a, "topicId") == J.i(t, "id"));
    }

    private static long topicViews(Store st, JsonObject t) {
        return topicArticles(st, t).stream().mapToLong(V::clicks).sum();
    }

    /** ArticleTopicListEntity.TopicsBean (and the topic fields of the detail). */
    private static JsonObject topic(Store st, JsonObject t) {
        int id = J.i(t, "id");
        return J.o("term_id", id, "term_taxonomy_id", id, "name", J.s(t, "name"), "slug", J.s(t, "slug"), "description", J.s(t, "description"),
                "img", st.img("topic", id), "articleSize", topicArticles(st, t).size(), "views", J.count(topicViews(st, t)),
                "shareUrl", st.base + "topic/" + id + ".html");
    }

    /** ImageTextEntity. */
    private static JsonObject imageText(Store st, JsonObject a, int viewer) {
        JsonObject u = st.user(J.i(a, "authorId"));
        int id = J.i(a, "id");
        List<String> images = new ArrayList<>();
        for (int i = 0; i < Math.max(1, J.i(a, "imageCount")); i++) {
            images.add(st.img("it" + id, i));
        }
        return J.o("id", id, "title", J.s(a, "title"), "postContent", J.s(a, "content"), "image", images.get(0), "images", images,
                "authorId", J.i(a, "authorId"), "tutorNickName", J.s(u, "nickName"), "tutorAvatar", V.avatar(st, u),
                "tutorDesc", J.s(u, "description"), "tagTitle", V.typeName(st, a), "follow", st.has("follow:" + J.i(a, "authorId"), viewer),
                "commentCount", V.comments(st, a), "tags", V.tags(st, u));
    }

    /** FlashNewsEntity / FlashNewsListEntity.Records. */
    private static JsonObject flash(Store st, JsonObject f, int viewer) {
        int id = J.i(f, "id");
        long t = J.l(f, "time");
        String day = J.date(t, "yyyyMMdd").equals(J.date(st.now(), "yyyyMMdd")) ? "今天 " + J.date(t, "MM月dd日") : J.date(t, "MM月dd日 EEEE");
        return J.o("id", id, "title", J.s(f, "title"), "content", J.s(f, "content"), "date", J.time(t), "time", day,
                "createTime", J.date(t, "HH:mm"), "important", J.b(f, "important"), "sourceName", J.s(f, "sourceName"),
                "sourceUrl", J.s(f, "sourceUrl"), "praisedCount", J.i(f, "praises") + st.n("praise:flash:" + id),
                "isPraised", st.has("praise:flash:" + id, viewer), "praised", st.has("praise:flash:" + id, viewer),
                "sharedCount", J.i(f, "shares") + st.n("share:flash-news:" + id),
                "shareMetadata", V.share(st, J.s(f, "title"), J.s(f, "content"), "flash/" + id + ".html", st.img("flash", id)));
    }

    // ---- search ---------------------------------------------------------------------------

    /** Records the keyword (for the hot keys) and returns it lower-cased for matching. */
    private static String keyword(Req r, String key) {
        if (!key.isBlank()) {
            r.st.add("searches", J.o("key", key.trim(), "uid", r.uid()));
        }
        return key.trim().toLowerCase(Locale.ROOT);
    }

    private static boolean hit(String key, String... texts) {
        for (String t : texts) {
            if (key.isEmpty() || t.toLowerCase(Locale.ROOT).contains(key)) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> findArticles(Store st, String key) {
        return st.where("articles", a -> hit(key, J.s(a, "title"), J.s(a, "summary"), J.s(st.user(J.i(a, "authorId")), "nickName")));
    }

    static List<JsonObject> findUsers(Store st, String key) {
        return st.where("users", u -> hit(key, J.s(u, "nickName"), J.s(u, "description")));
    }

    static List<JsonObject> findQuestions(Store st, String key) {
        return st.where("questions", q -> hit(key, J.s(q, "title"), J.s(q, "content")));
    }

    private static List<JsonObject> sorted(List<JsonObject> list, int sortType) {
        if (sortType == 1) {
            list.sort(Comparator.comparingInt(V::clicks).reversed());
        }
        return list;
    }

    /** The paging block the search entities share (page, pageSize, totalRecords, records...). */
    private static <T> JsonObject paged(List<T> all, int page, java.util.function.Function<T, ?> view) {
        int size = 10;
        return J.o("page", page, "pageSize", size, "totalRecords", all.size(), "pageNumber", (all.size() + size - 1) / size,
                "nextPage", J.more(all, page, size) ? page + 1 : page, "previousPage", Math.max(1, page - 1),
                "firstRow", (page - 1) * size, "lastRow", Math.min(all.size(), page * size), "records", J.map(J.slice(all, page, size), view));
    }

    private static JsonObject searchArticle(Store st, JsonObject a, int viewer) {
        JsonObject u = st.user(J.i(a, "authorId"));
        return J.o("id", J.i(a, "id"), "postTitle", J.s(a, "title"), "postContent", J.s(a, "summary"), "image", V.cover(st, a),
                "authorName", J.s(u, "nickName"), "postAuthor", J.i(a, "authorId"), "publishTime", J.time(J.l(a, "time")),
                "pv", J.count(V.clicks(a)), "likeNum", V.praises(st, a), "collectNum", V.favorites(st, a), "commentNum", V.comments(st, a),
                "isSub", st.has("follow:" + J.i(a, "authorId"), viewer), "score", 1.0, "cName", V.typeName(st, a));
    }

    private static JsonObject searchAuthor(Store st, JsonObject u, int viewer) {
        int uid = J.i(u, "id");
        List<JsonObject> arts = st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty());
        return J.o("id", uid, "authorName", J.s(u, "nickName"), "authorDes", J.s(u, "description"), "avartar", V.avatar(st, u),
                "authorFlag", V.userType(u), "articleNum", arts.size(), "fansCount", st.n("follow:" + uid), "subsNum", st.n("follow:" + uid),
                "follow", st.has("follow:" + uid, viewer), "subscription", st.has("follow:" + uid, viewer),
                "lastPublishTime", arts.isEmpty() ? "" : J.ago(J.l(arts.get(0), "time")), "pv", "0", "score", 1.0,
                "userBadgeList", V.badges(st, u), "userRoleList", V.roles(u));
    }

    static JsonObject searchUser(Store st, JsonObject u, int viewer) {
        int uid = J.i(u, "id");
        JsonObject o = V.user(st, uid, viewer);
        o.addProperty("id", uid);
        o.addProperty("userUid", uid);
        o.addProperty("articleCount", st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty()).size());
        o.addProperty("answerCount", st.where("answers", a -> J.i(a, "uid") == uid).size());
        o.addProperty("courseCount", st.targets("signup:course:", uid).size());
        o.addProperty("followCount", st.targets("follow:", uid).size());
        return o;
    }

    private static JsonObject searchQuestion(Store st, JsonObject q, int viewer) {
        JsonObject o = V.questionRow(st, q, viewer);
        o.addProperty("qid", J.i(q, "id"));
        o.addProperty("name", J.s(o, "nickName"));
        o.addProperty("pv", J.s(o, "clickCountStr"));
        o.addProperty("counts", J.i(o, "commentCount"));
        o.addProperty("descrition", J.s(o, "commentStr").isEmpty() ? J.s(q, "content") : J.s(o, "commentStr"));
        return o;
    }
}
