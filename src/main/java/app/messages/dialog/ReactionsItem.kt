/*
 * Holds one emoji's reaction count and the managers who reacted with it.
 */
package app.messages.dialog

import io.channel.desk.android.domain.model.alias.Emoji

data class ReactionsItem(
    val emoji: Emoji,
    val count: Int,
    val managers: List<Person2>
)
