/*
 * Holds the whole colour palette for rich text: plain text, border, placeholder, three mention
 * styles, code blocks and links. It builds that palette from BezierTheme. fromBezier is
 * @Composable, so it can only be called from composition, and it reads BezierTheme.getColorsV3()
 * there. Several roles map to a single swatch, so editing one swatch changes every role tied to
 * it.
 */
package app.richtext3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BezierTheme

internal data class RichTextColors(
    val textColor: Color,
    val borderColor: Color,
    val placeholderColor: Color,
    val mentionTextColor: Color,
    val teamMentionTextColor: Color,
    val myMentionTextColor: Color,
    val mentionBackgroundColor: Color,
    val myMentionBackgroundColor: Color,
    val teamMentionBackgroundColor: Color,
    val codeTextColor: Color,
    val codeHeaderColor: Color,
    val codeBackgroundColor: Color,
    val codeBorderColor: Color,
    val codeEditButtonColor: Color,
    val linkColor: Color,
) {
    companion object {
        @Composable
        fun fromBezier(): RichTextColors {
            val colors = BezierTheme.getColorsV3()
            // Code header and the code edit button share the code text swatch, links share the
            // mention text swatch, and the code border shares the general border swatch. A theme
            // change to any of these swatches therefore moves all the roles mapped to it together.
            return RichTextColors(
                textColor = colors.getTextSwatch(),
                borderColor = colors.getBorderSwatch(),
                placeholderColor = colors.getPlaceholderSwatch(),
                mentionTextColor = colors.getMentionTextSwatch(),
                teamMentionTextColor = colors.getCodeTextSwatch(),
                myMentionTextColor = colors.getMyMentionTextSwatch(),
                mentionBackgroundColor = colors.getMentionBackgroundSwatch(),
                myMentionBackgroundColor = colors.getMyMentionBackgroundSwatch(),
                teamMentionBackgroundColor = colors.getTeamMentionBackgroundSwatch(),
                codeTextColor = colors.getCodeTextSwatch(),
                codeHeaderColor = colors.getCodeTextSwatch(),
                codeBackgroundColor = colors.getCodeBackgroundSwatch(),
                codeBorderColor = colors.getBorderSwatch(),
                codeEditButtonColor = colors.getCodeTextSwatch(),
                linkColor = colors.getMentionTextSwatch()
            )
        }
    }
}
