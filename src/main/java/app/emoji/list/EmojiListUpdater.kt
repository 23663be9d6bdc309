/*
 * Takes a new emoji list for the picker, with or without its type headers.
 */
package app.emoji.list

import io.channel.desk.android.domain.entity.EmojiEntity

interface EmojiListUpdater {
    fun update(emojis: List<EmojiEntity>, showHeader: Boolean)
}
