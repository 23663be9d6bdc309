/*
 * Told which emoji the user tapped in the picker.
 */
package app.emoji.select

import io.channel.desk.android.domain.entity.EmojiEntity

interface EmojiSelectListener {
    fun onEmojiSelected(emoji: EmojiEntity)
}
