/*
 * Saves the version in private preferences under the app id only when the stored value differs or
 * is missing; an equal stored value is left alone and logged at debug.
 */
package tddiag.upload

import android.content.Context
import diagnose.Logger

class BuglyInitTask(val context: Context) : Runnable {
    override fun run() {
        var appId = "YOUR_BUGLY_APP_ID"
        val version = "0.4.11"

        val sp = context.getSharedPreferences("BuglySdkInfos", Context.MODE_PRIVATE)
        val oldVersion = sp.getString(appId, null)
        if (version != oldVersion) {
            Logger.logInfo("tddiag.core", "initBugly appid=$appId, version=$version")
            sp.edit().putString(appId, version).apply()
        } else {
            Logger.logDebug("tddiag.core", "initBugly skip same version")
        }
    }
}
