/*
 * Groups the integer colors for links, for other, own and team mentions, and for code blocks into
 * one value-compared data class.
 */
package app.ir.render

public data class SpanColorSchemes(
    val linkColor: Int,
    val mentionTextColor: Int,
    val mentionBackgroundColor: Int,
    val myMentionTextColor: Int,
    val myMentionBackgroundColor: Int,
    val teamMentionTextColor: Int,
    val teamMentionBackgroundColor: Int,
    val codeTextColor: Int,
    val codeEditButtonColor: Int,
    val codeBackgroundColor: Int,
    val codeBorderColor: Int
)
