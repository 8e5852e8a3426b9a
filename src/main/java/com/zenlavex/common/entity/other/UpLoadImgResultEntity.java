/*
 * Wraps a single image address string under imgUrl, read-only and null until filled.
 */
package com.zenlavex.common.entity.other;

import com.zenlavex.basic.util.JsonSerializable;

/**
 * 编辑器图片上传结果
 */
public class UpLoadImgResultEntity extends JsonSerializable {

    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
