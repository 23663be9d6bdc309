/*
 * Immutable data holding a list of reactions and one emoji.
 */
package app.messages.dialog

import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.alias.Emoji

internal data class ReactionsDialogState(val reactions: List<Reaction>, val emoji: Emoji)
