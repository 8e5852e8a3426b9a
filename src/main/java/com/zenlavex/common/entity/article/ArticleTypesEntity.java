/*
 * One article category: a display name and an ename value, both read-only through getters.
 */
package com.zenlavex.common.entity.article;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 干货文章分类，ename为请求分类文章时的类型
 */
public class ArticleTypesEntity extends JsonSerializable {

    private String name;
    private String ename;

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }
}
