/*
 * Intent arguments for the history screen. applyTo writes userId under the "userId" key and
 * onPrepareIntent reads it back from that same key, so the two keys must stay equal.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

class UserChatAllHistoryArgs : IntentParams() {
    var userId: String? = null

    override fun applyTo(intentBuilder: IntentBuilder) {
        super.applyTo(intentBuilder)
        intentBuilder.putExtra("userId", userId)
    }

    override fun onPrepareIntent(intent: Intent) {
        userId = intent.getString("userId")
    }
}
