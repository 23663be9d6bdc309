/*
 * Casts a plain Activity to TeammatesActivity; any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.app.Activity

object TeammatesActivityCaster {
    fun asTeammatesActivity(activity: Activity): TeammatesActivity = (activity as TeammatesActivity)
}
