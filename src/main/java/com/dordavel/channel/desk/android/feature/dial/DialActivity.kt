/*
 * Hosts the Compose dial screen for the channel and manager this activity was opened with, and
 * gives it an activity-scoped DialViewModel.
 */
package com.dordavel.channel.desk.android.feature.dial

import androidx.activity.viewModels
import com.dordavel.channel.desk.android.enumerate.Animation
import app.activity.base.bezierThemeContent

class DialActivity : DialActivityBase() {

    private val viewModel: DialViewModel by viewModels()

    override fun onCreate(): Boolean {
        bezierThemeContent {
            DialScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPress = { finishWithAnimation(Animation.SlideVert) },
                dialViewModel = viewModel
            )
        }
        return true
    }
}
