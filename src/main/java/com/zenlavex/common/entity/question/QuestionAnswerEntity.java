/*
 * Holds one question id, a list of AnswerCommentListBean items, an isAdmin flag and a uid; each
 * accessor only reads or replaces its field, and unset fields read null, false or 0.
 */
package com.zenlavex.common.entity.question;

import java.util.List;

import com.zenlavex.basic.util.JsonSerializable;

public class QuestionAnswerEntity extends JsonSerializable {

    private int questionId;
    private List<AnswerCommentListBean> commentList;
    private boolean isAdmin;
    private int uid;

    public List<AnswerCommentListBean> getCommentList() {
        return commentList;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getUid() {
        return uid;
    }

    /**
     * JavaBeans introspection maps isIsAdmin with setIsAdmin to the property isAdmin, not admin.
     */
    public boolean isIsAdmin() {
        return isAdmin;
    }

    public void setCommentList(List<AnswerCommentListBean> commentList) {
        this.commentList = commentList;
    }

    public void setIsAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
