/*
 * Optionally wraps one question bean, depending on which constructor is used.
 */
package com.zenlavex.common.event.question;

import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;

/**
 * @Description: 删除问答
 */

public class DeleteSpecialQuesEvent {

    private ActivityAskQuesListEntity.QuestionListBean newQuestionsBean;

    /**
     * Leaves the bean null, so getNewFansQues() returns null for events built this way, and
     * readers must check for it.
     */
    public DeleteSpecialQuesEvent() {

    }

    public DeleteSpecialQuesEvent(ActivityAskQuesListEntity.QuestionListBean newQuestionsBean) {
        this.newQuestionsBean = newQuestionsBean;
    }

    public ActivityAskQuesListEntity.QuestionListBean getNewFansQues() {
        return newQuestionsBean;
    }
}
