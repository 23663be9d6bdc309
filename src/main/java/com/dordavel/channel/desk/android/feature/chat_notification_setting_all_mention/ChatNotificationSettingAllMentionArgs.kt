/*
 * Carries the optional root message id into the all-mention screen. applyTo writes it as an extra
 * after the base parameters, and onPrepareIntent reads it back under the same key.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

class ChatNotificationSettingAllMentionArgs: IntentParams() {

    var rootMessageId: String? = null

    override fun onPrepareIntent(intent: Intent) {
        rootMessageId = intent.getString(INNER_ROOT_MESSAGE_ID)
    }

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra(INNER_ROOT_MESSAGE_ID, rootMessageId)
    }

    companion object {
        private const val INNER_ROOT_MESSAGE_ID = "rootMessageId"
    }
}
