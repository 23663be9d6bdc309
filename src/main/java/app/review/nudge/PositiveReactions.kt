/*
 * Fixed set of emoji shortcodes treated as positive, checked by set membership.
 */
package app.review.nudge

/**
 * ポジティブリアクションかどうかの判定。
 */
object PositiveReactions {
    private val POSITIVE_SHORTCODES = setOf(
        "+1",
        "heart",
        "partying_face",
        "clap",
        "rocket",
        "tada",
        "smiling_face_with_3_hearts",
        "star2",
        "rainbow",
        "two_hearts",
        "woman-gesturing-ok",
        "heart_eyes",
        "star-struck",
        "100",
        "raised_hands",
        "joy",
        "blush",
        "laughing",
        "sparkles",
        "first_place_medal",
        "trophy",
        "ok_woman",
        "man-gesturing-ok",
    )

    /**
     * Exact, case-sensitive match: ":+1:" with colons, or "Heart", returns false.
     */
    fun isPositive(shortcode: String): Boolean = shortcode in POSITIVE_SHORTCODES
}
