/*
 * Shows the push diagnostics screen inside the Bezier theme, passing the base activity's channel
 * and manager ids, and closes the activity when the screen reports a back press.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import app.activity.base.bezierThemeContent

/**
 * Push Diagnostics Activity
 *
 * Activity wrapper for EvraDexScreen composable.
 */
class EvraDexActivity : EvraDexBaseActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            EvraDexScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPress = { finish() },
            )
        }
        return true
    }
}
