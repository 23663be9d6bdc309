/*
 * Casts a generic Activity to ManagerFrontOpenFieldActivity; any other activity makes the cast
 * throw ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.manager_front_open_field

import android.app.Activity

object ManagerFrontOpenFieldHelper {

    fun castToActivity(activity: Activity): ManagerFrontOpenFieldActivity {
        return activity as ManagerFrontOpenFieldActivity
    }
}
