/*
 * Provides regex helpers for img tags and for turning plain URLs into anchors, reads page metadata
 * with jsoup, and routes a URL to an in-app screen. textToLinks escapes its input, wraps it in
 * anchor delimiters and hands each stretch of text outside existing anchors to urlToLink.
 * jsoupHtml fetches a page in a pooled task and fills a result map through getMetaContent, one
 * Open Graph field at a time. urlToNativePage picks a router destination by testing substrings of
 * the URL in a fixed order. The two patterns are constants, and no mutable state is shared.
 */
package com.zenlavex.common.utils;

import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ThreadPool;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.helper.ScenesJumpHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * 描述：Html解析工具类
 *
 */
public class HtmlParseUtils {

    /**
     * Matches a whole img tag from "<img" to its closing '>'. The tag may span line breaks.
     */
    private static final String IMGURL_REG = "<img[^>]*?src=(.*?)[^>]*?>";
    /**
     * Matches from "http:" through the first quote, '>' or run of whitespace; that terminator is
     * part of the match, and getImageSrc drops one trailing character.
     */
    private static final String IMGSRC_REG = "http:\"?(.*?)(\"|>|\\s+)";

    /**
     * Handles one tag per call: it takes the first img match, removes every occurrence of that
     * exact tag text, and recurses on the shorter string.
     */
    public static void filterHtml(String html) {
        //  利用正则表达式提取Html文档中的所有图片地址
        Matcher m = Pattern.compile(IMGURL_REG).matcher(html);
        while (m.find()) {
            //  获取完整图片路径字符串：  <img *** src="图片地址" ***>
            String img = m.group();
            if (m.start() < 0) {
                continue;
            }
            //  删除第一个Html图片后再进行递归调用函数，直至所有图片删除完毕
            String htmlTemp = html.replace(img, "");
            // Recurses only while the removed tag's end offset in the old string lies before the
            // end of the new one; e.g. a 50-char html with a 20-char tag at 10 leaves 30 chars,
            // and 10+20 is not below 30, so recursion stops.
            if (m.start() + img.length() < htmlTemp.length()) {
                filterHtml(htmlTemp);
            }
            break;
        }
    }

    private List<String> getImageSrc(List<String> listimageurl) {
        List<String> listImgSrc = new ArrayList<>();
        for (String image : listimageurl) {
            Matcher m = Pattern.compile(IMGSRC_REG).matcher(image);
            while (m.find()) {
                listImgSrc.add(m.group().substring(0, m.group().length() - 1));
            }
        }
        return listImgSrc;
    }

    /**
     * Returns the full text of each img tag in document order, or an empty list when none match.
     */
    private List<String> getImageUrl(String html) {
        Matcher m = Pattern.compile(IMGURL_REG).matcher(html);
        List<String> listImgUrl = new ArrayList<>();
        while (m.find()) {
            listImgUrl.add(m.group());
        }
        return listImgUrl;
    }

    /**
     * Tries the selectors in order, searching only the head, and returns the content attribute of
     * the first element of the first selector that matches anything; returns "" if none match.
     */
    public static String getMetaContent(Document html, String... docSelector) {
        for (String selector : docSelector) {
            ArrayList<Element> metas = html.head().select(selector);
            if (metas != null && metas.size() > 0) {
                return metas.get(0).attr("content");
            }
        }
        return "";
    }

    /**
     * 解析url地址文本为超链接的html标签格式，该方法会自动转换url中的网站至点入可跳转
     *
     * @param sign
     * @return
     */
    public static String textToLinks(String sign) {
        // Prefixes each backslash and dollar with a backslash so the later appendReplacement calls
        // copy them literally instead of reading group references; e.g. "cost $5" becomes "cost
        // \$5".
        int aimstrlong = sign.length();
        StringBuffer newstr = new StringBuffer();
        for (int i = 0; i < aimstrlong; i++) {
            char obj = sign.charAt(i);
            if (obj == '\\' || obj == '$') {
                newstr.append("\\");
                newstr.append(obj);
            } else {
                newstr.append(obj);
            }
        }
        // 必须加入两个标签作为分隔，否者会漏文本标签
        sign = "/a>" + newstr.toString() + "<a ";
        // The lookbehind "/a>" and lookahead "<a " select only text between a closing anchor and
        // the next opening one, so the contents of existing links are left alone; DOTALL lets a
        // segment span line breaks.
        Matcher matcher = Pattern.compile("(?<=/a>).*?(?=<a )", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(sign);
        StringBuffer buffer = new StringBuffer();
        while (matcher.find()) {
            // 只处理超链接标签之间的文本
            matcher.appendReplacement(buffer, urlToLink(matcher.group()));
        }
        matcher.appendTail(buffer);
        String reault = buffer.toString();
        reault = reault.substring(3, reault.length() - 3);
        return reault;
    }

    /**
     * 解析url地址为超链接的html标签格式
     *
     * @param sign
     * @return
     */
    public static String urlToLink(String sign) {
        try {
            Matcher matcher = Pattern.compile("(((http|ftp|https|file)://)|((?<!((http|ftp|https|file)://))www\\.)).*?(?=(&nbsp;|\\s|　|<br />|$|[<>]))", Pattern.CASE_INSENSITIVE).matcher(sign);
            StringBuffer buffer = new StringBuffer();
            while (matcher.find()) {
                String URL;
                if (matcher.group().substring(0, 3).equals("www")) {
                    URL = "http://" + matcher.group();
                } else {
                    URL = matcher.group();
                }
                // 前一个字符为引号时视为属性值中的地址，不做替换
                if (matcher.start() >= 1) {
                    String str = sign.substring(matcher.start() - 1, matcher.start() - 0);
                    if (!str.equals("\"")) {
                        str = "<a href=\"" + URL + "\">" + matcher.group() + "</a>";

                        String newstr;
                        // The generated anchor is escaped the same way so appendReplacement
                        // inserts it literally.
                        int aimstrlong = str.length();
                        newstr = new String();
                        for (int i = 0; i < aimstrlong; i++) {
                            char obj = str.charAt(i);
                            if (obj == '\\' || obj == '$') {
                                newstr += "\\";
                                newstr += obj;
                            } else {
                                newstr += obj;
                            }
                        }
                        matcher.appendReplacement(buffer, newstr);
                    }
                } else if (matcher.start() == 0) {
                    String str = "<a href=\"" + URL + "\">" + matcher.group() + "</a>";
                    String newstr;
                    int aimstrlong = str.length();
                    newstr = new String();
                    for (int i = 0; i < aimstrlong; i++) {
                        char obj = str.charAt(i);
                        if (obj == '\\' || obj == '$') {
                            newstr += "\\";
                            newstr += obj;
                        } else {
                            newstr += obj;
                        }
                    }
                    matcher.appendReplacement(buffer, newstr);
                }
            }
            matcher.appendTail(buffer);

            return buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return sign;
        }
    }

    /**
     * 解析URL,跳转到指定原生页面
     *
     * @param url
     */
    public static void urlToNativePage(String url) {
        // Addresses that ScenesJumpHelper recognises go to it, tagged "fromInternalLink";
        // everything else is routed by the host and path tests below.
        if (ScenesJumpHelper.checkStationUrl(url)) {
            ScenesJumpHelper.checkJumpByType(BaseApp.getInstance(), "fromInternalLink", url);
        } else {
            if (url.contains("www.siteone.example/") ||
                    url.contains("api.siteone.example/") ||
                    url.contains("wen.siteone.example/") ||
                    url.contains("sitetwo.example/") ||
                    url.contains("vip.sitethree.example/")) {
                // param is the last path segment without its extension: e.g. ".../u/123" gives
                // "123" (the last dot is before the slash, so it runs to the end), and
                // ".../a/55.html" gives "55".
                int lastIndexSum = url.lastIndexOf("/") + 1;
                int lastIndexRatio = url.lastIndexOf(".");
                String param = url.substring(lastIndexSum, lastIndexSum > lastIndexRatio ? url.length() : lastIndexRatio);
                Object id = param;
                if (url.contains("www.siteone.example/u/")) {
                    // The "/u/" test has to come before the generic https branch, which would also
                    // match; a purely numeric param is passed as an Integer, and anything else as
                    // the String.
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", param.matches("\\d+") ? Integer.parseInt(param) : id);
                } else if (url.contains("https://www.siteone.example") || url.contains("https://api.siteone.example/")) {
                    // Any other https address on these two hosts that reached this branch opens
                    // the article detail.
                    RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", param.matches("\\d+") ? Integer.parseInt(param) : id);
                } else if (url.contains("wen.siteone.example/user/profile")) {
                    // 地址中的id经过编码，解码后再换算出真实id
                    param = String.valueOf((int) (DecryptUrlUtils.base32Decrypt(param) - 7) / 13);
                    // Worked example: a decoded value of 33 gives (33 - 7) / 13 = 2; this branch
                    // passes an int, while the other wen and job branches pass the String.
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", Integer.parseInt(param));
                } else if (url.contains("wen.siteone.example/question/detail/")) {
                    param = String.valueOf((int) (DecryptUrlUtils.base32Decrypt(param) - 7) / 13);
                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", param);
                } else if (url.contains("wen.siteone.example/activity/detail/")) {
                    param = String.valueOf((int) (DecryptUrlUtils.base32Decrypt(param) - 7) / 13);
                    RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "quesTopicId", param);
                } else if (url.contains("sitetwo.example/job/detail/")) {
                    param = String.valueOf((int) (DecryptUrlUtils.base32Decrypt(param) - 7) / 13);
                    RouterHelper.getInstance().navigate("/Job/JobDetail", "jobId", param, "type", 0);
                } else if (url.contains("sitetwo.example/company/detail/")) {
                    param = String.valueOf((int) (DecryptUrlUtils.base32Decrypt(param) - 7) / 13);
                    RouterHelper.getInstance().navigate("/Job/CompanyDetail", "companyId", param);
                } else if (url.contains("vip.sitethree.example/course/detail")) {
                    // Uses different constants and casts after dividing; e.g. a decoded value of
                    // 80 gives (80 - 20) / 30 = 2.
                    int _param = (int) ((DecryptUrlUtils.base32Decrypt(param) - 20) / 30);
                    RouterHelper.getInstance().navigate("/Course/LiveCourseDetail", "courseId", _param);
                } else {
                    // A matched host with an unrecognised path falls back to the web page screen.
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url);
                }
            } else {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", url);
            }
        }

    }

    /**
     * 解析Html内容为具体的信息内容
     *
     * @param url      网页地址
     * @param listener 解析结果监听
     */
    public static void jsoupHtml(String url, JsoupParseListener listener) {
        // All work runs inside the submitted task, so the listener is called from the pool's
        // thread, not from the caller's.
        ThreadPool.getCachedPool().execute(() -> {
            LogUtils.logD("解析html：---------开始");
            Map<String, String> map = new HashMap<>();
            try {
                // Blocking fetch; on an IOException the map holds only "code" set to "0".
                Document jsoup = Jsoup.connect(url).get();
                map.put("type", HtmlParseUtils.getMetaContent(jsoup, "meta[property=og:type]"));
                // Title falls back to the title selector and description to meta name=description;
                // any field with no match is "".
                map.put("title", HtmlParseUtils.getMetaContent(jsoup, "meta[property=og:title]", "title"));
                map.put("desc", HtmlParseUtils.getMetaContent(jsoup, "meta[property=og:description]", "meta[name=description]"));
                map.put("image", HtmlParseUtils.getMetaContent(jsoup, "meta[property=og:image]"));
                map.put("url", HtmlParseUtils.getMetaContent(jsoup, "meta[property=og:url]"));
                map.put("code", "1");
            } catch (IOException e) {
                e.printStackTrace();
                map.put("code", "0");
            }
            LogUtils.logD("解析html：---------结果\n" + JsonUtils.parseToJson(map));
            // A null listener is allowed; the result is then only logged.
            if (listener != null) {
                listener.parseResult(JsonUtils.parseToJson(map), map);
            }
        });
    }

    /**
     * html解析结果监听
     */
    public interface JsoupParseListener {
        /**
         * json is the JSON form of the same map.
         */
        void parseResult(String json, Map<String, String> map);
    }

}
