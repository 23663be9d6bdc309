/*
 * Two trigger kinds, each carrying chatType; only reactions also carry the message ID and emoji
 * shortcode.
 */
package app.review.nudge

/**
 * ナッジのトリガーとなるイベント。
 */
sealed interface NudgeEvent {
    val chatType: ChatType2

    data class PositiveReactionAdded(
        override val chatType: ChatType2,
        val messageId: String,
        val emojiShortcode: String,
    ) : NudgeEvent

    data class MacroSent(override val chatType: ChatType2) : NudgeEvent
}
