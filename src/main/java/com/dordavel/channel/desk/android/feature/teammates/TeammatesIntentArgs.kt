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

    override fun writeExtras(intentUtils: IntentBuilder) {
        super.writeExtras(intentUtils)
        intentUtils.putExtra(EXTRA_TEAM_ID, teamId)
        intentUtils.putExtra(EXTRA_TEAM_ICON, teamIcon)
        intentUtils.putExtra(EXTRA_TEAM_NAME, teamName)
    }

    override fun readExtras(intent: Intent) {
        teamId = getStringExtra(intent, EXTRA_TEAM_ID)
        teamIcon = getStringExtra(intent, EXTRA_TEAM_ICON)
        teamName = getStringExtra(intent, EXTRA_TEAM_NAME)
    }

    companion object {
        private const val EXTRA_TEAM_ID = "EXTRA_TEAM_ID"
        private const val EXTRA_TEAM_ICON = "EXTRA_TEAM_ICON"
        private const val EXTRA_TEAM_NAME = "EXTRA_TEAM_NAME"
    }
}
