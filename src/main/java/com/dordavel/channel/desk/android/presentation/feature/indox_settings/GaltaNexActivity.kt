/*
 * Renders the inbox settings screen under the app theme, handing it the channel and manager ids
 * and a callback that finishes the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.indox_settings

import app.activity.base.bezierThemeContent

class GaltaNexActivity : GaltaNexActivityBase() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            GaltaNexScreen(channelId, managerId, { finish() })
        }
        return true
    }
}
