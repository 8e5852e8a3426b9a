package com.zenlavex.basic.helper.imageloader;

import com.bumptech.glide.request.RequestOptions;

/**
 * 图片请求选项
 */
public final class ImageOptions extends RequestOptions {
}
