// Stand-in for the app's API server: AccountApis and UserApis (accounts, codes, log-in, WeChat
// binding, profiles, work and education entries, favourites lists, points and exchanges), plus the
// Geetest captcha servlets the account screens call directly.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Binds request paths on an ApiServer to lambdas that read parameters from the Req, read and
 * change JSON rows in the shared Store reached as r.st, and return a JSON object, a list or null
 * as the reply. A rejection leaves its handler by throwing ApiServer.Fail with a numeric code and
 * a message. Verification codes are put into the Store with issue, and later checked through
 * codeOk or the Store's codes map. Log-ins ask the Store for a fresh token pair. Sign-ins add
 * experience through V.xp, and exchanges check the per-goods limit and the user's points before
 * deducting points and adding an exchanges row.
 */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(ApiServer s) {
        // ---- captcha servlets (BaseAccountContract: http.HttpUtils) ----
        s.get("sys/StartCaptchaServlet.html", r -> ApiServer.Raw.json(J.o("success", 1, "new_captcha", true,
                "gt", "standin0000000000000000000000000", "challenge", Long.toHexString(r.st.random.nextLong()))));
        s.post("sys/VerifyLoginServlet.html", r -> {
            String phone = r.s("phone", r.s("mobile", r.s("userPhone", "")));
            if (!phone.isEmpty()) {
                r.st.issue(phone);
            }
            return ApiServer.Raw.json(J.o("status", "success", "result", "success", "sendMms", phone.isEmpty() ? 0 : 1));
        });

        // ---- AccountApis ----
        s.post("api/loginByAPI.html", r -> {
            JsonObject u = r.st.account(r.s("account"));
            if (u == null) {
                throw new ApiServer.Fail(50104, "该账号尚未注册");
            }
            if (!pwdOk(u, r.s("pwd"))) {
                throw new ApiServer.Fail(50105, "账号或密码错误");
            }
            return login(r.st, u, 0);
        });
        s.get("user/profileV3.html", r -> userInfo(r.st, r.me()));
        s.get("api/isExistedUser.html", r -> {
            JsonObject u = r.st.account(r.s("account"));
            if (u == null) {
                throw new ApiServer.Fail(50104, "该账号尚未注册");
            }
            return J.o("id", J.i(u, "id"), "userPhone", J.s(u, "phone"), "userEmail", J.s(u, "email"),
                    "wechatBind", J.s(u, "unionId").isEmpty() ? 0 : 1, "hasPwd", !J.s(u, "password").isEmpty());
        });
        s.get("api/postCodeByEmail.html", r -> {
            String email = r.s("email", "");
            if (!email.contains("@")) {
                throw new ApiServer.Fail(50210, "邮箱格式不对");
            }
            r.st.issue(email);
            return J.o("email", email);
        });
        s.post("api/regist.html", r -> {
            String account = r.s("phone", "");
            if (!r.st.codeOk(account, r.s("validateCode"))) {
                throw new ApiServer.Fail(50103, "验证码错误");
            }
            JsonObject u = newUser(r.st, account, r.s("nickName"), r.s("passWord"));
            return J.o("uid", J.s(u, "id"), "userId", J.s(u, "id"));
        });
        s.get("api/checkPhone.html", r -> {
            String phone = r.s("phone", "");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiServer.Fail(phone.isEmpty() ? 50214 : 310, "手机号码格式不正确");
            }
            if (r.st.account(phone) != null) {
                throw new ApiServer.Fail(50213, "该手机号已被注册");
            }
            return null;
        });
        s.post("api/resetPwdByMobile3.html", r -> resetPwd(r, r.s("userPhone"), r.s("userPass")));
        s.post("api/resetPwdByEmail.html", r -> resetPwd(r, r.s("email"), r.s("newPassword")));
        s.get("api/checkValiCodeInMobile.html", r -> checkCode(r, r.s("phone"), r.s("verifyCode")));
        s.get("api/checkValiCodeByEmail.html", r -> checkCode(r, r.s("email"), r.s("verifyCode")));
        s.get("api/verifyCodeLoginByAPI.html", r -> {
            String phone = r.s("mobile", "");
            checkCode(r, phone, r.s("code"));
            JsonObject u = r.st.account(phone);
            boolean fresh = u == null;
            if (fresh) {
                u = newUser(r.st, phone, "用户" + phone.substring(Math.max(0, phone.length() - 4)), "");
            }
            return login(r.st, u, fresh ? 1 : 0);
        });
        s.post("api/verifyCodeResetPwd.html", r -> {
            JsonObject u = r.uid() != 0 ? r.st.user(r.uid()) : r.st.account(r.s("mobile"));
            if (u == null) {
                throw new ApiServer.Fail(50215, "手机号不存在");
            }
            u.addProperty("password", plain(r.s("pwd", "")));
            return null;
        });
        s.post("reg/regist.html", r -> {
            JsonObject u = newUser(r.st, r.s("account", r.s("email", "")), r.s("nickName"), plain(r.s("pwd", "")));
            if (r.has("email")) {
                u.addProperty("email", r.s("email"));
            }
            return J.o("uid", J.i(u, "id"));
        });
        s.get("api/overseasRegist.html", r -> {
            String email = r.s("email", "");
            if (!email.contains("@")) {
                throw new ApiServer.Fail(50210, "邮箱格式不对");
            }
            JsonObject u = newUser(r.st, email, r.s("nickName"), "");
            u.addProperty("trueName", r.s("name", ""));
            return J.o("uid", J.s(u, "id"), "email", email);
        });
        s.post("api/resetPwdByOriginPwd", r -> {
            JsonObject u = r.st.user(r.me());
            if (!pwdOk(u, r.s("originPwd"))) {
                throw new ApiServer.Fail(50105, "原密码错误");
            }
            u.addProperty("password", plain(r.s("newPwd", "")));
            return null;
        });
        s.get("api/wx/loginByAPI.html", r -> {
            JsonObject u = byUnion(r.st, r.s("unionId"));
            if (u == null) {
                throw new ApiServer.Fail(50104, "该微信尚未绑定账号");
            }
            return login(r.st, u, 0);
        });
        s.post("api/wx/appAutoRegist.html", r -> {
            String phone = r.s("phone", "");
            JsonObject u = r.st.account(phone);
            if (u == null) {
                u = newUser(r.st, phone, r.s("nickName", r.s("wechatName")), r.s("pwd", ""));
            }
            bind(u, r);
            return login(r.st, u, J.s(u, "password").isEmpty() ? 1 : 0);
        });
        s.post("api/wx/appAutoBind.html", r -> {
            bind(r.st.user(r.me()), r);
            return null;
        });
        s.post("api/wx/appAutoPhone.html", r -> bindLogin(r, r.s("phone")));
        s.post("api/wx/appAutoRegistByEmail.html", r -> bindLogin(r, r.s("email")));
        s.post("api/wx/appAutoRegistEmail.html", r -> {
            JsonObject u = r.st.account(r.s("email"));
            if (u == null || !pwdOk(u, r.s("pwd"))) {
                throw new ApiServer.Fail(50105, "邮箱或密码错误");
            }
            bind(u, r);
            return login(r.st, u, 0);
        });
        s.get("api/u/bindPhone.html", r -> {
            JsonObject u = r.st.user(r.me());
            checkCode(r, r.s("phone"), r.s("verifyCode"));
            JsonObject other = r.st.account(r.s("phone"));
            if (other != null && other != u) {
                throw new ApiServer.Fail(50213, "该手机号已被注册");
            }
            u.addProperty("phone", r.s("phone"));
            return null;
        });
        s.post("api/wx/appRemoveBind.html", r -> {
            JsonObject u = r.st.user(r.me());
            u.remove("unionId");
            u.remove("openId");
            u.remove("wechatName");
            return null;
        });
        s.post("api/wx/appResetUser.html", r -> {
            JsonObject u = r.st.user(r.me());
            checkCode(r, r.s("phone"), r.s("verifyCode"));
            u.addProperty("phone", r.s("phone"));
            u.addProperty("password", plain(r.s("password", "")));
            return null;
        });
        s.get("api/maimai/unBind.html", r -> {
            r.st.user(r.me()).addProperty("maimai", 0);
            return null;
        });

        // ---- UserApis ----
        s.get("api/user1/V4/myIndex.html", r -> centerInfo(r.st, r.me()));
        s.get("user/profile", r -> profile(r.st, r.i("uid") > 0 ? r.i("uid") : r.me(), r.uid()));
        s.post("user/updateUInfoV4.html", r -> {
            JsonObject u = r.st.user(r.me());
            String type = r.s("type", "");
            String value = r.s("value", "");
            if (type.equals("nickName") && (value.isEmpty() || value.length() > 32)) {
                throw new ApiServer.Fail(50208, "昵称长度应小于32字节且不能为空");
            }
            if (type.equals("sex") || type.equals("workyear")) {
                u.addProperty(type, r.i("value"));
            } else if (!type.isEmpty()) {
                u.addProperty(type, value);
            }
            return J.o("type", type, "value", value);
        });
        s.post("user/updateAvatar.html", r -> {
            JsonObject u = r.st.user(r.me());
            byte[] data;
            try {
                data = Base64.getMimeDecoder().decode(r.s("imgFile", ""));
            } catch (IllegalArgumentException e) {
                throw new ApiServer.Fail(310, "图片格式不正确");
            }
            String url = r.st.saveFile(data, "image/" + r.s("imgFormat", "png"), r.s("imgFormat", "png"));
            u.addProperty("avatar", url);
            return J.o("avatarUrl", url, "authAvatarUrl", url);
        });
        s.post("user/education", r -> resume(r, "educations", "school", "major", "degree"));
        s.post("user/work", r -> resume(r, "works", "company", "industry", "job"));
        s.delete("user/education/{educationId}", r -> dropResume(r, "educations", r.i("educationId")));
        s.delete("user/work/{workId}", r -> dropResume(r, "works", r.i("workId")));
        s.post("user/attestation", r -> {
            r.st.user(r.me()).addProperty("authenticated", r.i("authenticated"));
            return null;
        });
        s.post("api/user1/v45/tagUserNotNewbie", r -> {
            r.st.user(r.me()).addProperty("notNewbie", true);
            return null;
        });
        s.get("user/userAppTags.html", r -> {
            JsonObject u = r.st.user(r.uid());
            List<String> tags = new ArrayList<>();
            if (u != null) {
                tags.add(V.author(u) ? "author" : "user");
                J.ints(u, "interests").forEach(t -> tags.add("tag_" + t));
            }
            return J.o("tags", tags);
        });
        s.get("api/user1/questionlist.html", r -> {
            int uid = r.i("UID") > 0 ? r.i("UID") : r.me();
            List<JsonObject> qs = J.before(r.st.where("questions", q -> J.i(q, "uid") == uid), r.l("LTime", 0), r.size(20, "PS"));
            return J.o("questionList", J.map(qs, q -> V.questionRow(r.st, q, r.uid())));
        });
        s.get("api/user1/commentlist.html", r -> {
            int uid = r.i("UID") > 0 ? r.i("UID") : r.me();
            List<JsonObject> as = J.before(r.st.where("answers", a -> J.i(a, "uid") == uid), r.l("LTime", 0), r.size(20, "PS"));
            return J.o("commentlist", J.map(as, a -> {
                JsonObject q = r.st.get("questions", J.i(a, "questionId"));
                JsonObject o = V.questionRow(r.st, q == null ? J.o("id", 0) : q, r.uid());
                o.addProperty("id", J.i(a, "id"));
                o.addProperty("comment", J.s(a, "content"));
                o.addProperty("modifyTime", J.l(a, "time"));
                o.addProperty("modifyTimeStr", J.ago(J.l(a, "time")));
                o.addProperty("praiseCount", QuestionRoutes.answerPraises(r.st, a));
                o.addProperty("type", J.i(a, "type"));
                return o;
            }));
        });
        s.get("api/user1/attentionQuestionList.html", r -> {
            int me = r.me();
            List<JsonObject> qs = r.st.where("questions", q -> r.st.has("attention:question:" + J.i(q, "id"), me));
            return J.o("attentionCount", qs.size(), "attentionList",
                    J.map(J.slice(qs, r.page("PN"), r.size(20, "PS")), q -> V.questionRow(r.st, q, me)));
        });
        s.get("api/user1/attentionCommentList.html", r -> {
            int me = r.me();
            List<JsonObject> as = r.st.where("answers", a -> r.st.has("attention:answer:" + J.i(a, "id"), me));
            return J.o("totalRecords", as.size(), "attentionList", J.map(J.slice(as, r.page("PN"), r.size(20, "PS")), a -> {
                JsonObject q = r.st.get("questions", J.i(a, "questionId"));
                JsonObject o = V.questionRow(r.st, q == null ? J.o("id", 0) : q, me);
                V.author(o, r.st, J.i(a, "uid"), me);
                o.addProperty("id", J.i(a, "id"));
                o.addProperty("comment", J.s(a, "content"));
                o.addProperty("time", J.l(a, "time"));
                o.addProperty("qState", 1);
                return o;
            }));
        });
        s.get("api/user1/activeList.html", r -> {
            int uid = r.has("UID") ? r.i("UID") : r.me();
            List<JsonObject> acts = r.st.where("qaActivities", a -> J.ints(a, "guests").contains(uid)
                    || !r.st.where("questions", q -> J.i(q, "activityId") == J.i(a, "id") && J.i(q, "uid") == uid).isEmpty());
            return J.o("list", J.map(J.slice(acts, r.page("PN"), r.size(20, "PS")), a -> QuestionRoutes.activityRow(r.st, a)));
        });
        s.get("api/user1/followList.html", r -> {
            int me = r.me();
            List<JsonObject> us = r.st.where("users", u -> r.st.has("follow:" + J.i(u, "id"), me));
            return J.o("followList", J.map(J.slice(us, 1, r.size(20, "PS")), u -> {
                JsonObject o = V.user(r.st, J.i(u, "id"), me);
                o.addProperty("createTime", J.l(u, "time"));
                o.addProperty("avartar", V.avatar(r.st, u));
                return o;
            }));
        });
        s.get("author/myReader.html", r -> {
            int me = r.me();
            List<Integer> fans = new ArrayList<>(r.st.who("follow:" + me));
            return J.o("readers", J.map(J.slice(fans, r.page("PN"), 20), f -> {
                JsonObject o = V.user(r.st, f, me);
                o.addProperty("user_identity", J.s(o, "userTypeName"));
                return o;
            }));
        });
        s.get("author/myArtical.html", r -> {
            int uid = r.i("UID") > 0 ? r.i("UID") : r.me();
            List<JsonObject> as = r.st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty());
            return J.o("articals", J.map(J.slice(as, r.page("PN"), r.size(20, "PS")), a -> {
                JsonObject o = V.articleRow(r.st, a, r.uid());
                o.addProperty("isRecommend", J.b(a, "recommend") ? 1 : 0);
                return o;
            }));
        });
        s.get("user/V4/favoriteList.html", r -> {
            int me = r.me();
            String type = r.s("type", "");
            List<JsonObject> as = r.st.where("articles", a -> r.st.has("fav:article:" + J.i(a, "id"), me)
                    && (type.isEmpty() || type.equals("0") || type.equals(J.s(a, "typeKey")) || type.equals(V.typeName(r.st, a))));
            return J.o("favoriteCount", as.size(), "favorites", J.map(J.slice(as, r.page("PN"), r.size(20, "PS")), a -> V.articleRow(r.st, a, me)));
        });
        s.get("user/typeListV4.html", r -> {
            int me = r.me();
            JsonArray types = new JsonArray();
            for (var t : r.st.cfg("articleTypes")) {
                String key = J.s(t.getAsJsonObject(), "ename");
                int n = r.st.where("articles", a -> key.equals(J.s(a, "typeKey")) && r.st.has("fav:article:" + J.i(a, "id"), me)).size();
                types.add(J.o("cName", J.s(t.getAsJsonObject(), "name"), "eName", key, "count", n));
            }
            return J.o("typeList", types);
        });
        s.get("user/collectionsCount.html", r -> {
            int me = r.me();
            return J.o("userCollectionsCount", J.a(List.of(
                    J.o("type", 1, "typeName", "文章", "count", r.st.targets("fav:article:", me).size()),
                    J.o("type", 2, "typeName", "问题", "count", r.st.targets("attention:question:", me).size()),
                    J.o("type", 3, "typeName", "回答", "count", r.st.targets("attention:answer:", me).size()),
                    J.o("type", 4, "typeName", "金句", "count", r.st.where("sentences", x -> J.i(x, "uid") == me).size()),
                    J.o("type", 5, "typeName", "视频", "count", r.st.targets("fav:view:", me).size()),
                    J.o("type", 6, "typeName", "专题", "count", r.st.targets("sub:topic:", me).size()
                            + r.st.targets("sub:qaTopic:", me).size()))));
        });
        s.get("news/goldenSentences.html", r -> {
            int me = r.me();
            List<JsonObject> all = r.st.where("sentences", x -> J.i(x, "uid") == me);
            return J.o("totalSize", all.size(), "goldenSentences", J.map(J.slice(all, r.page("PN"), r.size(20, "PS")), x -> {
                JsonObject a = r.st.get("articles", J.i(x, "articleId"));
                return J.o("id", J.i(x, "id"), "type", J.i(x, "type"), "bizId", J.i(x, "articleId"), "title", J.s(a, "title"),
                        "content", J.s(x, "content"), "createTime", J.l(x, "time"), "shareCardUrl", r.st.img("sentence", J.i(x, "id")));
            }));
        });
        s.get("app/article/footprint", r -> {
            int me = r.me();
            List<JsonObject> reads = J.before(r.st.where("reads", x -> J.i(x, "uid") == me), r.l("timestamp", 0), 20);
            JsonObject page = J.page(reads, 1, 20, x -> {
                JsonObject a = r.st.get("articles", J.i(x, "articleId"));
                return J.o("articleId", J.i(a, "id"), "articleTitle", J.s(a, "title"), "articleCoverImage", V.cover(r.st, a),
                        "articleType", J.s(a, "type"), "authorName", J.s(r.st.user(J.i(a, "authorId")), "nickName"),
                        "publishTime", J.time(J.l(a, "time")), "viewedCount", V.clicks(a), "viewedTime", J.l(x, "time"));
            });
            page.addProperty("hasMore", reads.size() == 20);
            return page;
        });
        s.get("app/user/courses", r -> {
            int uid = r.i("uid") > 0 ? r.i("uid") : r.me();
            return J.map(r.st.where("courses", c -> r.st.has("signup:course:" + J.i(c, "id"), uid)), c -> J.o("id", J.i(c, "id"),
                    "courseName", J.s(c, "name"), "courseImage", CourseRoutes.cover(r.st, c),
                    "detailUrl", r.st.base + "course/" + J.i(c, "id") + ".html", "price", J.l(c, "price")));
        });

        // ---- sign-in and points ----
        s.get("user/signRecord.html", r -> signRecord(r.st, r.me()));
        s.get("user/signUp.html", r -> {
            int me = r.me();
            String today = J.date(r.st.now(), "yyyy-MM-dd");
            if (r.st.where("signs", x -> J.i(x, "uid") == me && today.equals(J.s(x, "day"))).isEmpty()) {
                r.st.add("signs", J.o("uid", me, "day", today));
                V.xp(r.st, me, 5);
            }
            // the gifts the streak has reached and the user has not taken yet
            JsonArray open = new JsonArray();
            gifts(r.st, me).forEach(g -> {
                if ("1".equals(J.s(g.getAsJsonObject(), "state")) && !J.b(g.getAsJsonObject(), "hasReceive")) {
                    open.add(g);
                }
            });
            return J.o("giftList", open);
        });
        s.get("user/getGift.html", r -> {
            int me = r.me();
            int id = r.i("giftId");
            if (signDays(r.st, me) < id * 7) {
                throw new ApiServer.Fail(403, "连续签到天数不足");
            }
            if (r.st.set("gift:" + id, me, true)) {
                V.xp(r.st, me, 20 * id);
            }
            return J.o("giftId", id, "received", true);
        });
        s.get("integral/goods", r -> {
            JsonObject u = r.st.user(r.uid());
            JsonArray species = new JsonArray();
            for (String key : new String[]{"material", "virtual", "bounty"}) {
                List<JsonObject> items = r.st.where("goods", g -> key.equals(J.s(g, "species")));
                species.add(J.o("speciesKey", key, "speciesName", key.equals("material") ? "实物商品" : key.equals("virtual") ? "虚拟商品" : "悬赏提问",
                        "items", J.map(items, g -> goods(r.st, g))));
            }
            return J.o("availableIntegral", J.i(u, "points"), "integralMallGoods", species);
        });
        s.get("integral/goods/permission", r -> permission(r.st, r.st.need("goods", r.i("id")), r.me()));
        s.get("integral/course/permission", r -> permission(r.st, r.st.need("goods", r.i("id")), r.me()));
        s.get("integral/goods/virtual/coupon", r -> goods(r.st, r.st.need("goods", r.i("id"))));
        s.get("integral/goods/material", r -> goods(r.st, r.st.need("goods", r.i("id"))));
        s.get("integral/goods/virtual/course", r -> goods(r.st, r.st.need("goods", r.i("id"))));
        s.post("integral/goods/virtual/coupon", r -> exchange(r.st, r.st.need("goods", r.i("id")), r.me(), null));
        s.post("integral/goods/virtual/course", r -> exchange(r.st, r.st.need("goods", r.i("id")), r.me(), null));
        s.post("integral/goods/exchange/material", r -> {
            JsonObject res = exchange(r.st, r.st.need("goods", r.i("id")), r.me(), r.json().get("expressInfo"));
            return J.o("message", J.s(res, "message"));
        });
        s.get("integral/exchange/logs", r -> {
            int me = r.me();
            List<JsonObject> logs = r.st.where("exchanges", x -> J.i(x, "uid") == me);
            return J.o("totalSize", logs.size(), "logs", J.map(J.slice(logs, r.page("PN"), r.size(20, "PS")), x -> J.o("id", J.i(x, "id"),
                    "gid", J.i(x, "gid"), "uid", me, "exchangedGoodsName", J.s(x, "name"), "exchangedTime", J.l(x, "time"),
                    "exchangedType", J.i(x, "type"), "minusIntegrals", J.i(x, "integrals"))));
        });

        // ---- messages kept by the old API (no caller in the app) ----
        s.get("api/message/V4/listData.html", r -> {
            int me = r.me();
            List<JsonObject> list = J.before(r.st.where("informs", x -> J.i(x, "uid") == me), r.l("LTime", 0), r.size(20, "PS"));
            return J.o("messageList", J.a(List.of(J.o("messageDate", J.date(r.st.now(), "yyyy-MM-dd"), "messageDayList",
                    J.map(list, x -> J.o("id", J.i(x, "id"), "type", J.i(x, "type"), "messageContent", J.s(x, "content"),
                            "messageTitle", J.s(x, "content"), "time", J.l(x, "time"), "isRead", J.b(x, "read") ? 1 : 0,
                            "sourceUrl", J.s(x, "pageUrl"), "receiver", me))))));
        });
        s.get("api/user1/invitationRecords.html", r -> {
            int me = r.me();
            List<JsonObject> inv = r.st.where("invitations", x -> J.i(x, "inviterUid") == me);
            int page = r.page("pageNow");
            int size = r.size(20, "pageSize");
            return J.o("page", J.o("page", page, "pageSize", size, "totalRecords", inv.size(),
                    "pageNumber", (inv.size() + size - 1) / size, "records", J.map(J.slice(inv, page, size), x -> {
                        JsonObject q = r.st.get("questions", J.i(x, "questionId"));
                        JsonObject o = V.user(r.st, J.i(x, "invitedUid"), me);
                        o.addProperty("id", J.i(x, "id"));
                        o.addProperty("questionId", J.i(x, "questionId"));
                        o.addProperty("title", J.s(q, "title"));
                        o.addProperty("createTime", J.l(x, "time"));
                        o.addProperty("timeStr", J.ago(J.l(x, "time")));
                        o.addProperty("inviterUid", me);
                        o.addProperty("invitedUid", J.i(x, "invitedUid"));
                        return o;
                    })));
        });
    }

    // ---- accounts ---------------------------------------------------------------------------

    /** The app sends the password Base64-encoded (with a trailing newline) on log-in; plain elsewhere. */
    static String plain(String pwd) {
        String p = pwd == null ? "" : pwd.trim();
        try {
            String decoded = new String(Base64.getMimeDecoder().decode(p), StandardCharsets.UTF_8);
            if (!decoded.isEmpty() && decoded.chars().allMatch(c -> c >= 0x20 && c < 0x7f) && p.length() % 4 == 0 && p.length() > 0) {
                return decoded;
            }
        } catch (IllegalArgumentException ignored) {
            // not Base64: plain text
        }
        return p;
    }

    private static boolean pwdOk(JsonObject u, String pwd) {
        String stored = J.s(u, "password");
        return !stored.isEmpty() && pwd != null && (stored.equals(pwd.trim()) || stored.equals(plain(pwd)));
    }

    private static JsonObject newUser(Store st, String account, String nickName, String password) {
        if (account == null || account.isEmpty()) {
            throw new ApiServer.Fail(50101, "账号不能为空");
        }
        if (st.account(account) != null) {
            throw account.contains("@") ? new ApiServer.Fail(50202, "邮箱已存在") : new ApiServer.Fail(50213, "该手机号已被注册");
        }
        if (nickName == null || nickName.isEmpty() || nickName.length() > 32) {
            throw new ApiServer.Fail(50208, "昵称长度应小于32字节且不能为空");
        }
        if (st.account(nickName) != null) {
            throw new ApiServer.Fail(50201, "昵称已存在");
        }
        JsonObject u = st.add("users", J.o("nickName", nickName, "password", password == null ? "" : password,
                "xp", 10, "points", 100, "roles", new JsonArray()));
        u.addProperty(account.contains("@") ? "email" : "phone", account);
        u.addProperty("loginUser", account);
        return u;
    }

    /** LoginEntity with a fresh token pair. */
    private static JsonObject login(Store st, JsonObject u, int needChangePwd) {
        String[] t = st.login(J.i(u, "id"));
        u.addProperty("lastLoginTime", st.now());
        return J.o("isNeedChangePwd", needChangePwd, "pmCookie", J.o("token", t[0], "tokenSecret", t[1],
                "COMMON_ACCESS_TOKEN", t[0], "COMMON_ACCESS_TOKEN_SECRET", t[1], "uid", J.i(u, "id")));
    }

    private static Object checkCode(Req r, String account, String code) {
        if (!r.st.codeOk(account, code)) {
            throw new ApiServer.Fail(50103, "验证码错误");
        }
        return null;
    }

    /** The reset screen sends uid, new password and account; the code was checked at the step before (checkValiCode*). */
    private static Object resetPwd(Req r, String account, String pwd) {
        JsonObject u = r.st.account(account);
        if (u == null || J.i(u, "id") != r.i("uid")) {
            throw new ApiServer.Fail(account != null && account.contains("@") ? 50211 : 50215, "账号不存在");
        }
        if (!r.st.codes.containsKey(account)) {
            throw new ApiServer.Fail(50103, "验证码错误");
        }
        if (pwd == null || pwd.length() < 6) {
            throw new ApiServer.Fail(50207, "密码长度少于六位");
        }
        u.addProperty("password", plain(pwd));
        r.st.logoutAll(J.i(u, "id"));
        return null;
    }

    private static JsonObject byUnion(Store st, String unionId) {
        for (JsonObject u : st.t("users")) {
            if (unionId != null && !unionId.isEmpty() && unionId.equals(J.s(u, "unionId"))) {
                return u;
            }
        }
        return null;
    }

    private static void bind(JsonObject u, Req r) {
        JsonObject other = byUnion(r.st, r.s("unionId"));
        if (other != null && other != u) {
            throw new ApiServer.Fail(50217, "该微信已绑定其他账号");
        }
        u.addProperty("unionId", r.s("unionId", ""));
        u.addProperty("openId", r.s("openId", ""));
        u.addProperty("wechatName", r.s("wechatName", ""));
    }

    private static Object bindLogin(Req r, String account) {
        JsonObject u = r.st.account(account);
        if (u == null && r.i("uid") > 0) {
            u = r.st.user(r.i("uid"));
        }
        if (u == null) {
            throw new ApiServer.Fail(50104, "该账号尚未注册");
        }
        if (r.st.codes.containsKey(account)) {
            checkCode(r, account, r.s("verifyCode"));
        }
        bind(u, r);
        return login(r.st, u, 0);
    }

    // ---- profiles ---------------------------------------------------------------------------

    private static JsonObject roleInfo(Store st, JsonObject u) {
        List<Integer> roles = J.ints(u, "roles");
        return J.o("isMember", roles.contains(401) ? 1 : 0, "memberRole", roles.contains(401) ? 1 : 0,
                "isAdvancedMember", roles.contains(402) ? 1 : 0, "isGuest", roles.contains(301) ? 1 : 0,
                "guestRole", roles.contains(301) ? 1 : 0, "isAuthor", V.author(u) ? 1 : 0, "authorRole", V.author(u) ? 1 : 0,
                "tutorRole", roles.contains(201) ? 1 : 0, "thinkTankRole", J.b(u, "thinkTank") ? 1 : 0, "isExpiredMember", 0,
                "userTypeCode", roles.isEmpty() ? 0 : roles.get(0), "userTypeName", V.userType(u),
                "userRoleList", V.roles(u), "userBadgeList", V.badges(st, u));
    }

    private static JsonArray interests(Store st, JsonObject u) {
        JsonArray out = new JsonArray();
        for (int code : J.ints(u, "interests")) {
            out.add(J.o("uid", J.i(u, "id"), "tagCode", code, "tagName", CourseRoutes.tagName(st, code), "parentCode", 0));
        }
        return out;
    }

    static JsonObject centerInfo(Store st, int uid) {
        JsonObject u = st.user(uid);
        int articles = st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty()).size();
        int questions = st.where("questions", q -> J.i(q, "uid") == uid).size();
        int answers = st.where("answers", a -> J.i(a, "uid") == uid).size();
        int praise = 0;
        for (JsonObject a : st.where("answers", a -> J.i(a, "uid") == uid)) {
            praise += QuestionRoutes.answerPraises(st, a);
        }
        long days = (st.now() - J.l(u, "time")) / 86400000L + 1;
        return J.o("loginUser", J.s(u, "loginUser").isEmpty() ? J.s(u, "phone") : J.s(u, "loginUser"), "uid", uid,
                "nickName", J.s(u, "nickName"), "avartar", V.avatar(st, u), "description", J.s(u, "description"),
                "userTypeCode", J.ints(u, "roles").isEmpty() ? 0 : J.ints(u, "roles").get(0), "userTypeName", V.userType(u),
                "articalCount", articles, "attentionCount", st.targets("follow:", uid).size(), "attentionUserCount", st.targets("follow:", uid).size(),
                "fansCount", st.n("follow:" + uid), "questionCount", questions, "replyCount", answers, "praiseCount", praise,
                "interactCount", answers + praise, "myAttentionCount", st.targets("attention:question:", uid).size(),
                "myInvitationCount", st.where("invitations", x -> J.i(x, "invitedUid") == uid).size(),
                "activeCount", st.where("qaActivities", a -> J.ints(a, "guests").contains(uid)).size(), "activeQuestionCount", 0,
                "joinDays", String.valueOf(days), "isNewbie", !J.b(u, "notNewbie") && days <= 7, "publishLink", true,
                "attestation", J.i(u, "authenticated") == 1, "activeId", 0, "dialogs", J.o("allowDailyQuestion", !J.b(u, "noDailyQuestion")),
                "tags", interests(st, u), "isHasFirstTag", J.ints(u, "interests").isEmpty() ? 0 : 1, "XP", J.i(u, "xp"),
                "prestigeValue", J.i(u, "xp") / 10, "userRoleInfo", roleInfo(st, u), "balance", J.l(u, "balance") / 100.0,
                "newsViewCount", J.count(viewCount(st, uid)), "authorAuthed", V.author(u) ? 1 : 0,
                "subAuthorCount", st.n("follow:" + uid), "vAuth", V.author(u) ? 1 : 0);
    }

    private static long viewCount(Store st, int uid) {
        long n = 0;
        for (JsonObject a : st.where("articles", a -> J.i(a, "authorId") == uid)) {
            n += V.clicks(a);
        }
        return n;
    }

    private static JsonObject userInfo(Store st, int uid) {
        JsonObject u = st.user(uid);
        String[] city = J.s(u, "city").split("-");
        JsonObject profile = J.o("id", uid, "uid", uid, "state", 1, "userLogin", J.s(u, "loginUser"), "nickName", J.s(u, "nickName"),
                "avartar", V.avatar(st, u), "sex", J.i(u, "sex"), "company", J.s(u, "company"), "job", J.s(u, "job"),
                "workyear", J.i(u, "workyear"), "city", J.s(u, "city"), "province", city[0], "industry", J.s(u, "industry"),
                "school", J.s(u, "school"), "XP", J.i(u, "xp"), "restXP", J.i(u, "points"), "description", J.s(u, "description"),
                "createTime", J.l(u, "time"), "modifyTime", J.l(u, "time"), "lastLoginTime", J.l(u, "lastLoginTime"),
                "lastActiveTime", st.now(), "trueName", J.s(u, "trueName"), "unionId", J.s(u, "unionId"), "fansCount", st.n("follow:" + uid),
                "mobile", J.s(u, "phone"), "email", J.s(u, "email"), "wechat", J.s(u, "wechatName"), "authenticated", J.i(u, "authenticated"),
                "isAuthor", V.author(u), "vAuth", V.author(u) ? 1 : 0, "isExistPhoneEmail", J.s(u, "phone").isEmpty() && J.s(u, "email").isEmpty() ? 0 : 1,
                "isBindMaimai", J.i(u, "maimai"), "prestigeValue", J.i(u, "xp") / 10, "platType", 1, "clientType", 2,
                "authorAuthInfo", J.o("authorAuthed", V.author(u) ? 1 : 0, "authAvatar", V.avatar(st, u),
                        "authNickName", J.s(u, "nickName"), "authDescription", J.s(u, "description")));
        return J.o("profile", profile, "educationList", resumes(st, uid, "educations"), "workList", resumes(st, uid, "works"));
    }

    private static JsonArray resumes(Store st, int uid, String table) {
        return J.map(st.where(table, x -> J.i(x, "uid") == uid), x -> {
            JsonObject o = x.deepCopy();
            o.addProperty("createTime", J.l(x, "time"));
            o.addProperty("updateTime", J.l(x, "time"));
            return o;
        });
    }

    static JsonObject profile(Store st, int uid, int viewer) {
        JsonObject u = st.user(uid);
        if (u == null) {
            throw new ApiServer.Fail(404, "用户不存在");
        }
        List<JsonObject> arts = st.where("articles", a -> J.i(a, "authorId") == uid && J.s(a, "kind").isEmpty());
        int praise = 0;
        for (JsonObject a : arts) {
            praise += V.praises(st, a);
        }
        JsonArray tags = V.tags(st, u);
        return J.o("userInfoVo", J.o("uid", uid, "authenticated", J.i(u, "authenticated"), "attestation", J.i(u, "authenticated") == 1,
                        "avartar", V.avatar(st, u), "nickName", J.s(u, "nickName"), "sex", J.i(u, "sex"), "description", J.s(u, "description"),
                        "company", J.s(u, "company"), "job", J.s(u, "job"), "city", J.s(u, "city"), "school", J.s(u, "school"),
                        "industry", J.s(u, "industry"), "pmAge", ((st.now() - J.l(u, "time")) / 86400000L / 365 + 1) + "年",
                        "state", 1, "follow", st.has("follow:" + uid, viewer), "isRecommend", V.author(u) ? 1 : 0, "ipAddr", "北京"),
                "userTags", interests(st, u).toString(), "tags1", tags, "tags2", interests(st, u), "tags3", new JsonArray(),
                "userSharePo", V.share(st, J.s(u, "nickName") + "的个人主页", J.s(u, "description"), "u/" + uid + ".html", V.avatar(st, u)),
                "userArticleCountVo", J.o("articalCount", arts.size(), "articalCountStr", String.valueOf(arts.size()),
                        "articalPraiseCount", praise, "articalPraiseCountStr", J.count(praise), "newsViewCount", J.count(viewCount(st, uid)),
                        "newsViewCountInt", viewCount(st, uid), "newsCommentCount", "0", "newsCommentCountInt", 0,
                        "newsFavoritesCount", "0", "newsFavoritesCountInt", 0,
                        "imageTextCount", st.where("articles", a -> J.i(a, "authorId") == uid && "imageText".equals(J.s(a, "kind"))).size()),
                "userCommonCountVo", J.o("attentionUserCount", st.targets("follow:", uid).size(), "fansCount", st.n("follow:" + uid),
                        "fansCountStr", J.count(st.n("follow:" + uid)), "courseCount", st.targets("signup:course:", uid).size(),
                        "questionCount", st.where("questions", q -> J.i(q, "uid") == uid).size(),
                        "replyCount", st.where("answers", a -> J.i(a, "uid") == uid).size(), "praiseCount", praise,
                        "videoCount", st.where("dynamics", d -> J.i(d, "uid") == uid && d.has("vid")).size(),
                        "dynamicCount", st.where("dynamics", d -> J.i(d, "uid") == uid).size(), "xp", J.i(u, "xp")),
                "userRoleInfo", roleInfo(st, u), "educationList", resumes(st, uid, "educations"), "workList", resumes(st, uid, "works"));
    }

    private static Object resume(Req r, String table, String... keys) {
        int me = r.me();
        JsonObject body = r.json();
        int id = J.i(body, "id");
        JsonObject row = id > 0 ? r.st.get(table, id) : null;
        if (row != null && J.i(row, "uid") != me) {
            throw new ApiServer.Fail(403, "没有权限");
        }
        if (row == null) {
            row = r.st.add(table, J.o("uid", me));
        }
        for (String k : new String[]{"fromTime", "endTime", keys[0], keys[1], keys[2]}) {
            if (body.has(k)) {
                row.add(k, body.get(k));
            }
        }
        JsonObject u = r.st.user(me);
        if (table.equals("works") && body.has("company")) {
            u.add("company", body.get("company"));
            u.add("job", body.get("job"));
        } else if (body.has("school")) {
            u.add("school", body.get("school"));
        }
        return J.o("id", J.i(row, "id"));
    }

    private static Object dropResume(Req r, String table, int id) {
        int me = r.me();
        JsonObject row = r.st.need(table, id);
        if (J.i(row, "uid") != me) {
            throw new ApiServer.Fail(403, "没有权限");
        }
        r.st.remove(table, id);
        return null;
    }

    // ---- sign-in, points, exchanges ---------------------------------------------------------

    private static int signDays(Store st, int uid) {
        return signDays(st, uid, st.now());
    }

    /** Days signed in a row, counted back from the given day. */
    private static int signDays(Store st, int uid, long from) {
        int days = 0;
        for (long d = from; ; d -= 86400000L) {
            String day = J.date(d, "yyyy-MM-dd");
            if (st.where("signs", x -> J.i(x, "uid") == uid && day.equals(J.s(x, "day"))).isEmpty()) {
                return days;
            }
            days++;
        }
    }

    private static JsonArray gifts(Store st, int uid) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            out.add(J.o("id", i, "sequence", i * 7, "type", 1, "count", 20 * i, "title", (i * 7) + "天礼包", "sid", i,
                    "state", signDays(st, uid) >= i * 7 ? "1" : "0", "hasReceive", st.has("gift:" + i, uid), "imgUrl", st.img("gift", i)));
        }
        return out;
    }

    private static JsonObject signRecord(Store st, int uid) {
        String today = J.date(st.now(), "yyyy-MM-dd");
        JsonArray xp = new JsonArray();
        for (int i = 1; i <= 7; i++) {
            xp.add(J.o("sequence", i, "score", 5));
        }
        int days = signDays(st, uid);
        boolean signed = !st.where("signs", x -> J.i(x, "uid") == uid && today.equals(J.s(x, "day"))).isEmpty();
        // today's place in the 7-day round: the streak today's sign-in continues (or has made)
        int streak = signed ? days : signDays(st, uid, st.now() - 86400000L) + 1;
        return J.o("giftList", gifts(st, uid), "xpConfig", xp, "hasSign", signed,
                "hasGift", days >= 7, "todaySeuence", (streak - 1) % 7 + 1, "totalSign", st.where("signs", x -> J.i(x, "uid") == uid).size());
    }

    private static JsonObject goods(Store st, JsonObject g) {
        JsonObject o = g.deepCopy();
        o.addProperty("imageUrl", st.img("goods", J.i(g, "id")));
        o.addProperty("exchangeStatus", 1);
        o.addProperty("limitType", 1);
        o.addProperty("limitCount", J.i(g, "limitCount") == 0 ? 1 : J.i(g, "limitCount"));
        o.addProperty("expiryDate", J.date(st.now() + 30 * 86400000L, "yyyy-MM-dd"));
        return o;
    }

    /** The permission check before the confirm dialog: the per-user limit (points are checked by the exchange itself). */
    private static JsonObject permission(Store st, JsonObject g, int uid) {
        int gid = J.i(g, "id");
        int limit = J.i(g, "limitCount") == 0 ? 1 : J.i(g, "limitCount");
        if (st.where("exchanges", x -> J.i(x, "uid") == uid && J.i(x, "gid") == gid).size() >= limit) {
            throw new ApiServer.Fail(403, "已达兑换上限");
        }
        return J.o("code", 200, "message", "");
    }

    private static String exchangeProblem(Store st, JsonObject g, int uid) {
        JsonObject u = st.user(uid);
        int gid = J.i(g, "id");
        if (u == null) {
            return "请先登录";
        }
        if (J.i(u, "points") < J.i(g, "integrals")) {
            return "积分不足";
        }
        int limit = J.i(g, "limitCount") == 0 ? 1 : J.i(g, "limitCount");
        if (st.where("exchanges", x -> J.i(x, "uid") == uid && J.i(x, "gid") == gid).size() >= limit) {
            return "已达兑换上限";
        }
        return "";
    }

    private static JsonObject exchange(Store st, JsonObject g, int uid, Object express) {
        String problem = exchangeProblem(st, g, uid);
        if (!problem.isEmpty()) {
            throw new ApiServer.Fail(403, problem);
        }
        JsonObject u = st.user(uid);
        u.addProperty("points", J.i(u, "points") - J.i(g, "integrals"));
        st.add("exchanges", J.o("uid", uid, "gid", J.i(g, "id"), "name", J.s(g, "name"), "type", J.i(g, "type"),
                "integrals", J.i(g, "integrals"), "express", express));
        if (J.i(g, "courseId") > 0) {
            st.set("signup:course:" + J.i(g, "courseId"), uid, true);
        }
        return J.o("code", 200, "message", "兑换成功", "url", st.base + "exchange/" + J.i(g, "id") + ".html");
    }
}
