/*
 * Casts an Activity to EditManagerActivity, throwing ClassCastException for any other activity.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import android.app.Activity

object EditManagerActivityCaster {
    fun asEditManager(activity: Activity): EditManagerActivity {
        return activity as EditManagerActivity
    }
}
