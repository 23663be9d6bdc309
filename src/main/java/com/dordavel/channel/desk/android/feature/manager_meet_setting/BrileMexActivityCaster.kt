/*
 * Casts a plain Activity to the meet setting screen; any other type throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_setting

import android.app.Activity

object BrileMexActivityCaster {

    fun asBrileMexActivity(activity: Activity): ManagerBrileMexActivity {
        return activity as ManagerBrileMexActivity
    }
}
