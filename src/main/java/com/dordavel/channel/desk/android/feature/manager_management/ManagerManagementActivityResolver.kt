/*
 * Casts an Activity to ManagerManagementActivity and throws ClassCastException for any other
 * activity.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import android.app.Activity

internal object ManagerManagementActivityResolver {
    fun asManagerManagementActivity(activity: Activity): ManagerManagementActivity = activity as ManagerManagementActivity
}
