/*
 * Casts an Activity to AppInfoPageActivity; other activities throw ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.app_info_page

import android.app.Activity

object AppInfoPageActivityResolver {
    fun resolve(activity: Activity): AppInfoPageActivity = activity as AppInfoPageActivity
}
