/*
 * Hosts the scheduled preset screen in themed, edge-to-edge Compose content. Cancel only finishes
 * the activity, while submit first reports RESULT_OK to the caller.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset

import app.activity.base.bezierThemeContent

class BrilaTraActivity : Hilt_BrilaTraActivity() {

    var presetTime: String? = null

    override fun onCreate(): Boolean {
        bezierThemeContent(edgeToEdge = true) {
            BrilaTraScreen(
                channelId = channelId,
                chatType = groupType,
                chatId = subtitle,
                title = presetTime,
                onBackPress = {
                    finish()
                },
                onScheduleCompleted = { finishWithResult() }
            )
        }
        return true
    }

    /**
     * The result is set before finish so that the caller receives RESULT_OK. The cancel path never
     * sets a result.
     */
    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }
}
