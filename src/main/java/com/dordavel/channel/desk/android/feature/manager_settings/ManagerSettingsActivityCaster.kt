/*
 * Casts a plain Activity to ManagerSettingsActivity; any other activity throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import android.app.Activity

class ManagerSettingsActivityCaster {
    fun toManagerSettingsActivity(activity: Activity): ManagerSettingsActivity {
        return activity as ManagerSettingsActivity
    }

    companion object {
        @JvmField
        val instance = ManagerSettingsActivityCaster()
    }
}
