/*
 * Carries the team id, icon and name between intent extras and TeammatesActivity. writeExtras and
 * readExtras use the same three keys, so the keys must stay in sync on both sides.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.content.Intent
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class TeammatesIntentArgs : IntentParams() {

    var teamId: String? = null
    var teamIcon: String? = null
        /**
         * Only readExtras assigns icon and name. The builder sets just teamId, so these two stay
         * null unless the intent already holds them.
         */
        private set
    var teamName: String? = null
        private set

    override fun applyTo(intentUtils: IntentBuilder) {
        super.applyTo(intentUtils)
        intentUtils.putExtra(EXTRA_TEAM_ID, teamId)
        intentUtils.putExtra(EXTRA_TEAM_ICON, teamIcon)
        intentUtils.putExtra(EXTRA_TEAM_NAME, teamName)
    }

    override fun onPrepareIntent(intent: Intent) {
        teamId = intent.getString(EXTRA_TEAM_ID)
        teamIcon = intent.getString(EXTRA_TEAM_ICON)
        teamName = intent.getString(EXTRA_TEAM_NAME)
    }

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_TEAM_ICON = "EXTRA_TEAM_ICON"
        private const val EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME"
    }
}
