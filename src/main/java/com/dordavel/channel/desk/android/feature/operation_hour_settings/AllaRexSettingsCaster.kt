/*
 * Casts a plain Activity to AllaRexSettingsActivity; any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.operation_hour_settings

import android.app.Activity

object AllaRexSettingsCaster {

    fun asAllaRexSettingsActivity(activity: Activity): AllaRexSettingsActivity {
        return activity as AllaRexSettingsActivity
    }
}
