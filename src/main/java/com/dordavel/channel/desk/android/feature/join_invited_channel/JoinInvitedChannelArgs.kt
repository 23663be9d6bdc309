/*
 * Passes an optional InvitationKey through an intent, written by applyTo and read back by
 * onPrepareIntent under one extra key.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.content.Intent
import android.os.Build
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class JoinInvitedChannelArgs : IntentParams() {

    var invitation : InvitationKey? = null

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)

        intentUtils.putExtra("EXTRA_INVITATION_KEY", invitation)
    }

    override fun onPrepareIntent(intent: Intent) {
        // API 33 and later use the typed lookup; older releases cast instead, so a missing or
        // mismatched extra yields null.
        invitation = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("EXTRA_INVITATION_KEY", InvitationKey::class.java)
        } else {
            intent.getParcelableExtra("EXTRA_INVITATION_KEY") as? InvitationKey
        }
    }

}
