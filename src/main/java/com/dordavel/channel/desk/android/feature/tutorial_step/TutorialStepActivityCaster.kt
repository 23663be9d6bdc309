/*
 * Casts an Activity to TutorialStepActivity, throwing ClassCastException for any other activity.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import android.app.Activity

object TutorialStepActivityCaster {
    fun cast(activity: Activity): TutorialStepActivity {
        return activity as TutorialStepActivity
    }
}
