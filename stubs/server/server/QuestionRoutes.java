// Stand-in for the app's API server: QuestionApis (questions with tags, answers and replies,
// praises and attention, invitations, rewards and red packets, Q&A topics and activities, lists).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class QuestionRoutes {
    private QuestionRoutes() {
    }

    static void register(ApiServer s) {
        // ---- lists ----
        s.get("api/main/indexLatestList.html", r -> {
            int me = r.uid();
            int page = r.page("PN");
            List<JsonObject> qs = newest(r.st, r.l("LTime", 0), 20);
            JsonArray records = new JsonArray();
            for (int i = 0; i < qs.size(); i++) {
                if (page == 1 && i == 3 && !r.st.t("qaActivities").isEmpty()) {
                    records.add(J.o("moduleType", 1, "item", J.map(r.st.all("qaActivities"), a -> activityRow(r.st, a))));
                }
                if (page == 1 && i == 8 && !r.st.t("qaTopics").isEmpty()) {
                    records.add(J.o("moduleType", 5, "item", J.map(r.st.all("qaTopics"), t -> J.o("id", J.i(t, "id"),
                            "name", J.s(t, "name"), "image", r.st.img("qatopic", J.i(t, "id"))))));
                }
                records.add(J.o("moduleType", 0, "item", wenItem(r.st, qs.get(i), me)));
            }
            return J.o("records", records, "recommendBanner", page == 1 ? wenBanners(r.st) : new JsonArray());
        });
        s.get("api/main/indexNewlistV4.html", r -> J.o("isIndex", r.i("isIndex"), "newQuestions",
                J.map(newest(r.st, r.l("LTime", 0), 20), q -> wenItem(r.st, q, r.uid()))));
        s.get("api/main/indexRecommendListV5", r -> {
            int page = r.page("pageNow");
            List<JsonObject> rec = r.st.where("questions", q -> J.b(q, "recommend") || V.answers(r.st, q) > 0);
            JsonArray list = J.map(J.slice(rec, page, 10), q -> J.o("recommendType", J.i(q, "reward") > 0 ? 2 : 0, "item", wenItem(r.st, q, r.uid())));
            if (page == 1 && !r.st.t("qaActivities").isEmpty()) {
                list.add(J.o("recommendType", 1, "item", J.o("actives", J.map(r.st.all("qaActivities"), a -> activityRow(r.st, a)))));
            }
            if (page == 1 && !r.st.t("qaTopics").isEmpty()) {
                list.add(J.o("recommendType", 5, "item", J.o("topics", J.map(r.st.all("qaTopics"), t -> topic(r.st, t, r.uid())))));
            }
            return J.o("pageNow", page, "pageNumber", (rec.size() + 9) / 10, "list", list, "recommendBanner", wenBanners(r.st),
                    "focusList", new JsonArray(), "top", rec.isEmpty() ? null : wenItem(r.st, rec.get(0), r.uid()));
        });
        s.get("api/main/indexCommentRecommendList.htm", r -> {
            List<JsonObject> as = new ArrayList<>(r.st.all("answers"));
            as.sort(Comparator.comparingInt((JsonObject a) -> answerPraises(r.st, a)).reversed());
            return J.o("list", J.map(J.slice(as, r.page("PN"), r.size(20, "PS")), a -> {
                JsonObject q = r.st.get("questions", J.i(a, "questionId"));
                JsonObject o = answer(r.st, a, r.uid());
                o.addProperty("title", J.s(q, "title"));
                o.addProperty("commentStr", plainText(J.s(a, "content")));
                o.addProperty("clickCount", J.i(q, "clickCount"));
                o.addProperty("clickCountStr", J.count(J.i(q, "clickCount")));
                o.addProperty("questionType", J.i(q, "questionType"));
                o.add("userInfo", J.o("uid", J.i(a, "uid"), "nickName", J.s(o, "UName"), "avartar", J.s(o, "UAvatar")));
                return o;
            }));
        });
        s.get("api/main/indexActivelist.html", r -> {
            List<JsonObject> acts = r.st.all("qaActivities");
            List<Integer> guests = new ArrayList<>();
            acts.forEach(a -> J.ints(a, "guests").forEach(g -> {
                if (!guests.contains(g)) {
                    guests.add(g);
                }
            }));
            return J.o("count", acts.size(), "indexActives", J.map(J.slice(acts, r.page("PN"), 10), a -> activityRow(r.st, a)),
                    "guestList", J.map(guests, g -> {
                        JsonObject o = V.user(r.st, g, r.uid());
                        o.addProperty("uid", String.valueOf(g));
                        return o;
                    }));
        });
        s.get("api/question1/searchByTags.html", r -> {
            String name = r.s("tags", "");
            List<Integer> tags = numbers(name);
            List<JsonObject> qs = r.st.where("questions", q -> name.isEmpty() || J.ints(q, "tags").stream().anyMatch(t -> tags.contains(t)
                    || name.equals(CourseRoutes.tagName(r.st, t))));
            if (r.i("orderBy") == 1) {
                qs.sort(Comparator.comparingInt((JsonObject q) -> V.answers(r.st, q)).reversed());
            }
            return J.o("questionList", J.map(J.slice(qs, r.page("pageNow"), r.size(30, "pageSize")), q -> V.questionRow(r.st, q, r.uid())));
        });
        s.get("api/question1/search.html", r -> {
            String text = r.s("data", "");
            List<JsonObject> qs = r.st.where("questions", q -> similar(J.s(q, "title"), text));
            return J.o("list", J.map(J.slice(qs, 1, 5), q -> V.questionRow(r.st, q, r.uid())));
        });
        s.get("api/user1/queryRankIng.html", r -> {
            JsonArray week = rank(r.st, 7, 0);
            return J.o("thisWeekUserList", week, "lastWeekUserList", rank(r.st, 14, 7), "todayUserList", rank(r.st, 1, 0));
        });

        // ---- question detail ----
        s.get("api/question1/detail.html", r -> {
            JsonObject q = question(r, "questionId");
            q.addProperty("clickCount", J.i(q, "clickCount") + 1);
            return detail(r.st, q, r.uid());
        });
        s.get("api/qc/list.html", r -> {
            JsonObject q = question(r, "questionId");
            int id = J.i(q, "id");
            List<JsonObject> as = r.st.where("answers", a -> J.i(a, "questionId") == id);
            if (!"time".equals(r.s("orderBy", "")) && r.i("orderBy") != 1) {
                as.sort(Comparator.comparing((JsonObject a) -> !J.b(a, "best")).thenComparing(a -> -answerPraises(r.st, a)));
            }
            return J.o("questionId", id, "uid", r.uid(), "isAdmin", J.i(q, "uid") == r.uid(),
                    "commentList", J.map(J.slice(as, r.page("PN"), 10), a -> answer(r.st, a, r.uid())));
        });
        s.get("api/qc/detail.html", r -> {
            JsonObject a = r.st.need("answers", r.i("commentId"));
            JsonObject q = r.st.need("questions", J.i(a, "questionId"));
            int me = r.uid();
            JsonObject d = detail(r.st, q, me);
            JsonObject c = answer(r.st, a, me);
            c.add("userRoleInfo", J.o("userRoleList", c.get("userRoleList"), "userBadgeList", c.get("userBadgeList")));
            d.add("comment", c);
            d.add("question", d.get("detail"));
            d.addProperty("commentLink", r.st.base + "a/" + J.i(a, "id") + ".html");
            d.addProperty("isRecommendComment", J.b(a, "recommended"));
            d.add("replyList", J.map(J.slice(replies(r.st, a), 1, 20), x -> reply(r.st, x, me)));
            d.add("share", V.share(r.st, J.s(q, "title"), plainText(J.s(a, "content")), "a/" + J.i(a, "id") + ".html", r.st.img("answer", J.i(a, "id"))));
            return d;
        });
        s.get("api/qr/list.html", r -> {
            JsonObject a = r.st.need("answers", r.i("commentId"));
            return J.o("replyList", J.map(J.slice(replies(r.st, a), r.page("PN"), r.size(20, "PS")), x -> reply(r.st, x, r.uid())));
        });
        s.get("api/question1/queryQuestionXp.html", r -> V.xpResult(r.st, r.uid(), 0));
        s.get("api/question1/getShareCard.html", r -> {
            int id = J.i(question(r, "id"), "id");
            return J.o("shareCard", r.st.img("qcard", id), "shareCardList", J.a(List.of(r.st.img("qcard", id), r.st.img("qcard", id + 100000))));
        });
        s.get("api/question1/takeToBottom.html", r -> {
            JsonObject q = own(r, question(r, "questionId"));
            q.addProperty("modifyTime", 1L);
            return J.o("message", "已沉底");
        });

        // ---- publish ----
        s.post("api/question1/publish.html", r -> {
            int me = r.me();
            String title = r.s("title", "").trim();
            if (title.isEmpty()) {
                throw new ApiServer.Fail(310, "问题标题不能为空");
            }
            JsonObject q;
            boolean fresh = !r.has("questionId") || r.i("questionId") <= 0;
            if (fresh) {
                if (r.st.where("questions", x -> J.i(x, "uid") == me && r.st.now() - J.l(x, "time") < 86400000L).size() >= 5) {
                    throw new ApiServer.Fail(5417, "每人每天只能提交5个问题");
                }
                q = r.st.add("questions", J.o("uid", me, "title", title, "content", r.s("content", ""), "questionType", 0));
            } else {
                q = own(r, question(r, "questionId"));
                q.addProperty("title", title);
                q.addProperty("content", r.s("content", ""));
            }
            q.addProperty("modifyTime", r.st.now());
            return J.o("questionId", J.i(q, "id"), "words", "", "xp", V.xp(r.st, me, fresh ? 5 : 0));
        });
        s.get("api/question1/savetags.html", r -> {
            JsonObject q = own(r, question(r, "questionId"));
            q.add("tags", J.a(numbers(r.s("tags", ""))));
            return J.o("questionId", J.i(q, "id"), "tags", q.get("tags"));
        });
        s.get("api/question1/delete.html", r -> {
            JsonObject q = own(r, question(r, "questionId"));
            r.st.remove("questions", J.i(q, "id"));
            r.st.t("answers").removeIf(a -> J.i(a, "questionId") == J.i(q, "id"));
            return V.xpResult(r.st, r.uid(), 0);
        });
        s.post("api/qc/comment.html", r -> {
            int me = r.me();
            JsonObject q = question(r, "questionId");
            int type = r.i("type");
            String content = r.s("content", "");
            if (type == 0 && plainText(content).isBlank() && !content.contains("<img")) {
                throw new ApiServer.Fail(310, "回答内容不能为空");
            }
            JsonObject a = r.st.add("answers", J.o("questionId", J.i(q, "id"), "uid", me, "type", type, "content", content,
                    "images", J.a(r.has("images") ? List.of(r.s("images").split(",")) : List.of()), "audio", r.s("audio"), "audioSize", r.i("audioSize")));
            q.addProperty("modifyTime", r.st.now());
            if (r.i("isAttention") == 1) {
                r.st.set("attention:question:" + J.i(q, "id"), me, true);
            }
            if (J.i(q, "uid") != me) {
                r.st.inform(J.i(q, "uid"), 1, J.s(r.st.user(me), "nickName") + " 回答了你的问题：" + J.s(q, "title"), r.st.base + "q/" + J.i(q, "id") + ".html");
            }
            return J.o("commentId", J.i(a, "id"), "xp", V.xp(r.st, me, 5));
        });
        s.post("api/qc/updateComment.html", r -> {
            JsonObject a = r.st.need("answers", r.i("commentId"));
            if (J.i(a, "uid") != r.me()) {
                throw new ApiServer.Fail(403, "只能编辑自己的回答");
            }
            a.addProperty("content", r.s("content", ""));
            return J.o("commentId", J.i(a, "id"));
        });
        s.post("api/qc/delete.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("answers", r.i("commentId"));
            JsonObject q = r.st.get("questions", J.i(a, "questionId"));
            if (J.i(a, "uid") != me && J.i(q, "uid") != me) {
                throw new ApiServer.Fail(403, "只能删除自己的回答");
            }
            r.st.remove("answers", J.i(a, "id"));
            r.st.t("replies").removeIf(x -> J.i(x, "commentId") == J.i(a, "id"));
            return V.xpResult(r.st, me, 0);
        });
        s.post("api/qr/reply.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("answers", r.i("commentId"));
            String content = r.s("content", "");
            if (content.isBlank()) {
                throw new ApiServer.Fail(310, "回复内容不能为空");
            }
            int to = r.i("reply2Uid") > 0 ? r.i("reply2Uid") : J.i(a, "uid");
            r.st.add("replies", J.o("commentId", J.i(a, "id"), "questionId", J.i(a, "questionId"), "uid", me, "content", content,
                    "reply2Uid", r.i("reply2Uid"), "reply2replyId", r.i("reply2replyId")));
            if (to != me) {
                r.st.inform(to, 1, J.s(r.st.user(me), "nickName") + " 回复了你：" + content, r.st.base + "a/" + J.i(a, "id") + ".html");
            }
            return J.o("xp", V.xp(r.st, me, 1));
        });
        s.post("api/qr/delete.html", r -> {
            int me = r.me();
            JsonObject x = r.st.need("replies", r.i("replyId"));
            if (J.i(x, "uid") != me) {
                throw new ApiServer.Fail(403, "只能删除自己的回复");
            }
            r.st.remove("replies", J.i(x, "id"));
            return V.xpResult(r.st, me, 0);
        });
        s.post("upload/uploadAPIImg.html", r -> {
            r.me();
            String format = r.s("imgFormat", "jpg");
            byte[] data;
            try {
                data = java.util.Base64.getMimeDecoder().decode(r.s("imgFile", ""));
            } catch (IllegalArgumentException e) {
                throw new ApiServer.Fail(310, "文件格式不正确");
            }
            return J.o("imgUrl", r.st.saveFile(data, format.equals("mp3") ? "audio/mpeg" : "image/" + format, format));
        });

        // ---- praise, attention, invitations ----
        s.post("api/qp/praise.html", r -> {
            int me = r.me();
            String key = r.i("commentId") > 0 ? "praise:answer:" + J.i(r.st.need("answers", r.i("commentId")), "id")
                    : "praise:question:" + J.i(question(r, "questionId"), "id");
            boolean on = r.st.set(key, me, true);
            if (!on) {
                r.st.set(key, me, false);
            }
            return J.o("isPraise", on, "praiseCount", r.st.n(key));
        });
        s.post("api/qatt/attention.html", r -> mark(r, "attention:question:" + J.i(question(r, "questionId"), "id"), true));
        s.post("api/qatt/cancelAttention.html", r -> mark(r, "attention:question:" + r.i("questionId"), false));
        s.post("api/qatt/commentAttention.htm", r -> mark(r, "attention:answer:" + J.i(r.st.need("answers", r.i("commentId")), "id"), true));
        s.post("api/qatt/commentCancelAttention.htm", r -> mark(r, "attention:answer:" + r.i("commentId"), false));
        s.post("api/question1/invitation.html", r -> {
            int me = r.me();
            JsonObject q = question(r, "questionId");
            int to = r.i("invitedUid");
            r.st.need("users", to);
            if (r.st.where("invitations", x -> J.i(x, "questionId") == J.i(q, "id") && J.i(x, "invitedUid") == to).isEmpty()) {
                r.st.add("invitations", J.o("questionId", J.i(q, "id"), "inviterUid", me, "invitedUid", to, "read", false));
                r.st.inform(to, 3, J.s(r.st.user(me), "nickName") + " 邀请你回答：" + J.s(q, "title"), r.st.base + "q/" + J.i(q, "id") + ".html").addProperty("qid", J.i(q, "id"));
            }
            return J.o("inviterNum", r.st.where("invitations", x -> J.i(x, "questionId") == J.i(q, "id")).size());
        });
        s.get("api/question1/queryUserInvitationsMsg.html", r -> {
            int me = r.uid();
            return J.o("list", J.map(r.st.where("invitations", x -> me != 0 && J.i(x, "invitedUid") == me && !J.b(x, "read")), x -> {
                JsonObject q = r.st.get("questions", J.i(x, "questionId"));
                JsonObject o = V.user(r.st, J.i(x, "inviterUid"), me);
                o.addProperty("id", J.i(q, "id"));
                o.addProperty("title", J.s(q, "title"));
                o.addProperty("questionType", J.i(q, "questionType"));
                o.addProperty("reward", J.i(q, "reward"));
                o.addProperty("UCompany", J.s(o, "company"));
                return o;
            }));
        });
        s.get("api/question1/checkUserInvitationsMsg.html", r -> {
            int me = r.uid();
            int n = 0;
            for (JsonObject x : r.st.where("invitations", x -> me != 0 && J.i(x, "invitedUid") == me && !J.b(x, "read"))) {
                x.addProperty("read", true);
                n++;
            }
            return J.o("questionNum", n);
        });
        s.post("api/qc/recommend.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("answers", r.i("commentId"));
            a.addProperty("recommended", true);
            return J.o("MESSAGE", "推荐成功", "xp", J.o("score", 0, "scoreStr", "", "toast", false, "restRecommendCount", 2));
        });

        // ---- rewards and red packets ----
        s.get("api/reward/beginReward.html", r -> J.o("minReward", 1, "maxReward", 500, "isAllowRewardQuestion", 1,
                "bestList", J.a(List.of(J.o("reward", 5, "count", 1), J.o("reward", 10, "count", 1), J.o("reward", 20, "count", 1))),
                "randomList", J.a(List.of(J.o("reward", 10, "count", 3), J.o("reward", 30, "count", 5), J.o("reward", 50, "count", 10)))));
        s.get("api/reward/getRewardCount.html", r -> J.o("count", r.i("rewardType") == 2 ? Math.max(1, r.i("reward") / 5) : 1));
        s.post("api/reward/saveRewardQuestion.html", r -> {
            int me = r.me();
            int reward = r.i("reward");
            if (reward <= 0) {
                throw new ApiServer.Fail(310, "悬赏金额不正确");
            }
            boolean integral = r.has("goodsId");
            JsonObject u = r.st.user(me);
            int cost = integral ? J.i(r.st.need("goods", r.i("goodsId")), "integrals") : 0;
            if (integral && J.i(u, "points") < cost) {
                throw new ApiServer.Fail(403, "积分不足");
            }
            JsonObject q = r.has("questionId") && r.i("questionId") > 0 ? own(r, question(r, "questionId"))
                    : r.st.add("questions", J.o("uid", me));
            q.addProperty("title", r.s("title", ""));
            q.addProperty("content", r.s("content", ""));
            q.addProperty("questionType", r.i("questionType", 1));
            q.addProperty("reward", reward);
            q.addProperty("rewardCount", r.i("questionType", 1) == 2 ? Math.max(1, reward / 5) : 1);
            q.addProperty("modifyTime", r.st.now());
            q.addProperty("rewardState", integral ? 1 : 0);
            q.addProperty("orderNo", "Q" + J.i(q, "id") + "-" + r.st.now());
            if (integral) {
                u.addProperty("points", J.i(u, "points") - cost);
            }
            return J.o("verify", integral ? 0 : 1, "rewardInfo", J.o("id", J.i(q, "id"), "orderNo", J.s(q, "orderNo"), "questionType", J.i(q, "questionType"), "reward", reward),
                    "payTypes", J.a(List.of(J.o("typeCode", 1, "name", "wechatpay", "showName", "微信支付", "state", 1), J.o("typeCode", 2, "name", "alipay", "showName", "支付宝", "state", 1))));
        });
        s.post("api/reward/pay.html", r -> {
            r.me();
            JsonObject q = null;
            for (JsonObject x : r.st.t("questions")) {
                if (r.s("orderNo", "").equals(J.s(x, "orderNo"))) {
                    q = x;
                }
            }
            if (q == null) {
                throw new ApiServer.Fail(404, "订单不存在");
            }
            // No payment order is created here: prepayid repeats the local orderNo, and appId,
            // partnerid, sign and payInfo are the fixed text standin. A real WeChat Pay app
            // payment instead needs a prepay id issued by WeChat Pay and a signature made with the
            // merchant's key.
            return J.o("appId", "standin", "partnerid", "standin", "prepayid", J.s(q, "orderNo"), "noncestr", Long.toHexString(r.st.random.nextLong()),
                    "timestamp", r.st.now() / 1000, "package", "Sign=WXPay", "sign", "standin", "payInfo", "standin_order=" + J.s(q, "orderNo"));
        });
        s.post("api/question1/chooseBest.html", r -> {
            JsonObject q = own(r, question(r, "questionId"));
            JsonObject a = r.st.need("answers", r.i("commentId"));
            if (J.i(a, "questionId") != J.i(q, "id") || J.i(q, "rewardState") == 2) {
                throw new ApiServer.Fail(403, "不能采纳该回答");
            }
            a.addProperty("best", true);
            q.addProperty("rewardState", 2);
            if (J.i(q, "reward") > 0) {
                r.st.add("rewards", J.o("qid", J.i(q, "id"), "cid", J.i(a, "id"), "uid", J.i(a, "uid"), "reward", J.i(q, "reward"), "state", 0));
                r.st.inform(J.i(a, "uid"), 1, "你的回答被采纳，获得悬赏红包", r.st.base + "q/" + J.i(q, "id") + ".html");
            }
            return J.o("questionId", J.i(q, "id"), "commentId", J.i(a, "id"));
        });
        s.get("api/question1/checkRewardQuestion.html", r -> {
            int me = r.uid();
            return J.o("rewardQuestionList", J.map(r.st.where("questions", q -> me != 0 && J.i(q, "uid") == me && J.i(q, "reward") > 0
                    && J.i(q, "rewardState") == 1 && V.answers(r.st, q) > 0), q -> {
                JsonObject o = V.questionRow(r.st, q, me);
                o.addProperty("rewardEndTimeStr", J.time(J.l(o, "rewardEndTime") * 1000));
                return o;
            }));
        });
        s.get("api/question1/checkReward.html", r -> {
            int me = r.uid();
            List<JsonObject> open = r.st.where("rewards", x -> me != 0 && J.i(x, "uid") == me && J.i(x, "state") == 0);
            return J.o("rewardInfo", open.isEmpty() ? null : rewardRow(r.st, open.get(0)));
        });
        s.get("api/question1/getReward.html", r -> {
            int me = r.me();
            JsonObject x = r.st.need("rewards", r.i("id"));
            if (J.i(x, "uid") != me) {
                throw new ApiServer.Fail(403, "不是你的红包");
            }
            if (J.i(x, "state") == 0) {
                x.addProperty("state", 1);
                JsonObject u = r.st.user(me);
                u.addProperty("balance", J.l(u, "balance") + J.l(x, "reward") * 100);
            }
            return rewardDetail(r.st, r.st.get("questions", J.i(x, "qid")), x);
        });
        s.get("api/question1/showRewardInfo.html", r -> {
            JsonObject x = r.st.get("rewards", r.i("id"));
            JsonObject q = x != null ? r.st.get("questions", J.i(x, "qid")) : r.st.need("questions", r.i("id"));
            return rewardDetail(r.st, q, x);
        });
        s.get("api/question1/rewardList.html", r -> {
            int state = r.i("state", -1); // the app's 0 open, 1 paid out; none for all
            List<JsonObject> qs = r.st.where("questions", q -> J.i(q, "reward") > 0 && J.i(q, "rewardState") > 0 && (state < 0 || J.i(q, "rewardState") == state + 1));
            int page = r.page("pageNow");
            int size = r.size(20, "pageSize");
            return J.o("record", J.o("totalRecords", qs.size(), "page", page, "pageSize", size, "pageNumber", (qs.size() + size - 1) / size,
                    "nextPage", J.more(qs, page, size) ? page + 1 : page, "records", J.map(J.slice(qs, page, size), q -> V.questionRow(r.st, q, r.uid()))));
        });

        // ---- Q&A topics ----
        s.get("api/questionTopic/list.htm", r -> {
            List<JsonObject> ts = r.st.all("qaTopics");
            return J.o("totalRecords", ts.size(), "list", J.map(J.slice(ts, r.page("PN"), r.size(20, "PS")), t -> topic(r.st, t, r.uid())));
        });
        s.get("api/questionTopic/info.htm", r -> topic(r.st, r.st.need("qaTopics", r.i("id")), r.uid()));
        s.get("api/questionTopic/questionList.htm", r -> {
            int id = J.i(r.st.need("qaTopics", r.i("id")), "id");
            List<JsonObject> qs = r.st.where("questions", q -> J.i(q, "topicId") == id);
            int page = r.page("PN");
            int size = r.size(20, "PS");
            return J.o("PN", page, "PS", size, "totalRecords", qs.size(), "list", J.map(J.slice(qs, page, size), q -> {
                JsonObject o = V.questionRow(r.st, q, r.uid());
                o.addProperty("createTime", (int) (J.l(q, "time") / 1000));
                return o;
            }));
        });
        s.post("api/questionTopic/subscribe", r -> mark(r, "sub:qaTopic:" + J.i(r.st.need("qaTopics", r.i("id")), "id"), true));
        s.post("api/questionTopic/unSubscribe", r -> mark(r, "sub:qaTopic:" + r.i("id"), false));
        for (String path : new String[]{"api/questionTopic/subscribedQuestionTopics", "api/questionTopic/userSubscribedQuestionTopics"}) {
            s.get(path, r -> {
                int me = r.me();
                List<JsonObject> ts = r.st.where("qaTopics", t -> r.st.has("sub:qaTopic:" + J.i(t, "id"), me));
                return J.o("totalSize", ts.size(), "topicsData", J.map(J.slice(ts, r.page("PN"), r.size(20, "PS")), t -> topic(r.st, t, me)));
            });
        }
        s.get("api/question1/latestQAFromSubscribedUser", r -> {
            int me = r.me();
            List<Integer> follows = r.st.targets("follow:", me);
            return J.o("list", J.map(J.before(r.st.where("questions", q -> follows.contains(J.i(q, "uid"))), r.l("time", 0), r.size(10, "PS")),
                    q -> V.questionRow(r.st, q, me)));
        });
        s.get("common/config.html", r -> J.o("allowAudio", true, "allowPicture", true, "maxImages", 9));
        s.get("api/message/transferData.html", r -> detail(r.st, question(r, "messageId"), r.uid()));
        s.get("api/qc/answerTransfer.html", r -> J.o("comment", answer(r.st, r.st.need("answers", r.i("commentId")), r.uid())));
        s.get("inform/transfer/{id}", r -> transfer(r.st, question(r, "id"), r.uid()));
        s.post("api/report/save.html", r -> {
            r.st.add("reports", J.o("uid", r.uid(), "type", r.i("type"), "sid", r.i("sid"), "questionId", r.i("questionId"), "reportType", r.i("reportType")));
            return null;
        });

        // ---- Q&A activities ----
        s.get("api/activity/detail.html", r -> {
            JsonObject a = r.st.need("qaActivities", r.i("activityId"));
            int me = r.uid();
            JsonObject d = activityRow(r.st, a);
            d.addProperty("description", J.s(a, "description"));
            d.addProperty("appBackImg", J.s(d, "img"));
            d.addProperty("recommendImg", J.s(d, "img"));
            d.addProperty("questionCount", r.st.where("questions", q -> J.i(q, "activityId") == J.i(a, "id")).size());
            d.addProperty("guestUids", J.ints(a, "guests").toString().replaceAll("[\\[\\] ]", ""));
            d.add("showCount", J.o("android", 100, "ios", 80, "mobile", 50, "pc", 200));
            return J.o("detail", d, "link", r.st.base + "activity/" + J.i(a, "id") + ".html", "isGuest", J.ints(a, "guests").contains(me),
                    "isFollow", r.st.has("follow:activity:" + J.i(a, "id"), me), "activeStatus", J.l(a, "endTime") > r.st.now() ? 1 : 2,
                    "guestList", J.map(J.ints(a, "guests"), g -> V.user(r.st, g, me)), "tags", new JsonArray(), "tagList", new JsonArray());
        });
        s.get("api/activity/ask.html", r -> {
            int me = r.me();
            JsonObject a = r.st.need("qaActivities", r.i("activityId"));
            JsonObject q = r.st.add("questions", J.o("uid", me, "title", r.s("content", ""), "content", r.s("desc", ""), "activityId", J.i(a, "id")));
            q.addProperty("modifyTime", r.st.now());
            return J.o("questionId", J.i(q, "id"), "xp", V.xp(r.st, me, 2));
        });
        s.get("api/activity/answer.html", r -> {
            int me = r.me();
            JsonObject q = question(r, "questionId");
            JsonObject act = r.st.get("qaActivities", J.i(q, "activityId"));
            if (act == null || !J.ints(act, "guests").contains(me)) {
                throw new ApiServer.Fail(403, "只有嘉宾可以回答");
            }
            JsonObject a = r.st.add("answers", J.o("questionId", J.i(q, "id"), "uid", me, "type", 0, "content", r.s("content", "")));
            q.addProperty("modifyTime", r.st.now());
            return J.o("commentId", J.i(a, "id"));
        });
        s.get("api/activity/listQuestion.html", r -> {
            int id = J.i(r.st.need("qaActivities", r.i("activityId")), "id");
            int me = r.uid();
            List<JsonObject> qs = r.st.where("questions", q -> J.i(q, "activityId") == id);
            return J.o("uid", me, "isGuest", J.ints(r.st.get("qaActivities", id), "guests").contains(me),
                    "questionList", J.map(J.slice(qs, r.page("PN"), r.size(20, "PS")), q -> {
                        JsonObject o = V.questionRow(r.st, q, me);
                        o.addProperty("isDelete", J.i(q, "uid") == me);
                        return o;
                    }));
        });
        s.get("api/activity/listAnswer.html", r -> {
            JsonObject act = r.st.need("qaActivities", r.i("activityId"));
            int me = r.uid();
            List<JsonObject> as = J.before(r.st.where("answers", a -> J.ints(act, "guests").contains(J.i(a, "uid"))
                    && J.i(r.st.get("questions", J.i(a, "questionId")), "activityId") == J.i(act, "id")), r.l("LTime", 0), r.size(20, "PS"));
            return J.o("uid", me, "isGuest", J.ints(act, "guests").contains(me), "answerList", J.map(as, a -> {
                JsonObject q = r.st.get("questions", J.i(a, "questionId"));
                JsonObject o = V.user(r.st, J.i(q, "uid"), me);
                JsonObject g = r.st.user(J.i(a, "uid"));
                Object[] kv = {"answerId", J.i(a, "id"), "answer", J.s(a, "content"), "anserUID", J.i(a, "uid"), "ANickName", J.s(g, "nickName"),
                        "AAvartar", V.avatar(r.st, g), "AUDep", J.s(g, "job"), "AVAuth", "1", "questionId", J.i(q, "id"), "question", J.s(q, "title"),
                        "questionDesc", J.s(q, "content"), "queserUID", J.i(q, "uid"), "activityId", J.i(act, "id"), "createTime", J.l(a, "time"),
                        "createTimeStr", J.ago(J.l(a, "time")), "praiseCount", answerPraises(r.st, a),
                        "hasPraise", r.st.has("praise:answer:" + J.i(a, "id"), me), "isEdit", J.i(a, "uid") == me};
                for (int i = 0; i < kv.length; i += 2) {
                    o.add((String) kv[i], J.tree(kv[i + 1]));
                }
                return o;
            }));
        });
        s.get("api/activity/queAnsNum.html", r -> {
            JsonObject act = r.st.need("qaActivities", r.i("activityId"));
            List<JsonObject> qs = r.st.where("questions", q -> J.i(q, "activityId") == J.i(act, "id"));
            int answered = (int) qs.stream().filter(q -> V.answers(r.st, q) > 0).count();
            return J.o("questionNum", qs.size(), "commentNum", answered);
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static JsonObject question(Req r, String key) {
        JsonObject q = r.st.get("questions", r.id(key));
        if (q == null) {
            throw new ApiServer.Fail(5411, "该问题已被删除");
        }
        return q;
    }

    private static JsonObject own(Req r, JsonObject q) {
        if (J.i(q, "uid") != r.me()) {
            throw new ApiServer.Fail(403, "只能操作自己的问题");
        }
        return q;
    }

    private static Object mark(Req r, String key, boolean on) {
        r.st.set(key, r.me(), on);
        return J.o("count", r.st.n(key));
    }

    private static long modified(JsonObject q) {
        return J.l(q, "modifyTime") > 0 ? J.l(q, "modifyTime") : J.l(q, "time");
    }

    /** Questions by last activity (new answers move a question up), older than the cursor. */
    private static List<JsonObject> newest(Store st, long cursor, int size) {
        List<JsonObject> all = st.where("questions", q -> J.i(q, "rewardState") != 0 || J.i(q, "reward") == 0);
        all.sort(Comparator.comparingLong(QuestionRoutes::modified).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : all) {
            if ((cursor <= 0 || modified(q) < cursor) && out.size() < size) {
                out.add(q);
            }
        }
        return out;
    }

    static List<Integer> numbers(String text) {
        List<Integer> out = new ArrayList<>();
        Matcher m = Pattern.compile("\\d+").matcher(text == null ? "" : text);
        while (m.find()) {
            out.add(Integer.parseInt(m.group()));
        }
        return out;
    }

    static String plainText(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }

    private static boolean similar(String title, String text) {
        if (text.isBlank()) {
            return false;
        }
        int hits = 0;
        for (int i = 0; i + 2 <= text.length(); i++) {
            if (title.contains(text.substring(i, i + 2))) {
                hits++;
            }
        }
        return hits >= Math.min(2, Math.max(1, text.length() - 1));
    }

    static int answerPraises(Store st, JsonObject a) {
        return J.i(a, "praises") + st.n("praise:answer:" + J.i(a, "id"));
    }

    private static List<JsonObject> replies(Store st, JsonObject a) {
        List<JsonObject> out = st.where("replies", x -> J.i(x, "commentId") == J.i(a, "id"));
        out.sort(Comparator.comparingLong(x -> J.l(x, "time")));
        return out;
    }

    /** WenItemQuestionEntity / NewQuesListEntity.NewQuestionsBean / QuesRecommendListEntity item. */
    private static JsonObject wenItem(Store st, JsonObject q, int viewer) {
        JsonObject o = V.questionRow(st, q, viewer);
        o.addProperty("modifyTime", modified(q));
        o.addProperty("modifyTimeStr", J.ago(modified(q)));
        o.addProperty("uID", J.i(q, "uid"));
        o.addProperty("uName", J.s(o, "UName"));
        o.addProperty("uAvatar", J.s(o, "UAvatar"));
        o.addProperty("uDep", J.s(o, "UDep"));
        o.addProperty("uVAuth", J.i(o, "UVAuth"));
        o.addProperty("recommendType", 0);
        o.addProperty("dailyRecommendQuestion", J.b(q, "recommend"));
        o.add("topicTagList", topicTags(st, q));
        return o;
    }

    /** The Q&A subject (topic) a question belongs to, as the lists' topicTagList. */
    private static JsonArray topicTags(Store st, JsonObject q) {
        JsonObject t = st.get("qaTopics", J.i(q, "topicId"));
        return t == null ? new JsonArray() : J.a(List.of(J.o("id", J.i(t, "id"), "questionId", J.i(q, "id"), "name", J.s(t, "name"))));
    }

    private static JsonArray wenBanners(Store st) {
        return J.map(J.objs(st.cfg("banners")), b -> J.o("id", J.i(b.getAsJsonObject(), "id"), "name", J.s(b.getAsJsonObject(), "title"),
                "text", J.s(b.getAsJsonObject(), "title"), "imgUrl", st.img("banner", J.i(b.getAsJsonObject(), "id")),
                "pageURL", J.s(b.getAsJsonObject(), "pageUrl"), "targetType", 1, "adType", 1));
    }

    /** WenItemActivityEntity. */
    private static JsonObject activityItem(JsonObject a) {
        return J.o("id", J.i(a, "id"), "name", J.s(a, "name"), "startTime", J.l(a, "time"), "endTime", J.l(a, "endTime"),
                "startTimeStr", J.date(J.l(a, "time"), "MM-dd"), "endTimeStr", J.date(J.l(a, "endTime"), "MM-dd"));
    }

    /** QuesActivityListEntity.IndexActivesBean, MyQuesActivityListEntity.ListBean and the activity detail fields. */
    static JsonObject activityRow(Store st, JsonObject a) {
        int id = J.i(a, "id");
        JsonObject o = activityItem(a);
        List<JsonObject> qs = st.where("questions", q -> J.i(q, "activityId") == id);
        int answers = 0;
        for (JsonObject q : qs) {
            answers += V.answers(st, q);
        }
        o.addProperty("img", st.img("activity", id));
        o.addProperty("listImg", st.img("activity", id));
        o.addProperty("count", qs.size());
        o.addProperty("commentCount", answers);
        o.addProperty("replyCount", answers);
        o.addProperty("isActive", J.l(a, "time") <= st.now() && J.l(a, "endTime") > st.now());
        o.addProperty("isOpen", J.l(a, "endTime") > st.now() ? "1" : "0");
        o.addProperty("state", J.l(a, "endTime") > st.now() ? 1 : 2);
        o.addProperty("createTime", J.l(a, "time"));
        List<Integer> guests = J.ints(a, "guests");
        if (!guests.isEmpty()) {
            V.author(o, st, guests.get(0), 0);
            o.addProperty("guestUID", guests.get(0));
        }
        o.addProperty("name", J.s(a, "name"));
        o.addProperty("description", J.s(a, "description"));
        return o;
    }

    /** WenTopicListEntity.ListBean / QaSubjectInfoEntity / TopicsDataBean. */
    private static JsonObject topic(Store st, JsonObject t, int viewer) {
        int id = J.i(t, "id");
        List<JsonObject> qs = st.where("questions", q -> J.i(q, "topicId") == id);
        int answers = 0;
        for (JsonObject q : qs) {
            answers += V.answers(st, q);
        }
        return J.o("id", id, "name", J.s(t, "name"), "image", st.img("qatopic", id), "description", J.s(t, "description"),
                "questionCount", qs.size(), "commentCount", answers, "subscribedQuestionTopic", st.has("sub:qaTopic:" + id, viewer),
                "share", V.share(st, J.s(t, "name"), J.s(t, "description"), "qatopic/" + id + ".html", st.img("qatopic", id)));
    }

    /** AnswerCommentListBean (with the AnswerDetailEntity.CommentBean names too). */
    private static JsonObject answer(Store st, JsonObject a, int viewer) {
        int id = J.i(a, "id");
        JsonObject q = st.get("questions", J.i(a, "questionId"));
        List<JsonObject> reps = replies(st, a);
        List<String> images = J.strings(a, "images");
        boolean praised = st.has("praise:answer:" + id, viewer);
        boolean attention = st.has("attention:answer:" + id, viewer);
        long t = J.l(a, "time");
        JsonObject o = J.o("id", id, "questionId", J.i(a, "questionId"), "comment", J.s(a, "content"), "type", J.i(a, "type"),
                "createTime", t, "modifyTime", t, "modifyTimeStr", J.ago(t), "state", 1, "praiseCount", answerPraises(st, a),
                "attentionCount", st.n("attention:answer:" + id), "replyCount", reps.size(), "hasReply", reps.isEmpty() ? 0 : 1,
                "replyList", J.map(J.slice(reps, 1, 3), x -> reply(st, x, viewer)), "replypn", 1, "replyps", 3,
                "hasPraise", praised, "isPraise", praised, "hasAttention", attention, "isAttention", attention,
                "recordImages", J.a(images), "existImg", !images.isEmpty() || J.s(a, "content").contains("<img"),
                "recordAudio", J.s(a, "audio").isEmpty() ? null : J.o("url", J.s(a, "audio"), "size", J.i(a, "audioSize")),
                "isBestComment", J.b(a, "best") ? 1 : 0, "isRecommend", J.b(a, "recommended") ? 1 : 0,
                "isOperate", J.i(a, "uid") == viewer, "admin", J.i(q, "uid") == viewer, "canRecommend", J.i(q, "uid") == viewer,
                "showOpen", false, "headTitle", J.s(q, "title"), "headContent", plainText(J.s(q, "content")), "headExistImg", false,
                "commentQrUrl", st.img("qr", id), "clickCount", J.i(q, "clickCount"), "clickCountStr", J.count(J.i(q, "clickCount")),
                "share", V.share(st, J.s(q, "title"), plainText(J.s(a, "content")), "a/" + id + ".html", st.img("answer", id)));
        V.author(o, st, J.i(a, "uid"), viewer);
        return o;
    }

    /** QuesTransferEntity: the question with its stateInfo, its answers and their replies (text under "content"). */
    private static JsonObject transfer(Store st, JsonObject q, int viewer) {
        JsonObject info = V.questionRow(st, q, viewer);
        info.add("tags", J.map(J.ints(q, "tags"), t -> CourseRoutes.tagName(st, t)));
        info.add("topics", topicTags(st, q));
        boolean owner = J.i(q, "uid") == viewer;
        info.add("stateInfo", J.o("allowAudio", true, "allowComment", viewer != 0 && !owner, "questionOwner", owner,
                "attention", st.has("attention:question:" + J.i(q, "id"), viewer), "chooseBest", owner && J.i(q, "reward") > 0 && J.i(q, "rewardState") != 2));
        List<JsonObject> answers = st.where("answers", a -> J.i(a, "questionId") == J.i(q, "id"));
        JsonArray replies = new JsonArray();
        answers.forEach(a -> replies(st, a).forEach(x -> {
            JsonObject o = withContent(reply(st, x, viewer), x);
            o.addProperty("reply2NickName", J.s(o, "reply2UName")); // QuesTransferEntity.ReplyInfo's name for it
            replies.add(o);
        }));
        return J.o("questionInfo", info, "commentInfos", J.map(answers, a -> withContent(answer(st, a, viewer), a)), "replyInfos", replies);
    }

    private static JsonObject withContent(JsonObject row, JsonObject x) {
        row.addProperty("content", J.s(x, "content"));
        return row;
    }

    /** ReplyListBean. */
    private static JsonObject reply(Store st, JsonObject x, int viewer) {
        long t = J.l(x, "time");
        JsonObject o = J.o("id", J.i(x, "id"), "commentId", J.i(x, "commentId"), "reply", J.s(x, "content"),
                "reply2Uid", J.i(x, "reply2Uid"), "reply2replyId", J.i(x, "reply2replyId"),
                "reply2UName", J.s(st.user(J.i(x, "reply2Uid")), "nickName"), "reply2UVAuth", 0, "state", 1,
                "createTime", t, "modifyTime", t, "createTimeStr", J.ago(t), "isDelete", J.i(x, "uid") == viewer, "clientType", 2);
        V.author(o, st, J.i(x, "uid"), viewer);
        return o;
    }

    private static JsonObject rewardRow(Store st, JsonObject x) {
        JsonObject q = st.get("questions", J.i(x, "qid"));
        JsonObject o = J.o("id", J.i(x, "id"), "qid", J.i(x, "qid"), "cid", J.i(x, "cid"), "title", J.s(q, "title"),
                "rewardUid", J.i(x, "uid"), "reward", J.l(x, "reward"), "state", J.i(x, "state"), "createTime", J.l(x, "time"),
                "updateTime", J.l(x, "time"), "questionType", J.i(q, "questionType"));
        V.author(o, st, J.i(q, "uid"), 0);
        return o;
    }

    /** The reward block of a question: {isChooseBest, question, rewardList}. */
    private static JsonObject rewardInfo(Store st, JsonObject q) {
        int id = J.i(q, "id");
        List<JsonObject> paid = st.where("rewards", x -> J.i(x, "qid") == id);
        return J.o("isChooseBest", J.i(q, "rewardState") == 2 ? 1 : 0, "question", V.questionRow(st, q, 0),
                "rewardList", J.map(paid, x -> {
                    JsonObject o = V.user(st, J.i(x, "uid"), 0);
                    o.addProperty("reward", J.l(x, "reward"));
                    return o;
                }));
    }

    /** RewardInfoDetailEntity. */
    private static JsonObject rewardDetail(Store st, JsonObject q, JsonObject x) {
        JsonObject info = rewardInfo(st, q);
        info.add("user", V.user(st, J.i(q, "uid"), 0));
        info.add("list", info.get("rewardList"));
        return J.o("reward", J.o("qid", J.i(q, "id"), "reward", x == null ? J.l(q, "reward") : J.l(x, "reward")), "rewardInfo", info);
    }

    /** QuestionDetailEntity, with the QuestionTransferEntity/AnswerDetailEntity names as well. */
    static JsonObject detail(Store st, JsonObject q, int viewer) {
        int id = J.i(q, "id");
        JsonObject d = V.questionRow(st, q, viewer);
        boolean owner = J.i(q, "uid") == viewer;
        boolean attention = st.has("attention:question:" + id, viewer);
        boolean praised = st.has("praise:question:" + id, viewer);
        Object[] kv = {"isAttention", attention, "isPraise", praised, "isEdit", owner, "isDel", owner, "contentSimple", plainText(J.s(q, "content")),
                "existImg", J.s(q, "content").contains("<img"), "tagList", J.map(J.ints(q, "tags"), t -> CourseRoutes.tagName(st, t)), "trueClickCount", J.i(q, "clickCount"), "rewardReal", J.i(q, "reward"),
                "activeTitle", J.s(st.get("qaActivities", J.i(q, "activityId")), "name"),
                "userRoleInfo", J.o("userRoleList", d.get("userRoleList"), "userBadgeList", d.get("userBadgeList"),
                        "userTypeCode", J.i(d, "userTypeCode"), "userTypeName", J.s(d, "userTypeName"))};
        for (int i = 0; i < kv.length; i += 2) {
            d.add((String) kv[i], J.tree(kv[i + 1]));
        }
        List<JsonObject> invited = st.where("invitations", x -> J.i(x, "questionId") == id);
        List<JsonObject> open = st.where("rewards", x -> J.i(x, "qid") == id && J.i(x, "uid") == viewer && J.i(x, "state") == 0);
        JsonArray myTags = J.map(J.ints(q, "tags"), t -> CourseRoutes.tagName(st, t));
        return J.o("detail", d, "questionInfo", d, "rewardInfo", rewardInfo(st, q), "isHasReward", open.isEmpty() ? null : rewardRow(st, open.get(0)),
                "uid", viewer, "isAdmin", owner, "isAllowComment", viewer != 0 && !owner ? 1 : 0, "isAllowAudio", 1,
                "isFromActive", J.i(q, "activityId") > 0 ? 1 : 0, "isRewardOwer", owner && J.i(q, "reward") > 0 ? 1 : 0,
                "isRewardAlready", J.i(q, "rewardState") == 2 ? 1 : 0, "isChooseBest", owner && J.i(q, "reward") > 0 && J.i(q, "rewardState") == 1 ? 1 : 0,
                "isInvitationQuestion", invited.stream().anyMatch(x -> J.i(x, "invitedUid") == viewer) ? 1 : 0,
                "invitationState", invited.isEmpty() ? 0 : 1, "invitationTimes", Math.max(0, 5 - invited.stream().filter(x -> J.i(x, "inviterUid") == viewer).count()),
                "invitationList", J.map(J.slice(st.where("users", u -> J.i(u, "id") != J.i(q, "uid") && J.i(u, "id") != viewer), 1, 5), u -> {
                    JsonObject o = V.user(st, J.i(u, "id"), viewer);
                    o.addProperty("state", invited.stream().anyMatch(x -> J.i(x, "invitedUid") == J.i(u, "id")) ? 1 : 0);
                    o.addProperty("invitationUserTagType", V.author(u) ? 1 : 0);
                    return o;
                }),
                "myTagList", myTags, "totalTagList", J.map(J.ints(q, "tags"), t -> J.o("code", t, "name", CourseRoutes.tagName(st, t))),
                "topicTagList", topicTags(st, q),
                "commentQrUrl", st.img("qr", id), "share", V.share(st, J.s(q, "title"), plainText(J.s(q, "content")), "q/" + id + ".html", st.img("question", id)));
    }

    /** RankListEntity.RankListBean items: users by experience gained in answers from days ago until untilDays ago. */
    private static JsonArray rank(Store st, int days, int untilDays) {
        long since = st.now() - days * 86400000L;
        long until = st.now() - untilDays * 86400000L;
        List<JsonObject> users = new ArrayList<>(st.all("users"));
        java.util.Map<Integer, Integer> score = new java.util.HashMap<>();
        for (JsonObject a : st.where("answers", a -> J.l(a, "time") >= since && J.l(a, "time") <= until)) {
            score.merge(J.i(a, "uid"), 5 + answerPraises(st, a), Integer::sum);
        }
        users.removeIf(u -> !score.containsKey(J.i(u, "id")));
        users.sort(Comparator.comparingInt((JsonObject u) -> score.get(J.i(u, "id"))).reversed());
        return J.map(J.slice(users, 1, 20), u -> {
            JsonObject o = V.user(st, J.i(u, "id"), 0);
            o.addProperty("score", score.get(J.i(u, "id")));
            o.addProperty("xp", score.get(J.i(u, "id")));
            o.addProperty("prestigeValue", J.i(u, "xp") / 10);
            o.addProperty("praiseCount", score.get(J.i(u, "id")));
            return o;
        });
    }
}
