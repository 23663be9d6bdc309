/*
 * Lists the four reasons a nudge can be blocked, each paired with a label.
 */
package app.review.nudge

/**
 * アナリティクスプロパティ用の理由ラベル。
 */
enum class BlockReason(private val analyticsValue: String) {
    FEATURE_FLAG("FeatureFlag"),
    KEYBOARD("Keyboard"),
    FREQUENCY_CAP("FrequencyCap"),
    CRASH_SESSION("CrashSession"),
}
