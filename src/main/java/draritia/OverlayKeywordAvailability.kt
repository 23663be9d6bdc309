/*
 * Flags which keyword kinds an overlay may offer: mention, emoji, macro, workflow and command. The
 * companion holds named presets for common combinations. Each preset is one shared immutable
 * value, and callers either pick one or build their own set through the constructor or copy().
 */
package draritia

/**
 * All five flags are required and have no defaults, so every instance states each kind explicitly.
 */
data class OverlayKeywordAvailability(
    val isMentionAvailable: Boolean,
    val isEmojiAvailable: Boolean,
    val isMacroAvailable: Boolean,
    val isWorkflowAvailable: Boolean,
    val isCommandAvailable: Boolean
) {
    companion object {
        /**
         * Turns on all five kinds.
         */
        val ALL = OverlayKeywordAvailability(
            isMentionAvailable = true,
            isEmojiAvailable = true,
            isMacroAvailable = true,
            isWorkflowAvailable = true,
            isCommandAvailable = true
        )

        /**
         * Only macro is on; emoji is off as well.
         */
        val MACRO_ONLY = OverlayKeywordAvailability(
            isMentionAvailable = false,
            isEmojiAvailable = false,
            isMacroAvailable = true,
            isWorkflowAvailable = false,
            isCommandAvailable = false
        )

        val EMOJI_MACRO = OverlayKeywordAvailability(
            isMentionAvailable = false,
            isEmojiAvailable = true,
            isMacroAvailable = true,
            isWorkflowAvailable = false,
            isCommandAvailable = false
        )

        /**
         * Holds exactly the same flags as EMOJI_MACRO, so the two are equal under data class
         * equality.
         */
        val EMOJI_MACRO_PAIR = OverlayKeywordAvailability(
            isMentionAvailable = false,
            isEmojiAvailable = true,
            isMacroAvailable = true,
            isWorkflowAvailable = false,
            isCommandAvailable = false
        )

        val MENTION_EMOJI_MACRO = OverlayKeywordAvailability(
            isMentionAvailable = true,
            isEmojiAvailable = true,
            isMacroAvailable = true,
            isWorkflowAvailable = false,
            isCommandAvailable = false
        )

        /**
         * Offers mention and emoji only; unlike the presets above, macro is off here.
         */
        val MENTION_EMOJI = OverlayKeywordAvailability(
            isMentionAvailable = true,
            isEmojiAvailable = true,
            isMacroAvailable = false,
            isWorkflowAvailable = false,
            isCommandAvailable = false
        )

        /**
         * Same as ALL except that command is off.
         */
        val WITHOUT_COMMAND = OverlayKeywordAvailability(
            isMentionAvailable = true,
            isEmojiAvailable = true,
            isMacroAvailable = true,
            isWorkflowAvailable = true,
            isCommandAvailable = false
        )
    }
}
