/*
 * A recommended team chat: the group the manager has not joined yet.
 */
package app.chat.recommend

import io.channel.desk.android.domain.model.Group

data class TeamChatSummary(val group: Group) : ChatEntry
