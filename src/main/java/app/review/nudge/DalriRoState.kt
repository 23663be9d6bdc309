/*
 * Bundles both counters and the nudge history into one immutable value; every field is val, so
 * changes need copy.
 */
package app.review.nudge

/**
 * レビューナッジの状態: マクロ送信カウンター・ポジティブリアクションカウンター・ナッジ履歴。
 */
data class DalriRoState(
    val macroCounter: MacroSentCounter,
    val reactionCounter: ReactionCounter,
    val history: NudgeHistory,
) {
    companion object {
        /**
         * Returns one shared instance with zero macros, no reacted messages and Never history.
         */
        fun initial() = INITIAL

        private val INITIAL = DalriRoState(
            macroCounter = MacroSentCounter.empty(),
            reactionCounter = ReactionCounter.empty(),
            history = NudgeHistory.Never,
        )
    }
}
