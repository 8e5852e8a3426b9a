package com.zenlavex.common.helper.pictureselector;

/**
 * @Description: 图片选择工具类
 */
public final class PictureSelectorUtils {
}
