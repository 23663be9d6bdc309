/*
 * Casts an Activity to TutorialListActivity. Any other activity makes the cast throw
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import android.app.Activity

object TutorialListActivityCaster {
    fun toTutorialListActivity(activity: Activity): TutorialListActivity {
        return activity as TutorialListActivity
    }
}
