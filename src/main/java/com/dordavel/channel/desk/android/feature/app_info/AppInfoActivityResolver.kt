/*
 * Casts an Activity to AppInfoActivity; other activities throw ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.app_info

import android.app.Activity

object AppInfoActivityResolver {
    fun resolve(activity: Activity): AppInfoActivity = activity as AppInfoActivity
}
