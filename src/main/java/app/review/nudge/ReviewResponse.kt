/*
 * Two-valued answer recorded in NudgeHistory.LastPrimed.
 */
package app.review.nudge

/**
 * ユーザーのレビュー応答。
 */
enum class ReviewResponse {
    POSITIVE,
    NEGATIVE,
}
