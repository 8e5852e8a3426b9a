/*
 * Stores the route name and ID of a detail page in PmCacheHelper so the page can be reopened
 * later. saveAct writes both values and clearAct removes both keys. jumpResumeAct reads them back
 * and navigates through RouterHelper with the extra each route expects, without clearing the
 * record.
 */
package com.zenlavex.common.helper;

import android.text.TextUtils;

import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.helper.cache.PmCacheHelper;

public class ResumeActHelper {
    private static ResumeActHelper instance;

    public static ResumeActHelper getInstance() {
        if (instance == null) {
            synchronized (ResumeActHelper.class) {
                if (instance == null) {
                    instance = new ResumeActHelper();
                }
            }
        }
        return instance;
    }

    //记录跳转的页面
    public void saveAct(String toActName, String toActId) {
        LogUtils.logD("详情场景：-----保存页面：" + toActName + ">>" + toActId);
        PmCacheHelper.getInstance().updateResumeActName(toActName);
        PmCacheHelper.getInstance().updateResumeActId(toActId);
    }

    //取出缓存中跳转的页面
    public String getCacheResumeActName() {
        return PmCacheHelper.getInstance().getResumeActName();
    }

    //清除缓存中跳转的页面
    public void clearAct() {
        LogUtils.logD("详情场景：-----清空记录" + "clearAct");
        // Removes entries by literal key names, so these strings must stay in step with the keys
        // that updateResumeActName and updateResumeActId write.
        PmCacheHelper.getInstance().removeKey("tag_ResumeActName");
        PmCacheHelper.getInstance().removeKey("tag_ResumeActId");
    }

    //跳转缓存页面
    public void jumpResumeAct() {
        String actName = PmCacheHelper.getInstance().getResumeActName();
        String actId = PmCacheHelper.getInstance().getResumeActId();
        LogUtils.logD("详情场景：-----校验恢复：" + actName + ">>" + actId);
        if (TextUtils.isEmpty(actName))
            return;
        // Article, answer and topic routes parse the ID with Integer.parseInt, which throws
        // NumberFormatException for a non-numeric or null ID. The question route and the two
        // activity routes pass the ID as a string. Both activity routes open QuesActivityDetail,
        // and unknown names do nothing.
        switch (actName) {
            case "/Article/ArticleDetail":
                RouterHelper.getInstance().navigate(actName, "id", Integer.parseInt(actId),
                        "from", "fromAbnormalRecovery");
                break;
            case "/Wen/QuestionDetail":
                RouterHelper.getInstance().navigate(actName, "questionId", actId);
                break;
            case "/Wen/AnswerDetail":
                RouterHelper.getInstance().navigate(actName, "answerId", Integer.parseInt(actId));
                break;
            case "/Wen/WenTopicDetail":
                RouterHelper.getInstance().navigate(actName, "quesTopicId", Integer.parseInt(actId));
                break;
            case "/Wen/QuesActivityDetail":
            case "/Wen/ActivityPublishQuestion":
                RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail",
                        "quesTopicId", actId);
                break;
            default:
                break;
        }
    }

}
