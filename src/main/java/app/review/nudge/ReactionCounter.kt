/*
 * Immutable set of distinct message IDs that got a positive reaction, capped at three entries.
 */
package app.review.nudge

/**
 * カウンター: ポジティブリアクションが付いたメッセージの ID。
 * 条件: メッセージ数 3件到達。
 */
data class ReactionCounter(val reactedMessageIds: Set<String>) {
    /**
     * Example: {a, b} plus a stays {a, b}. Adding c reaches {a, b, c} and the limit. Adding d
     * after that returns the same instance.
     */
    val isLimitReached: Boolean get() = reactedMessageIds.size >= 3

    // 上限を超えても加算しない。同じメッセージ ID は一度だけ数える。
    fun withReaction(messageId: String): ReactionCounter =
        if (isLimitReached || messageId in reactedMessageIds) this
        else copy(reactedMessageIds = reactedMessageIds + messageId)

    fun reset(): ReactionCounter = ReactionCounter(emptySet())

    companion object {
        fun empty() = EMPTY

        private val EMPTY = ReactionCounter(emptySet())
    }

    override fun toString(): String {
        return "PositiveReactionCounter(reactedMessageIds=${reactedMessageIds})"
    }
}
