/*
 * Carries the user id and contact type to PostLogAllHistoryActivity: applyTo writes both as extras
 * after the base params, and onPrepareIntent reads them back.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

internal class PostLogAllHistoryArgs : IntentParams() {
    private var userId: String? = null
    private var contactType: String? = null

    fun getContactType() = contactType

    fun setContactType(type: String?) {
        this.contactType = type
    }

    fun getUserId() = userId

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra("userId", userId)
        intentUtils.putExtra(EXTRA_CONTACT_TYPE, contactType)
    }

    override fun onPrepareIntent(intent: Intent) {
        // Keys must match those in applyTo, or the field stays null; a null contact type makes the
        // activity's onCreate return false.
        userId = intent.getString("userId")
        contactType = intent.getString(EXTRA_CONTACT_TYPE)
    }

    private companion object {
        const val EXTRA_CONTACT_TYPE = "EXTRA_CONTACT_TYPE"
    }
}
