/*
 * Intent builder preset to launch TeamsActivity from the given activity.
 */
package com.dordavel.channel.desk.android.feature.teams

import android.app.Activity
import intentbuilder.ChannelIntentBuilder

class TeamsActivityStarter(
    activity: Activity,
) : ChannelIntentBuilder<TeamsActivityStarter>(
    activity = activity,
    clazz = TeamsActivity::class.java,
)
