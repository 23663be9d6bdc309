/*
 * Stand-in for the browser helper of the Kakao SDK (not served here), written from what this app
 * calls: opens an address in a browser. openWithDefault needs a default browser the user has chosen
 * and throws ActivityNotFoundException without one; open lets the system pick.
 */
package com.kakao.sdk.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

object KakaoCustomTabsClient {

    fun openWithDefault(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val default = context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo
        // With no default set, the system's chooser answers, which is no browser.
        if (default == null || default.packageName == "android") {
            throw ActivityNotFoundException("no default browser for $uri")
        }
        context.startActivity(intent.setClassName(default.packageName, default.name))
    }

    fun open(context: Context, uri: Uri) {
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
