package com.tencent.tddiag.protocol

/**
 * 客户端平台：1 为 Android
 */
@Retention(AnnotationRetention.SOURCE)
annotation class PlatformType
