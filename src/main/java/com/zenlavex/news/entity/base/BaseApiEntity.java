/*
 * Holds the common response code and description that Jackson binds from the upper-case "CODE" and
 * "DESCRIPTION" keys; absent keys leave them null.
 */
package com.zenlavex.news.entity.base;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 接口返回的公共部分：返回码与描述
 */
public class BaseApiEntity {

	@JsonProperty("CODE")
	private Integer code;

	@JsonProperty("DESCRIPTION")
	private String description;

	public BaseApiEntity() {
	}

	public BaseApiEntity(Integer code, String description) {
		this.code = code;
		this.description = description;
	}

	public Integer getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
