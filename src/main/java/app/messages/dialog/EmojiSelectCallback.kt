/*
 * Wraps an emoji click so that reporting the chosen emoji is always followed by dismissing the
 * dialog.
 */
package app.messages.dialog

import io.channel.desk.android.domain.model.alias.Emoji

internal class EmojiSelectCallback(
    private val onEmojiClick: (Emoji) -> Unit,
    private val onDismissRequest: () -> Unit,
) : (Emoji) -> Unit {
    override fun invoke(emoji: Emoji) {
        onEmojiClick(emoji)
        onDismissRequest()
    }
}
