package chat.indexing

/**
 * Tracks enabled state for each index message feature
 */
data class IndexMessageEnabledState(
    val enableReactedMessageIndex: Boolean,
    val enableTeamMentionedMessageIndex: Boolean
)
