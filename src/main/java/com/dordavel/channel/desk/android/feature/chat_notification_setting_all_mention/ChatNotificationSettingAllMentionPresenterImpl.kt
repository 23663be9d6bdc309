/*
 * Reads and writes the all-mention importance level through two use cases. Each call dismisses the
 * keyboard, runs its request and registers the subscription with this ScopedDisposablePresenter.
 * Loaded levels go to showImportanceLevel, while update failures are shown as channel errors.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention

import app.chat.allmention.GetChatAllMentionImportanceUseCase
import app.chat.allmention.UpdateChatAllMentionImportanceUseCase
import app.presenter.ScopedDisposablePresenter
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.ImportanceLevel
import app.extensions.addTo
import app.extensions.addToWithAction
import io.channel.desk.android.domain.enumerate.ChatType
import app.valratra.onCompleteSingle
import app.valratra.onErrorCompletable

internal class ChatNotificationSettingAllMentionPresenterImpl(
    private val view: ChatNotificationSettingAllMentionView,
    private val getChatAllMentionImportanceUseCase: GetChatAllMentionImportanceUseCase,
    private val updateChatAllMentionImportanceUseCase: UpdateChatAllMentionImportanceUseCase,
): ScopedDisposablePresenter(), ChatNotificationSettingAllMentionPresenter {

    override fun updateImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?,
        importanceLevel: ImportanceLevel,
    ) {
        view.dismissKeyboard()
        // rootMessageId is passed through unchanged, so a null value reaches the use case as null.
        updateChatAllMentionImportanceUseCase.invoke(channelId, chatType, chatId, rootMessageId, importanceLevel)
            .onErrorCompletable {
                view.showChannelError(it)
            }
            .onComplete {
                view.hideProgress()
            }
            .subscribe()
            .addToWithAction(this, Action.UpdateChat)
    }

    override fun loadImportanceLevel(
        channelId: String,
        chatType: ChatType,
        chatId: String,
        rootMessageId: String?
    ) {
        view.dismissKeyboard()
        getChatAllMentionImportanceUseCase.invoke(channelId, chatType, chatId, rootMessageId)
            .onCompleteSingle {
                // Progress is hidden in onCompleteSingle, which is registered before the error and
                // success handlers.
                view.hideProgress()
            }
            .onError {
                // A failed load closes the screen instead of showing an error, as the update does.
                view.finish()
            }
            .onSuccess { newLevel ->
                view.showImportanceLevel(newLevel)
            }
            .addTo(this)
    }
}
