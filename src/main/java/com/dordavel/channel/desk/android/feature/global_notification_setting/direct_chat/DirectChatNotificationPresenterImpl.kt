/*
 * Specializes the shared watch-type presenter for direct chats. It picks which manager field holds
 * the current setting and which key names that setting in updates.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat

import app.extensions.orDefault
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager
import app.manager.usecase.GetMyManagerMaybeUseCase
import app.manager.usecase.UpdateMyManagerWatchRequestUseCase
import watchtype.WatchTypePresenterBase

class DirectChatNotificationPresenterImpl(
    view: DirectChatNotificationView,
    getMyManagerMaybeUseCase: GetMyManagerMaybeUseCase,
    updateMyManagerWatchRequestUseCase: UpdateMyManagerWatchRequestUseCase,
) : WatchTypePresenterBase(view, getMyManagerMaybeUseCase, updateMyManagerWatchRequestUseCase),
    DirectChatNotificationPresenter {

    /**
     * A null manager makes the safe call null, and orDefault then falls back to WatchType.Default.
     */
    override fun Manager?.toWatchType() = this?.defaultDirectChatWatch.orDefault(WatchType.Default)

    override val wayToNotifyUpdateKey: String
        get() = "defaultDirectChatWatch"
}
