/*
 * Screen for one thread's notification watch type, keyed by the channel, the chat and the root
 * message id carried in params. onCreate returns false if any id is missing. Otherwise it asks the
 * presenter to load the setting before the base setup runs. Changes go back through the same
 * presenter with the same ids. The watch-type row opens the all-mention setting screen for the
 * same root message.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention.ChatNotificationSettingAllMentionBuilder
import io.channel.desk.android.domain.enumerate.WatchType

class ThreadNotificationSettingActivity : ThreadNotificationSettingBase(), ThreadNotificationSettingView {
    /**
     * Must be set before onCreate or onWatchTypeChanged runs.
     */
    lateinit var presenter: ThreadNotificationSettingPresenter

    override fun getReleasable(): ThreadNotificationSettingPresenter = presenter
    private val params = ThreadNotificationSettingParams()

    override val navigationState2 get() = params

    override fun onWatchTypeChanged(watchType: WatchType) {
        val channelId = channelId ?: return
        val chatId = getSessionToken() ?: return
        // If any id is missing, the change is dropped without notice.
        val rootMessageId = params.rootMessageId ?: return

        presenter.updateWatchType(channelId, getChatType()!!, chatId, rootMessageId, watchType)
    }

    override fun onCreate(): Boolean {
        val channelId = channelId ?: return false
        val chatId = getSessionToken() ?: return false
        val rootMessageId = params.rootMessageId ?: return false

        presenter.loadNotificationSetting(channelId, getChatType()!!, chatId, rootMessageId)
        return super.onCreate()
    }

    override fun onWatchTypeRowClick() {
        ChatNotificationSettingAllMentionBuilder(this)
            .setRootMessageId(params.rootMessageId)
            .start()
    }
}
