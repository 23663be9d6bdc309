/*
 * Shows the multi-channel setting screen inside the Bezier theme, then either finishes plainly
 * when the close icon is tapped or returns the tapped channel's id to the caller.
 */
package com.dordavel.channel.desk.android.feature.multi_channel_setting

import android.content.Intent
import app.activity.base.bezierThemeContent

class MultiChannelSettingActivity : BaseMultiChannelSettingActivity() {

    private fun finishWithChannelId(channelId: String) {
        // Result code 97 hands the chosen channel id back to the caller
        this.setResult(97, Intent().putExtra("channelId", channelId))
        // finish comes after setResult so the result is set before the activity closes.
        this.finish()
    }

    override fun onCreate(): Boolean {
        this.bezierThemeContent {
            MultiChannelSettingScreen(
                onClickCloseIcon = this::finish,
                onClickChannel = this::finishWithChannelId
            )
        }
        return true
    }
}
