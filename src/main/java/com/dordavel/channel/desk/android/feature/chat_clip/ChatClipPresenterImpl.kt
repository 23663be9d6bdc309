/*
 * Checks whether the manager may read a chat and tells the view the outcome. The view shows the
 * tabs when access is allowed, a permission-denied message when it is not, and a channel error if
 * the check itself fails.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import app.extensions.addTo
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import chat.access.ChatReadPermissionUseCase
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission

class ChatClipPresenterImpl(
    private val view: ChatClipView,
    private val verifyToReadChatRequestUseCase: ChatReadPermissionUseCase
    ): ScopedDisposablePresenter(),
    ChatClipPresenter {
    private fun handlePermission( action: Permission.Action, hasPermission: Boolean) {
        if (hasPermission) view.showTabs() else view.showPermissionDenied(action)
    }

    private fun handleError(error: ChannelError){
        view.showChannelError(error)
    }

    override fun checkPermission(
        channelId: String,
        managerId:String,
        requiredPermission: Permission.Action,
        chatType: ChatType,
        chatId: String
    ) {
        // The use case yields a boolean. Errors go to handleError instead of the success path, and
        // the subscription is added to this presenter with addTo.
        verifyToReadChatRequestUseCase.invoke(channelId, managerId, requiredPermission, chatId, chatType)
            .onErrorSingle(::handleError)
            .onSuccess {handlePermission(requiredPermission, it)}
            .addTo(this)
    }
}
