/*
 * Casts a plain Activity to this screen; any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.activities_filter

import android.app.Activity

object ActivitiesFilterActivityResolver {
    fun resolve(activity: Activity): ActivitiesFilterActivity = activity as ActivitiesFilterActivity
}
