/*
 * Result of parsing a link: a numeric id, the link itself, and its title and image, all exposed
 * through getters only.
 */
package com.zenlavex.common.entity.common;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 链接解析结果
 */
public class AnalysisLinkInfoEntity extends JsonSerializable {

    private int id;
    private String link;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
