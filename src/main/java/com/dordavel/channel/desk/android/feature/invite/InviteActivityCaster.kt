/*
 * Casts an `Activity` to `InviteManagerActivity`, throwing `ClassCastException` for any other
 * type.
 */
package com.dordavel.channel.desk.android.feature.invite

import android.app.Activity

object InviteActivityCaster {
    fun cast(activity: Activity): InviteManagerActivity {
        return activity as InviteManagerActivity
    }
}
