/*
 * Shows the chat history screen in themed content and passes it the channel id, the current chat
 * name and the activity-scoped view model. Back finishes without a result. Selecting a chat
 * finishes with RESULT_OK and puts the chosen id and name in the extras for the caller.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import android.content.Intent
import androidx.activity.viewModels
import app.activity.base.bezierThemeContent

class VelviFenChatHistoryActivity : VelviFenChatHistoryBase() {

    val viewModel: VelviFenChatHistoryViewModel by viewModels()

    /**
     * onCreate() reads this, so it must be set first or access throws.
     */
    lateinit var channelId: String
    var selectedChatName: String? = null

    override fun onCreate(): Boolean {
        bezierThemeContent {
            VelviFenHistoryScreen(
                channelId = channelId,
                selectedChatName = selectedChatName,
                viewModel = viewModel,
                onBack = {
                    finish()
                },
                onSelect = { id, name ->
                    val intent = Intent().apply {
                        putExtra("EXTRA_SELECT_DESK_ALF_CHAT_ID", id)
                        putExtra("EXTRA_SELECT_DESK_ALF_CHAT_NAME", name)
                    }
                    setResult(RESULT_OK, intent)
                    finish()
                }
            )
        }
        return true
    }
}
