/*
 * Runs the two thread notification use cases as Rx streams owned by this presenter's disposable
 * scope. Both calls first dismiss the keyboard and hide progress when the stream completes.
 * Loading shows the returned watch type and default icon, and it finishes the screen on any error.
 * Updating shows the ChannelError instead, and its subscription is registered under
 * Action.UpdateChat.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting

import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle
import app.extensions.addTo
import app.extensions.addToWithAction
import app.thread.notification.GetThreadNotificationSettingUseCase
import app.thread.notification.UpdateThreadNotificationWatchTypeUseCase
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType

class ThreadNotificationSettingPresenterImpl(
    private val view: ThreadNotificationSettingView,
    private val getThreadNotificationSettingUseCase: GetThreadNotificationSettingUseCase,
    private val updateThreadNotificationWatchTypeUseCase: UpdateThreadNotificationWatchTypeUseCase
) : ScopedDisposablePresenter(), ThreadNotificationSettingPresenter {

    override fun updateWatchType(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String,
        watchType: WatchType
    ) {
        view.dismissKeyboard()
        updateThreadNotificationWatchTypeUseCase.updateThreadNotificationWatchType(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId,
            watchType = watchType
        ).onCompleteCompletable {
            view.hideProgress()
        }.onError { error: ChannelError ->
            view.showChannelError(error)
        }.subscribe().addToWithAction(this, Action.UpdateChat)
    }

    override fun loadNotificationSetting(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String
    ) {
        view.dismissKeyboard()
        getThreadNotificationSettingUseCase.getThreadNotificationSetting(
            channelId = channelId,
            chatType = chatType,
            chatId = chatId,
            rootMessageId = rootMessageId
        ).onCompleteSingle {
            view.hideProgress()
        }.onError {
            // A failed load leaves nothing to show, so the screen closes.
            view.finish()
        }.subscribe {
            // The thread's own watch type selects the row, and defaultWatchType picks the icon.
            view.showWatchType(it.watchType)
            view.showIcon(it.defaultWatchType)
        }.addTo(this)
    }
}
