/*
 * Declares the single permission check the clip screen needs; the presenter is also Releasable.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import base.Releasable
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Permission

interface ChatClipPresenter: Releasable {
    fun checkPermission(
        channelId: String,
        managerId: String,
        requiredPermission: Permission.Action,
        chatType: ChatType,
        chatId: String
    )
}
