/*
 * Shows the notification setting screen for one chat. The injected presenter loads the watch type
 * and saves a changed one, and tapping the watch type row opens the all-mention setting screen.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.channel.desk.android.domain.enumerate.WatchType
import javax.inject.Inject

@AndroidEntryPoint
class ChatNotificationSettingActivity: Hilt_ChatNotificationSettingActivity(), ChatNotificationSettingView {

    @Inject
    lateinit var presenter: ChatNotificationSettingPresenter

    override fun getReleasable(): ChatNotificationSettingPresenter = presenter

    override fun onCreate(): Boolean {
        // A missing channel id or session token makes onCreate return false before super.onCreate
        // runs, and nothing is loaded.
        val channelId = channelId ?: return false
        val sessionToken = getSessionToken() ?: return false
        presenter.loadChatNotificationSetting(channelId, getChatType()!!, sessionToken)
        return super.onCreate()
    }

    override fun onWatchTypeRowClick() {
        // No root message id is set on the builder, so the opened screen receives a null
        // rootMessageId.
        ChatNotificationSettingAllMentionBuilder(this)
            .start()
    }

    override fun onWatchTypeChanged(watchType: WatchType) {
        // A changed watch type is dropped silently if either id is missing.
        val channelId = channelId ?: return
        val sessionToken = getSessionToken() ?: return
        presenter.updateWatchType(channelId, getChatType()!!, sessionToken, watchType)
    }
}
