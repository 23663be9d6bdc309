/*
 * Hosts the account settings Compose screen inside the bezier theme; when the screen reports a
 * channel id, the activity returns it as its result and finishes.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import android.content.Intent
import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent

class AccountSettingsActivity : HiltAccountSettingsActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            // Keyed on the activity, so the same callback instance is kept across recompositions.
            val callback = remember(this) { { s: String -> finishWithChannelId(s) } }
            AccountSettingsScreen(callback)
        }
        return true
    }

    // Hands the selected channel id back to the caller and closes the screen
    private fun finishWithChannelId(channelId: String) {
        setResult(97, Intent().putExtra("channelId", channelId))
        finish()
    }
}
