/*
 * Carries the thread root message id from the builder to the activity under the key
 * "rootMessageId".
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

class ThreadNotificationSettingParams : IntentParams() {
    var rootMessageId: String? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        // The key must match the one read back in onPrepareIntent.
        intentUtils.putExtra("rootMessageId", rootMessageId)
    }

    override fun onPrepareIntent(intent: Intent) {
        // A null result here makes the activity's onCreate return false.
        rootMessageId = intent.getString("rootMessageId")
    }
}
