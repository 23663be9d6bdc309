/*
 * Passes its launching or redelivered intent to NotificationIntentHandler, then finishes at once
 * so no screen of its own remains.
 */
package com.dordavel.channel.plugin.android.push

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

internal class TransparentNotificationTrampolineActivity31: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationIntentHandler.handleNotificationIntent(this, intent)
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Covers delivery to an already running instance. The handler gets the new intent, not the
        // one the activity was created with.
        NotificationIntentHandler.handleNotificationIntent(this, intent)
        finish()
    }
}
