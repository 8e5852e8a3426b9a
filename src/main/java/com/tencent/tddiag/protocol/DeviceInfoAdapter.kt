/*
 * Implementers must return non-null brand and model strings.
 */
package com.tencent.tddiag.protocol

/**
 * 由接入方提供的设备信息
 */
interface DeviceInfoAdapter {
  val brand: String
  val model: String
}
