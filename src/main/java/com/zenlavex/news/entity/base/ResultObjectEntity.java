/*
 * Adds one typed result object to the code and description that BaseApiEntity carries.
 */
package com.zenlavex.news.entity.base;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ResultObjectEntity<T extends BaseBean> extends BaseApiEntity {

	/**
	 * Jackson reads and writes this field under the upper-case JSON key RESULT rather than under
	 * the field name.
	 */
	@JsonProperty("RESULT")
	private T result;

	public ResultObjectEntity() {
		super();
	}

	public ResultObjectEntity(Integer code, String description) {
		super(code, description);
	}

	/**
	 * @return the result
	 */
	public T getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(T result) {
		this.result = result;
	}

}
