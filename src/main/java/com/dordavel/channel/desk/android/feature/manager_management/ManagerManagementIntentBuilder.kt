/*
 * Binds ChannelIntentBuilder to ManagerManagementActivity, so the intents it builds open the
 * manager management screen.
 */
package com.dordavel.channel.desk.android.feature.manager_management

import android.app.Activity

import intentbuilder.ChannelIntentBuilder

class ManagerManagementIntentBuilder(activity: Activity) :
    ChannelIntentBuilder<ManagerManagementIntentBuilder>(
        activity = activity,
        clazz = ManagerManagementActivity::class.java
    )
