/*
 * Describes the client sent with diagnostics and is serialized with Gson; @SerializedName gives
 * several fields snake_case keys. The empty constructor keeps the property defaults. The full
 * constructor fills every field from the context, the two ids, the device adapter and an optional
 * app version.
 */
package com.tencent.tddiag.protocol

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.annotations.SerializedName

class ClientInfo {

  @PlatformType
  @JvmField
  var platform = 1

  @SerializedName("sdk_version")
  @JvmField
  var sdkVersion: String? = "0.4.11"

  @JvmField
  var guid: String? = null

  @SerializedName("app_version")
  @JvmField
  var appVersion: String? = null

  @SerializedName("os_version")
  @JvmField
  var osVersion: String? = null

  @SerializedName("bundle_id")
  @JvmField
  var packageName: String? = null

  @JvmField
  var brand: String? = null

  @JvmField
  var model: String? = null

  @SerializedName("app_instance_id")
  @JvmField
  var appInstanceId: String? = null

  constructor()

  constructor(context: Context, guid: String, uuid: String, deviceInfo: DeviceInfoAdapter, appVersion: String?) {
    // Restates the property defaults so this constructor does not depend on the initializers.
    this.platform = 1
    this.sdkVersion = "0.4.11"
    val packageName = context.packageName
    this.guid = guid
    // When appVersion is null or empty, the package's versionName is used instead. A
    // NameNotFoundException yields "".
    this.appVersion = if (appVersion.isNullOrEmpty()) {
      try {
        context.packageManager.getPackageInfo(packageName, 0).versionName
      } catch (ignored: PackageManager.NameNotFoundException) {
        ""
      }
    } else {
      appVersion
    }

    // Holds the API level number, for example "33", not the release name.
    this.osVersion = Build.VERSION.SDK_INT.toString()
    this.packageName = packageName
    this.brand = deviceInfo.brand
    this.model = deviceInfo.model
    // The uuid argument fills appInstanceId, while guid fills guid.
    this.appInstanceId = uuid
  }
}
