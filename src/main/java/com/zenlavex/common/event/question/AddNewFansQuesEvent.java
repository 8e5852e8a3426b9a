/*
 * Wraps one question bean that is fixed at construction and has no setter.
 */
package com.zenlavex.common.event.question;

import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;

public class AddNewFansQuesEvent {
    private ActivityAskQuesListEntity.QuestionListBean newQuestionsBean;

    public AddNewFansQuesEvent(ActivityAskQuesListEntity.QuestionListBean newQuestionsBean) {
        this.newQuestionsBean = newQuestionsBean;
    }

    /**
     * Returns the bean passed to the constructor as is, including null if null was passed; the
     * getter name differs from the field name.
     */
    public ActivityAskQuesListEntity.QuestionListBean getNewFansQues() {
        return newQuestionsBean;
    }
}
