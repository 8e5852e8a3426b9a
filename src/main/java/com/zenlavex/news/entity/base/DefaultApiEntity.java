/*
 * A concrete BaseApiEntity that adds nothing; both constructors pass straight to the parent.
 */
package com.zenlavex.news.entity.base;

public class DefaultApiEntity extends BaseApiEntity {

	public DefaultApiEntity() {
		super();
	}

	public DefaultApiEntity(Integer code, String description) {
		super(code, description);
	}

}
