/*
 * Shows the operator setting search screen as this activity's Compose content, passing it the
 * channel and manager ids from the base activity.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search

import app.activity.base.bezierThemeContent
import androidx.compose.runtime.remember

class TelteNoSearchActivity : TelteNoSearchBaseActivity() {

    override fun onCreate(): Boolean {
        bezierThemeContent {
            TelteNoSearchScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPressed = remember(this) { { finish() } },
            )
        }
        return true
    }
}
