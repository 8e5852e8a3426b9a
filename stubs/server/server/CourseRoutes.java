// Stand-in for the app's API server: CourseApis (class-room index, course details, authority,
// learning pages, study records, evaluations, course search), OtherApis (publish state, update
// check, ads, splash image, tags, push switches, global config, cities, report types, uploads,
// device ids) and the direct calls (files, splash/APK downloads, the web pages links point at).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class CourseRoutes {
    private CourseRoutes() {
    }

    static void register(ApiServer s) {
        // ---- class room ----
        s.get("app/class-room/index", r -> {
            JsonArray sections = new JsonArray();
            sections.add(J.o("type", 5, "title", "", "items", J.map(J.objs(r.st.cfg("banners")), b -> J.o("name", J.s(b.getAsJsonObject(), "title"),
                    "imgUrl", r.st.img("banner", J.i(b.getAsJsonObject(), "id")), "pageURL", J.s(b.getAsJsonObject(), "pageUrl")))));
            sections.add(J.o("type", 6, "title", "", "items", J.map(J.objs(r.st.cfg("classEntrances")), e -> J.o("title", J.s(e, "title"),
                    "tag", J.s(e, "tag"), "imageURL", r.st.img("kk", J.s(e, "title").hashCode() & 0xff), "pageUrl", J.s(e, "pageUrl")))));
            List<JsonObject> lives = r.st.where("courses", c -> J.i(c, "playType") == 4);
            if (!lives.isEmpty()) {
                sections.add(J.o("type", 7, "title", "直播", "items", J.map(lives, c -> live(r.st, c))));
            }
            String[] titles = {"精品专栏", "热门课程", "免费好课", "训练营"};
            for (int m = 1; m <= 4; m++) {
                String module = String.valueOf((char) ('A' + m - 1));
                List<JsonObject> cs = r.st.where("courses", c -> module.equals(J.s(c, "module")));
                if (!cs.isEmpty()) {
                    sections.add(J.o("type", m, "title", titles[m - 1], "desc", "", "jupmTitle", "更多", "jupmUrl", r.st.base + "courses.html",
                            "playType", J.i(cs.get(0), "playType"), "items", J.map(cs, c -> courseItem(r.st, c))));
                }
            }
            return J.o("sections", sections);
        });
        s.get("api/main/v3/collegeIndex.html", r -> {
            JsonArray all = J.map(r.st.all("courses"), c -> courseItem(r.st, c));
            JsonObject block = J.o("title", "课程", "desc", "", "courseCode", "", "courseIds", "", "list", all, "allList", all);
            return J.o("banner", J.map(J.objs(r.st.cfg("banners")), b -> J.o("id", J.i(b.getAsJsonObject(), "id"), "text", J.s(b.getAsJsonObject(), "title"),
                            "imgUrl", r.st.img("banner", J.i(b.getAsJsonObject(), "id")), "pageURL", J.s(b.getAsJsonObject(), "pageUrl"))),
                    "liveCourseList", J.map(r.st.where("courses", c -> J.i(c, "playType") == 4), c -> live(r.st, c)),
                    "freeCourseList", block, "hotCourseList", block, "courseAlbumList", block, "isMember", false,
                    "oldStudy", J.o("oldStudyFlag", false, "oldStudyUrl", ""));
        });
        s.get("api/main/v3/indexClick.html", r -> J.o("type", r.i("type"), "id", r.i("id")));
        s.get("api/fx/code.html", r -> J.o("url", r.st.img("fx", r.uid())));
        s.get("api/course/v2/courseDetail.html", r -> courseDetail(r.st, course(r, "courseId"), r.uid()));
        s.get("api/grade/list.html", r -> {
            JsonObject c = course(r, "courseId");
            List<JsonObject> evals = evaluations(r.st, c);
            return J.o("courseId", J.i(c, "id"), "averageScore", String.format("%.1f", average(evals)), "gradeTotalUser", evals.size(),
                    "isGrade", evals.stream().anyMatch(e -> J.i(e, "uid") == r.uid()), "isSignUp", r.st.has("signup:course:" + J.i(c, "id"), r.uid()),
                    "list", J.map(J.slice(evals, r.page("PN"), r.size(20, "PS")), e -> {
                        JsonObject o = V.user(r.st, J.i(e, "uid"), 0);
                        o.addProperty("score", J.i(e, "score"));
                        o.addProperty("comment", J.s(e, "comment"));
                        o.addProperty("createTime", J.l(e, "time"));
                        o.addProperty("createTimeStr", J.ago(J.l(e, "time")));
                        return o;
                    }));
        });
        s.get("app/course/courses/{courseId}/authority", r -> {
            JsonObject c = course(r, "courseId");
            int me = r.uid();
            return J.o("classTypeId", J.i(c, "courseType"), "canWatch", canWatch(r.st, c, me), "signUp", r.st.has("signup:course:" + J.i(c, "id"), me),
                    "performanceEndTime", r.st.now() + 365 * 86400000L, "legoUrl", r.st.base + "course/" + J.i(c, "id") + ".html",
                    "courseBaseInfo", baseInfo(r.st, c));
        });
        s.get("app/course/special-courses/{courseId}/learning", r -> {
            JsonObject c = course(r, "courseId");
            int me = r.uid();
            List<JsonObject> evals = evaluations(r.st, c);
            return J.o("canWatch", canWatch(r.st, c, me), "signUp", r.st.has("signup:course:" + J.i(c, "id"), me), "member", false,
                    "advancedMember", false, "star", r.st.has("star:course:" + J.i(c, "id"), me), "averageScore", average(evals),
                    "evaluated", evals.stream().anyMatch(e -> J.i(e, "uid") == me), "course", baseInfo(r.st, c),
                    "courseShare", share(r.st, c), "courseUrl", r.st.base + "course/" + J.i(c, "id") + ".html",
                    "directory", directory(r.st, c, me), "firstNotFinish", firstNotFinish(r.st, c, me), "pptList", new JsonArray());
        });
        s.get("app/course/live-courses/{courseId}/learning", r -> {
            JsonObject c = course(r, "courseId");
            int me = r.uid();
            JsonObject room = live(r.st, c);
            room.addProperty("id", J.i(c, "id"));
            room.addProperty("roomType", 1);
            room.addProperty("stuCount", r.st.n("signup:course:" + J.i(c, "id")));
            room.addProperty("canEnter", true);
            room.addProperty("liveJumpUrl", r.st.base + "live/" + J.i(c, "id") + ".html");
            return J.o("canWatch", canWatch(r.st, c, me), "signUp", r.st.has("signup:course:" + J.i(c, "id"), me), "member", false,
                    "advancedMember", false, "star", false, "course", baseInfo(r.st, c), "courseShare", share(r.st, c),
                    "courseUrl", r.st.base + "course/" + J.i(c, "id") + ".html", "chatRoomList", J.a(List.of(room)), "recentLive", room,
                    "totalLiveCount", 1, "stuAvatar", J.map(new ArrayList<>(r.st.who("signup:course:" + J.i(c, "id"))), u -> V.avatar(r.st, r.st.user(u))));
        });
        s.get("app/course/special-courses/{courseId}/evaluations", r -> {
            List<JsonObject> evals = evaluations(r.st, course(r, "courseId"));
            JsonObject page = J.page(evals, r.page("page"), r.size(10, "per"), e -> {
                JsonObject u = r.st.user(J.i(e, "uid"));
                return J.o("uid", J.i(e, "uid"), "nickName", J.s(u, "nickName"), "avartar", V.avatar(r.st, u), "score", J.i(e, "score"),
                        "comment", J.s(e, "comment"), "tag", J.s(e, "tag"), "evaluationTime", J.time(J.l(e, "time")));
            });
            page.remove("hasMore");
            return page;
        });
        s.get("api/video/getVideoInfo.html", r -> {
            int me = r.uid();
            for (JsonObject c : r.st.all("courses")) {
                for (JsonObject v : videos(c)) {
                    if (J.s(v, "id").equals(r.s("videoId")) || J.s(v, "vid").equals(r.s("videoId"))) {
                        JsonObject rec = study(r.st, me, J.i(c, "id"), J.i(v, "id"));
                        return J.o("video", J.o("videoId", J.s(v, "vid"), "name", J.s(v, "name"), "totalDuration", J.i(v, "duration"),
                                "timeMark", J.i(rec, "timeMark"), "freePlayTime", canWatch(r.st, c, me) ? 0 : 120, "scaleState", 0,
                                "watchType", canWatch(r.st, c, me) ? "full" : "preview", "previewId", J.s(v, "vid"), "sign", "standin",
                                "ts", (int) (r.st.now() / 1000), "url", r.st.base + "files/video-" + J.i(v, "id") + ".mp4",
                                "urlList", J.a(List.of(r.st.base + "files/video-" + J.i(v, "id") + ".mp4"))));
                    }
                }
            }
            throw new ApiServer.Fail(404, "视频不存在");
        });
        s.post("app/course/add-course-study", r -> {
            int me = r.me();
            JsonObject c = course(r, "courseId");
            if (J.i(c, "price") == 0) {
                r.st.set("signup:course:" + J.i(c, "id"), me, true);
            }
            study(r.st, me, J.i(c, "id"), r.i("videoId"));
            return null;
        });
        s.post("studyRecord/updateRecordApi.html", r -> {
            int me = r.me();
            JsonObject rec = study(r.st, me, r.id("courseId"), r.i("videoId"));
            rec.addProperty("timeMark", r.i("timeMark"));
            rec.addProperty("watchLength", J.i(rec, "watchLength") + r.i("watchLength"));
            boolean first = r.st.set("xp:video:" + r.i("videoId"), me, true);
            return J.o("score", first ? 2 : 0, "toast", first);
        });
        s.get("studyRecord/updateXpApi.html", r -> V.xpResult(r.st, r.me(), r.st.set("xp:video:" + r.i("videoId"), r.uid(), true) ? 2 : 0));

        // ---- course search ----
        s.get("api/main/v2/search.html", r -> {
            List<JsonObject> cs = findCourses(r.st, r.s("key", ""));
            return J.o("list", J.map(J.slice(cs, r.page("PN"), r.size(30, "PS")), c -> {
                JsonObject o = courseItem(r.st, c);
                o.add("info1", J.o("price", String.valueOf(J.i(c, "price")), "discountPrice", String.valueOf(J.i(c, "price"))));
                o.addProperty("gradeScore", String.format("%.1f", average(evaluations(r.st, c))));
                return o;
            }), "recommendResult", J.map(J.slice(r.st.all("courses"), 1, 3), c -> recommendCourse(r.st, c)));
        });
        s.get("pm/search", r -> {
            List<JsonObject> cs = findCourses(r.st, r.s("keyword", ""));
            return J.o("list", J.map(J.slice(cs, r.page("page"), r.size(20, "per")), c -> {
                JsonObject o = courseItem(r.st, c);
                o.addProperty("gradeScore", average(evaluations(r.st, c)));
                o.addProperty("desc", J.s(c, "introduce"));
                o.addProperty("url", J.s(o, "courseUrl"));
                o.addProperty("detailUrl", J.s(o, "courseUrl"));
                return o;
            }), "recommendResult", J.map(J.slice(r.st.all("courses"), 1, 3), c -> recommendCourse(r.st, c)));
        });

        // ---- OtherApis: configuration ----
        s.get("config/publish/state.html", r -> r.st.config.has("underReview") ? r.st.config.get("underReview")
                : J.o("y4a_ad", J.o("yyb", false, "hw", false, "oppo", false, "xm", false, "vivo", false, "other", false)));
        s.get("config/cVersion.html", r -> {
            String latest = J.s(r.st.config, "latestVersion");
            String mine = r.s("_cV", r.headers.getOrDefault("_cv", latest));
            boolean newer = compare(latest, mine) > 0;
            return J.o("curVersion", newer ? latest : mine, "tips", newer ? "发现新版本 " + latest : "", "downUrl", r.st.base + "files/app-" + latest + ".apk",
                    "urlType", 1, "startfulsh", 0, "frequency", "0:1");
        });
        s.get("config/visionUpdating", r -> J.o("curVersion", J.s(r.st.config, "latestVersion")));
        s.get("config/popV4.html", r -> J.o("city", "北京", "isShowJob", false, "popConfigList", J.map(J.objs(r.st.cfg("popAds")), e -> {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("imgUrl", r.st.img("pop", J.i(a, "id")));
            a.addProperty("pageURL", J.s(a, "pageURL"));
            a.add("groupInfo", J.o("time", J.o("beginTime", r.st.now() - 86400000L, "endTime", r.st.now() + 7 * 86400000L),
                    "loginState", "0", "newUser", "0", "authorType", "0", "version", J.o("android", "", "ios", "")));
            a.add("extendInfo", J.o("popPage", "1", "popSystem", "0", "frequency", "1", "priorty", "1"));
            return a;
        })));
        s.get("config/screenImg.html", r -> {
            JsonObject sp = r.st.config.has("splash") ? r.st.config.getAsJsonObject("splash").deepCopy() : new JsonObject();
            if (sp.size() == 0) {
                return J.o("imgs", null);
            }
            sp.addProperty("imgUrl", r.st.img("splash", J.i(sp, "id")));
            sp.addProperty("pageURL", J.s(sp, "pageURL"));
            sp.add("groupInfo", J.o("time", J.o("beginTime", r.st.now() - 86400000L, "endTime", r.st.now() + 7 * 86400000L)));
            sp.add("adInfo", J.o("buttonText", "查看详情", "buttonType", "1"));
            return J.o("imgs", sp);
        });
        s.get("api/tag/tagList.html", r -> J.o("list", r.st.cfg("interestTags")));
        s.post("api/tag/saveUserTags.html", r -> {
            r.st.user(r.me()).add("interests", J.a(QuestionRoutes.numbers(r.s("tags", ""))));
            return J.o("tags", r.st.user(r.uid()).get("interests"));
        });
        s.get("api/config/global", r -> {
            JsonObject u = r.st.user(r.uid());
            return J.o("kfConfig", J.o("kfUrl", r.st.base + "kf.html", "corpId", "standin"),
                    "privacyConfig", J.o("privacyPolicyUrl", r.st.base + "privacy.html", "serviceAgreementUrl", r.st.base + "agreement.html",
                            "helpCenterURL", r.st.base + "help.html", "universalLinkWechat", r.st.base,
                            "personalizedRecommend", u == null || !"0".equals(J.s(u, "recommendSwitch"))),
                    "ugcConfig", J.o("newsComment", 1, "questionComment", 1, "questionPublish", 1, "questionReply", 1),
                    "uiConfig", J.o("appGrayscale", false));
        });
        s.post("api/personalized/recommend", r -> {
            r.st.user(r.me()).addProperty("recommendSwitch", r.s("switchesValue", "1"));
            return null;
        });
        s.get("api/common/cityData", r -> {
            String version = J.s(r.st.config, "cityVersion");
            return version.equals(r.s("versionCode")) ? J.o("versionCode", version) : J.o("versionCode", version, "allCityData", r.st.cfg("cities"));
        });
        s.get("api/report/module/options", r -> r.st.cfg("reportModules"));
        s.get("api/report/type/options", r -> J.map(J.objs(r.st.cfg("reportTypes")).stream()
                .filter(t -> !t.has("modules") || J.ints(t, "modules").contains(r.i("moduleId"))).toList(), t -> J.o("code", J.i(t, "code"), "name", J.s(t, "name"))));
        s.post("api/report", r -> {
            JsonObject b = r.json();
            if (J.i(b, "typeId") == 0) {
                throw new ApiServer.Fail(310, "请选择举报类型");
            }
            r.st.add("reports", J.o("uid", r.me(), "moduleId", J.i(b, "moduleId"), "typeId", J.i(b, "typeId"), "sid", J.i(b, "sid")));
            return null;
        });
        s.get("seachAPI/getCompanyData", r -> J.map(match(r.st.cfg("companies"), r.s("key", "")), x -> J.o("companyName", x)));
        s.get("seachAPI/getSchoolData", r -> J.map(match(r.st.cfg("schools"), r.s("key", "")), x -> J.o("schoolName", x)));
        s.get("api/industries", r -> J.o("categories", r.st.cfg("industries")));

        // ---- OtherApis: push, devices, statistics ----
        s.get("config/pushSwitchList.html", r -> {
            JsonObject u = r.st.user(r.uid());
            JsonArray out = new JsonArray();
            for (int type = 1; type <= 5; type++) {
                String key = "push" + type;
                out.add(J.o("pushType", type, "pushValue", u == null || !u.has(key) ? 1 : J.i(u, key)));
            }
            return J.o("pushSwitch", out);
        });
        s.post("config/updatePushSwitch.html", r -> {
            r.st.user(r.me()).addProperty("push" + r.i("pushType"), r.i("pushValue"));
            return null;
        });
        s.post("user/bindDeviceInfo.html", r -> {
            r.st.add("devices", J.o("uid", r.uid(), "deviceId", r.s("deviceId", ""), "sysVersion", r.s("sysVersion", ""), "curVersion", r.s("curVersion", "")));
            return J.o("bound", true);
        });
        s.get("device/query/queryDeviceId.html", r -> J.o("deviceId", "dev-" + Integer.toHexString((r.s("OAID", "") + r.s("VAID", "")
                + r.s("AAID", "") + r.s("combinedID", "")).hashCode())));
        s.get("pay/ispay.html", r -> J.o("orderno", r.s("orderno", ""), "isPay", r.st.paid.contains(r.s("orderno", ""))));
        s.post("link", r -> {
            String link = r.s("link", "");
            if (!link.startsWith("http")) {
                throw new ApiServer.Fail(310, "链接格式不正确");
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/p/(\\d+)\\.html").matcher(link);
            JsonObject a = m.find() ? r.st.get("articles", Integer.parseInt(m.group(1))) : null;
            return J.o("id", a == null ? 0 : J.i(a, "id"), "link", link, "title", a == null ? link.replaceAll("^https?://([^/]+).*", "$1") : J.s(a, "title"),
                    "image", a == null ? r.st.img("link", link.hashCode() & 0xffff) : V.cover(r.st, a));
        });
        s.post("api/user1/v45/notAllowDailyQuestion", r -> {
            r.st.user(r.me()).addProperty("noDailyQuestion", true);
            return J.o("content", r.s("content", ""));
        });
        s.post("news/v45/viewedOrForbid", r -> {
            r.st.set("guide:" + r.i("type") + ":" + r.i("newsId"), r.uid(), true);
            return J.o("newsId", r.i("newsId"), "type", r.i("type"));
        });
        s.get("common/share.html", r -> {
            int me = r.uid();
            return V.xpResult(r.st, me, me != 0 && r.st.set("share:" + J.date(r.st.now(), "yyyyMMdd"), me, true) ? 2 : 0);
        });
        s.post("api/share/counter/{type}/{sid}", r -> {
            r.st.set("share:" + r.s("type") + ":" + r.i("sid"), r.uid() == 0 ? -r.st.random.nextInt(1_000_000) - 1 : r.uid(), true);
            return null;
        });
        s.get("app/{module}/is-up-to-date", r -> {
            String key = "checked:" + r.s("module") + ":" + r.uid();
            long last = r.st.config.has(key) ? J.l(r.st.config, key) : 0;
            r.st.config.addProperty(key, r.st.now());
            String table = r.s("module", "").contains("view") || r.s("module", "").contains("dynamic") ? "dynamics" : "articles";
            return J.o("hasRecentlyData", !r.st.where(table, x -> J.l(x, "time") > last).isEmpty() && last > 0);
        });
        s.post("log/receiver/app", r -> {
            JsonElement events = r.json().get("events");
            r.st.add("trackedEvents", J.o("count", events != null && events.isJsonArray() ? events.getAsJsonArray().size() : 1));
            return null;
        });
        s.post("statistics/click", r -> {
            r.st.add("adClicks", J.o("adId", r.i("adId"), "adType", r.i("adType")));
            return null;
        });
        s.post("api/file-upload", r -> {
            r.me();
            JsonArray files = new JsonArray();
            for (Req.Part p : r.parts) {
                String ext = p.filename() != null && p.filename().contains(".") ? p.filename().substring(p.filename().lastIndexOf('.') + 1) : "jpg";
                int[] size = imageSize(p.data());
                files.add(J.o("newUrl", r.st.saveFile(p.data(), p.type(), ext), "originName", p.filename(), "width", size[0], "height", size[1]));
            }
            return J.o("successCount", files.size(), "failCount", 0, "format", "url", "files", files);
        });

        // ---- direct calls: files and pages ----
        s.get("files/{name}", r -> {
            ApiServer.Raw f = r.st.files.get(r.s("name"));
            return f != null ? f : generated(r.s("name", ""));
        });
        s.fallback(r -> {
            if (!r.method.equals("GET") || !r.path.endsWith(".html")) {
                return null;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("^p/(\\d+)\\.html$").matcher(r.path);
            JsonObject a = m.find() ? r.st.get("articles", Integer.parseInt(m.group(1))) : null;
            String title = a == null ? "ZenlaVex" : J.s(a, "title");
            String body = a == null ? "<p>" + r.path + "</p>" : J.s(a, "content");
            return new ApiServer.Raw("text/html;charset=UTF-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Name of an interest/question tag id from the tag configuration. */
    static String tagName(Store st, int code) {
        for (JsonElement g : st.cfg("interestTags")) {
            for (JsonElement f : J.list(g.getAsJsonObject(), "firstList")) {
                if (J.i(f.getAsJsonObject(), "id") == code) {
                    return J.s(f.getAsJsonObject(), "tag");
                }
                for (JsonElement x : J.list(f.getAsJsonObject(), "secondList")) {
                    if (J.i(x.getAsJsonObject(), "id") == code) {
                        return J.s(x.getAsJsonObject(), "tag");
                    }
                }
            }
        }
        return "标签" + code;
    }

    private static JsonObject course(Req r, String key) {
        JsonObject c = r.st.get("courses", r.id(key));
        if (c == null) {
            throw new ApiServer.Fail(404, "课程不存在或已下架");
        }
        return c;
    }

    static String cover(Store st, JsonObject c) {
        return st.img("course", J.i(c, "id"));
    }

    private static boolean canWatch(Store st, JsonObject c, int uid) {
        return J.i(c, "price") == 0 || st.has("signup:course:" + J.i(c, "id"), uid);
    }

    private static List<JsonObject> videos(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : J.list(c, "chapters")) {
            J.list(ch.getAsJsonObject(), "videos").forEach(v -> out.add(v.getAsJsonObject()));
        }
        return out;
    }

    private static int duration(JsonObject c) {
        return videos(c).stream().mapToInt(v -> J.i(v, "duration")).sum();
    }

    private static JsonObject study(Store st, int uid, int courseId, int videoId) {
        for (JsonObject x : st.t("studies")) {
            if (J.i(x, "uid") == uid && J.i(x, "courseId") == courseId && J.i(x, "videoId") == videoId) {
                return x;
            }
        }
        return st.add("studies", J.o("uid", uid, "courseId", courseId, "videoId", videoId, "timeMark", 0, "watchLength", 0));
    }

    private static List<JsonObject> evaluations(Store st, JsonObject c) {
        return st.where("courseEvals", e -> J.i(e, "courseId") == J.i(c, "id"));
    }

    private static double average(List<JsonObject> evals) {
        return evals.stream().mapToInt(e -> J.i(e, "score")).average().orElse(5.0);
    }

    /** TabCourseSectionsBean.CourseBean and the list fields the course searches share. */
    private static JsonObject courseItem(Store st, JsonObject c) {
        int id = J.i(c, "id");
        String url = st.base + "course/" + id + ".html";
        return J.o("id", id, "courseId", id, "name", J.s(c, "name"), "courseName", J.s(c, "name"), "shortName", J.s(c, "name"),
                "coverUrl", cover(st, c), "courseImage", cover(st, c), "image", cover(st, c), "introduce", J.s(c, "introduce"),
                "shortDesc", J.s(c, "introduce"), "price", J.i(c, "price"), "discountPrice", J.i(c, "price"), "coursePrice", String.valueOf(J.i(c, "price")),
                "courseUrl", url, "targetUrl", url, "spuUrl", url, "tutorName", J.s(c, "tutorName"), "tutorTitle", J.s(c, "tutorTitle"),
                "tutorAvatar", st.img("tutor", id), "difficulty", J.i(c, "difficulty"), "playType", J.i(c, "playType"), "courseType", J.i(c, "courseType"),
                "stydyUserCount", st.n("signup:course:" + id), "dummyStydyUserCount", 100 + st.n("signup:course:" + id),
                "pname", J.s(c, "tutorName"), "pcode1", 1, "createTime", J.l(c, "time"));
    }

    private static JsonObject recommendCourse(Store st, JsonObject c) {
        JsonObject o = courseItem(st, c);
        o.addProperty("url", J.s(o, "courseUrl"));
        o.addProperty("price", String.valueOf(J.i(c, "price")));
        o.addProperty("originalPrice", String.valueOf(J.i(c, "price") * 2));
        o.add("coursePrice", J.o("coursePrice", J.i(c, "price"), "discountPrice", J.i(c, "price"), "discountEndTime", 0));
        o.addProperty("pnumbers", st.n("signup:course:" + J.i(c, "id")));
        return o;
    }

    /** TabCourseSectionsBean.LiveBean / ChatRoomBean. */
    private static JsonObject live(Store st, JsonObject c) {
        long start = J.l(c, "time") + 3 * 86400000L;
        int id = J.i(c, "id");
        return J.o("courseId", id, "name", J.s(c, "name"), "courseType", J.i(c, "courseType"), "playType", 4,
                "startTime", start, "endTime", start + 7200000L, "entryTime", start - 1800000L, "afterLiveTime", start + 7200000L,
                "startTimeStr", J.date(start, "MM-dd HH:mm"), "startTimeDes", J.date(start, "MM月dd日 HH:mm") + " 开播",
                "liveState", st.now() < start ? 0 : st.now() < start + 7200000L ? 1 : 2, "isCanEnter", true,
                "url", st.base + "live/" + id + ".html", "targetUrl", st.base + "course/" + id + ".html");
    }

    /** course.CourseBean / CourseAuthorityResultEntity.CourseBaseInfoBean. */
    private static JsonObject baseInfo(Store st, JsonObject c) {
        JsonObject o = courseItem(st, c);
        List<JsonObject> evals = evaluations(st, c);
        Object[] kv = {"description", J.s(c, "introduce"), "studyUserCount", st.n("signup:course:" + J.i(c, "id")),
                "dummyStudyUserCount", 100 + st.n("signup:course:" + J.i(c, "id")), "gradeTotalUser", evals.size(),
                "gradeTotalScore", evals.stream().mapToInt(e -> J.i(e, "score")).sum(), "totalDuration", duration(c), "level", J.i(c, "difficulty"),
                "validityTime", 365, "freeEndTime", 0, "tutorDescription", J.s(c, "tutorTitle"), "courseSubType", 0, "isOpenQuotation", 0,
                "courseTags", J.a(List.of()), "schedule", "0%"};
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], J.tree(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject share(Store st, JsonObject c) {
        return J.o("title", J.s(c, "name"), "introduce", J.s(c, "introduce"), "image", cover(st, c), "url", st.base + "course/" + J.i(c, "id") + ".html");
    }

    /** SpecialCourseLearningEntity directory with the caller's progress. */
    private static JsonArray directory(Store st, JsonObject c, int uid) {
        int courseId = J.i(c, "id");
        JsonArray out = new JsonArray();
        int seq = 0;
        for (JsonElement e : J.list(c, "chapters")) {
            JsonObject ch = e.getAsJsonObject();
            JsonArray vids = new JsonArray();
            int vseq = 0;
            for (JsonElement ve : J.list(ch, "videos")) {
                JsonObject v = ve.getAsJsonObject();
                JsonObject rec = null;
                for (JsonObject x : st.where("studies", x -> J.i(x, "uid") == uid && J.i(x, "videoId") == J.i(v, "id"))) {
                    rec = x;
                }
                int mark = rec == null ? 0 : J.i(rec, "timeMark");
                String pct = J.i(v, "duration") == 0 ? "0%" : Math.min(100, mark * 100 / J.i(v, "duration")) + "%";
                vids.add(J.o("id", J.i(v, "id"), "chapterId", J.i(ch, "id"), "courseId", courseId, "name", J.s(v, "name"), "vid", J.s(v, "vid"),
                        "sequence", ++vseq, "totalDuration", J.i(v, "duration"), "timeMark", mark, "schedule", pct, "playSchedule", pct,
                        "freePlayTime", canWatch(st, c, uid) ? 0 : 120, "videoUrl", st.base + "files/video-" + J.i(v, "id") + ".mp4",
                        "hdFileSize", 0, "fluentFileSize", 0, "cutFileSize", 0));
            }
            out.add(J.o("id", J.i(ch, "id"), "courseId", courseId, "name", J.s(ch, "name"), "level", 1, "parentId", 0, "sequence", ++seq,
                    "createTime", J.l(c, "time"), "updateTime", J.l(c, "time"), "videos", vids));
        }
        return out;
    }

    private static JsonObject firstNotFinish(Store st, JsonObject c, int uid) {
        for (JsonElement ch : directory(st, c, uid)) {
            for (JsonElement v : J.list(ch.getAsJsonObject(), "videos")) {
                if (!"100%".equals(J.s(v.getAsJsonObject(), "schedule"))) {
                    return v.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** CourseDetailEntity. */
    private static JsonObject courseDetail(Store st, JsonObject c, int uid) {
        int id = J.i(c, "id");
        JsonObject course = courseItem(st, c);
        course.addProperty("averageScore", String.format("%.1f", average(evaluations(st, c))));
        course.addProperty("url", st.base + "course/" + id + ".html");
        course.addProperty("description", J.s(c, "introduce"));
        course.add("info1", J.o("price", String.valueOf(J.i(c, "price")), "discountPrice", String.valueOf(J.i(c, "price")), "playerType", "1"));
        JsonArray dir = J.map(J.objs(J.list(c, "chapters")), e -> J.o("id", J.i(e.getAsJsonObject(), "id"), "name", J.s(e.getAsJsonObject(), "name"),
                "videos", J.map(J.objs(J.list(e, "videos")), v -> J.o("id", J.i(v.getAsJsonObject(), "id"),
                        "name", J.s(v.getAsJsonObject(), "name"), "parentName", J.s(e.getAsJsonObject(), "name"), "freePlayTime", 120, "schedule", "0%"))));
        JsonObject first = firstNotFinish(st, c, uid);
        boolean signed = st.has("signup:course:" + id, uid);
        return J.o("course", course, "directory", dir, "firstNotFinish", first == null ? null : J.o("id", J.i(first, "id"), "name", J.s(first, "name")),
                "canWatch", canWatch(st, c, uid), "isBuy", signed, "isSignUp", signed, "isOwn", signed, "isStar", st.has("star:course:" + id, uid),
                "isMember", false, "isOpenPermission", true, "isReserve", false, "isStudyOver", first == null, "freePlayType", 1,
                "tuanGroupList", new JsonArray());
    }

    private static List<JsonObject> findCourses(Store st, String key) {
        String k = key.toLowerCase();
        return st.where("courses", c -> k.isEmpty() || J.s(c, "name").toLowerCase().contains(k) || J.s(c, "introduce").toLowerCase().contains(k)
                || J.s(c, "tutorName").toLowerCase().contains(k));
    }

    private static List<String> match(JsonArray names, String key) {
        List<String> out = new ArrayList<>();
        names.forEach(n -> {
            if (n.getAsString().contains(key) && out.size() < 20) {
                out.add(n.getAsString());
            }
        });
        return out;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    /** Width and height read from a PNG or JPEG header ({0,0} for anything else). */
    private static int[] imageSize(byte[] d) {
        java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(d);
        if (d.length > 24 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') {
            return new int[]{b.getInt(16), b.getInt(20)};
        }
        for (int i = 2; i + 9 < d.length && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8; ) {
            int marker = d[i + 1] & 0xff;
            if (marker >= 0xc0 && marker <= 0xc2) {
                return new int[]{b.getShort(i + 7) & 0xffff, b.getShort(i + 5) & 0xffff};
            }
            i += 2 + (b.getShort(i + 2) & 0xffff);
        }
        return new int[]{0, 0};
    }

    /** Content for files the server hands out links to but never stored: pictures, audio, the APK. */
    private static ApiServer.Raw generated(String name) throws IOException {
        if (name.endsWith(".png") || name.endsWith(".jpg")) {
            return new ApiServer.Raw("image/png", png(0x808080 | (name.hashCode() & 0x7f7f7f)));
        }
        if (name.endsWith(".wav") || name.endsWith(".mp3")) {
            return new ApiServer.Raw("audio/wav", silence());
        }
        if (name.endsWith(".apk")) {
            return new ApiServer.Raw("application/vnd.android.package-archive", ("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
        }
        throw new ApiServer.Fail(404, "文件不存在");
    }

    /** A 64x64 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 64; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream out = new java.util.zip.DeflaterOutputStream(z)) {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", java.nio.ByteBuffer.allocate(13).putInt(64).putInt(64).put((byte) 8).put((byte) 2).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One second of 8 kHz mono silence as a WAV file. */
    private static byte[] silence() {
        int n = 8000;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n);
        for (int i = 0; i < n; i++) {
            b.put((byte) 128);
        }
        return b.array();
    }
}
