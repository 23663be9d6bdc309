/*
 * Casts the given activity to JoinGroupActivity, throwing if it is another type.
 */
package com.dordavel.channel.desk.android.feature.join_group

import android.app.Activity

object JoinGroupActivityCaster {
    fun from(activity: Activity): JoinGroupActivity {
        return activity as JoinGroupActivity
    }
}
