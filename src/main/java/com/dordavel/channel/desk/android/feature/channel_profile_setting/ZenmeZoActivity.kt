/*
 * Shows the channel profile setting screen inside the Bezier theme, and passes the activity's
 * finish as the screen's exit callback.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import app.activity.base.bezierThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ZenmeZoActivity : Hilt_ZenmeZoActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            ZenmeZoScreen(::finish)
        }

        return true
    }
}
