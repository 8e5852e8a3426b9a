package com.zenlavex.common.ui.act;

// 占位类
public final class ImagesPreviewPlaceholderOne {
}
