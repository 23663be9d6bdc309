/*
 * Casts an activity to TeamsActivity and throws ClassCastException for any other type.
 */
package com.dordavel.channel.desk.android.feature.teams

import android.app.Activity

object TeamsActivityCaster {
    operator fun invoke(activity: Activity): TeamsActivity =
        activity as TeamsActivity
}
