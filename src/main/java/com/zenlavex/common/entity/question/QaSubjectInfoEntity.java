/*
 * Holds one question topic's details: id, name, image, description, question and comment counts, a
 * subscription flag and share data, all read-only.
 */
package com.zenlavex.common.entity.question;

import com.zenlavex.basic.util.JsonSerializable;
import com.zenlavex.common.entity.other.ShareDataEntity;

/**
 * 问答话题详情
 */
public class QaSubjectInfoEntity extends JsonSerializable {

    private int id;
    private String name;
    private String image;
    private String description;
    private int questionCount;
    private int commentCount;
    /**
     * With no setter, this object keeps the subscription flag it was filled with; a change must be
     * tracked elsewhere or refetched.
     */
    private boolean subscribedQuestionTopic;
    /**
     * share has no initializer, so it is null unless filled; check it before reading share fields.
     */
    private ShareDataEntity share;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public boolean isSubscribedQuestionTopic() {
        return subscribedQuestionTopic;
    }

    public ShareDataEntity getShare() {
        return share;
    }
}
