/*
 * Loads and updates a chat's watch type through two use cases and reports the results to the view.
 * Both calls dismiss the keyboard first and hide progress when the request ends. Both also
 * register their subscriptions with this ScopedDisposablePresenter, which ties them to its
 * lifetime.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting

import app.presenter.ScopedDisposablePresenter
import app.chat.notification.GetChatNotificationSettingUseCase
import app.chat.notification.UpdateChatNotificationWatchTypeUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import app.extensions.addTo
import app.extensions.addToWithAction
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import app.valratra.onCompleteCompletable
import app.valratra.onCompleteSingle

class ChatNotificationSettingPresenterImpl(
    private val view: ChatNotificationSettingView,
    private val getChatNotificationSettingUseCase: GetChatNotificationSettingUseCase,
    private val updateChatNotificationWatchTypeUseCase: UpdateChatNotificationWatchTypeUseCase,
): ScopedDisposablePresenter(), ChatNotificationSettingPresenter {

    override fun loadChatNotificationSetting(channelId: String, chatType: ChatType, chatId: String) {
        view.dismissKeyboard()
        getChatNotificationSettingUseCase(channelId, chatType, chatId)
            .onCompleteSingle {
                view.hideProgress()
            }
            .onError {
                // A failed load closes the screen rather than leaving it open without a value.
                view.finish()
            }
            .onSuccess {
                // watchType sets the selected row, while defaultWatchType drives the icon.
                view.showWatchType(it.watchType)
                view.showIcon(it.defaultWatchType)
            }
            .addTo(this)
    }

    override fun updateWatchType(channelId: String, chatType: ChatType, chatId: String, watchType: WatchType) {
        view.dismissKeyboard()
        updateChatNotificationWatchTypeUseCase(channelId, chatType, chatId, watchType)
            .onCompleteCompletable {
                view.hideProgress()
            }
            .onError {
                // A failed update keeps the screen open and shows the error, whereas a failed load
                // finishes the screen.
                view.showChannelError(it)
            }
            .subscribe()
            .addToWithAction(this, Action.UpdateChat)
    }
}
