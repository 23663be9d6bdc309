/*
 * Builds the intent that opens ThreadNotificationSettingActivity. The root message id set here
 * travels in its params.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import android.app.Activity
import intentbuilder.BaseIntentBuilder

class ThreadNotificationSettingBuilder(activity: Activity) :
    BaseIntentBuilder<ThreadNotificationSettingBuilder, ThreadNotificationSettingParams>(activity,
        ThreadNotificationSettingActivity::class.java, ThreadNotificationSettingParams()) {

    fun withThreadRootMessageId(threadRootMessageId: String?) = apply {
        // A null value is accepted and stored as is.
        model.rootMessageId = threadRootMessageId
    }
}
