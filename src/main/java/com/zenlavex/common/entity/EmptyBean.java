/*
 * A mutable data holder extending JsonSerializable that carries user identifiers, an email,
 * question and comment ids and counts, and a name. Each value is read and written through plain
 * getter and setter pairs with no validation. The cName field is reachable through two accessor
 * pairs, getCName/setCName and getcName/setcName. Both pairs read and write the same field, so a
 * value set through either spelling is returned by both getters.
 */
package com.zenlavex.common.entity;

import com.zenlavex.basic.util.JsonSerializable;

public class EmptyBean extends JsonSerializable{

	private String userId;
	private String uid;
	private String email;
	private int questionId;
	private int commentId;
	private int questionNum;
	private int commentNum;
	private String cName;
	public String getCName() {
		return cName;
	}

	public int getCommentId() {
		return commentId;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getEmail() {
		return email;
	}

	public int getQuestionId() {
		return questionId;
	}

	public int getQuestionNum() {
		return questionNum;
	}

	public String getUid() {
		return uid;
	}

	public String getUserId() {
		return userId;
	}

	public String getcName() {
		return cName;
	}

	public void setCName(String cName) {
		this.cName = cName;
	}

	public void setCommentId(int commentId) {
		this.commentId = commentId;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setQuestionNum(int questionNum) {
		this.questionNum = questionNum;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setcName(String cName) {
		this.cName = cName;
	}
}
