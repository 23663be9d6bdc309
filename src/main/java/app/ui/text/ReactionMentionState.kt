package app.ui.text

/**
 * Holds three nested text holders for mention and reaction notices, each freshly built by default.
 */
class ReactionMentionState(
    val mentionFrom: AndroidText = AndroidText(),
    val reactionFrom: AndroidSetting = AndroidSetting(),
    val reactionFromMany: TeamMemberHolder4 = TeamMemberHolder4(),
)
