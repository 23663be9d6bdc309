/*
 * Maps each trigger kind to a fixed camelCase label.
 */
package app.review.nudge

/**
 * アナリティクス用のトリガー種別。
 */
enum class NudgeEventType(val analyticsValue: String) {
    MACRO_SENT("macroSent"),
    POSITIVE_REACTION_ADDED("positiveReactionAdded"),
}
