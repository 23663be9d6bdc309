/*
 * Groups a chat's page, workflow, marketing and app-messenger details; each may be null.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class UserChatSource(
    val page: String?,
    val workflow: UserChatWorkflow?,
    val marketing: UserChatMarketing?,
    val appMessenger: UserChatAppMessenger?
)
