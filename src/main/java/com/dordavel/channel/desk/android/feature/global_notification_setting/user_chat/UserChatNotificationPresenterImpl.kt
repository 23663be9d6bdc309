/*
 * Specializes the shared watch-type presenter for user chats. It picks which manager field holds
 * the current setting and which key names that setting in updates.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.user_chat

import app.extensions.orDefault
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.Manager
import app.manager.usecase.GetMyManagerMaybeUseCase
import app.manager.usecase.UpdateMyManagerWatchRequestUseCase
import watchtype.WatchTypePresenterBase

class UserChatNotificationPresenterImpl(
    view: UserChatNotificationView,
    getMyManagerMaybeUseCase: GetMyManagerMaybeUseCase,
    updateMyManagerWatchRequestUseCase: UpdateMyManagerWatchRequestUseCase,
) : WatchTypePresenterBase(view, getMyManagerMaybeUseCase, updateMyManagerWatchRequestUseCase),
    UserChatNotificationPresenter {

    /**
     * A null manager makes the safe call null, and orDefault then falls back to WatchType.Default.
     */
    override fun Manager?.toWatchType() = this?.defaultUserChatWatch.orDefault(WatchType.Default)

    override val wayToNotifyUpdateKey: String
        get() = "defaultUserChatWatch"
}
