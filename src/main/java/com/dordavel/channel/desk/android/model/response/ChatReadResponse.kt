/*
 * Holds a serializable response with a chat session, a manager badge and an account badge, any of
 * which may be null.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.AccountBadge
import io.channel.desk.android.domain.model.ChatSession
import io.channel.desk.android.domain.model.ManagerBadge
import kotlinx.serialization.Serializable

@Serializable
data class ChatReadResponse(
    val session: ChatSession?,
    val managerBadge: ManagerBadge?,
    val accountBadge: AccountBadge?
)
