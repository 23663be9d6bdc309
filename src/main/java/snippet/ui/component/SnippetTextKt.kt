/*
 * Draws one snippet text block as a full-width Compose Text. The padding, font size, weight,
 * alignment and theme color are each derived from the properties' style, align or color through a
 * when with no else branch. A new enum entry therefore has to be mapped in every when that
 * switches on that property before the file compiles.
 */
package snippet.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import snippet.properties.SnippetTextAlign
import snippet.properties.SnippetTextColor
import snippet.properties.SnippetTextProperties
import snippet.properties.TextStyle

@Composable
fun SnippetText(
    properties: SnippetTextProperties,
    modifier: Modifier = Modifier,
) {
    // Positional padding is start 14dp, top by style, end 14dp, bottom 4dp. Headings get a larger
    // top gap, for example Heading1 ends up with 8dp above and 4dp below.
    val textModifier = modifier
        .fillMaxWidth()
        .padding(
            14.dp,
            when (properties.style) {
                TextStyle.Heading1 -> 8.dp
                TextStyle.Heading2 -> 6.dp
                TextStyle.Paragraph -> 4.dp
            },
            14.dp,
            4.dp
        )
    val fontSize = when (properties.style) {
        TextStyle.Heading1 -> 18.sp
        // Heading2 differs from Paragraph only in weight and top padding, not in size.
        TextStyle.Heading2, TextStyle.Paragraph -> 14.sp
    }
    val fontWeight = when (properties.style) {
        TextStyle.Heading1, TextStyle.Heading2 -> FontWeight.Bold
        // Null leaves the weight to the Text's default style instead of forcing one.
        TextStyle.Paragraph -> null
    }
    val textAlign = when (properties.align) {
        SnippetTextAlign.Left -> TextAlign.Left
        SnippetTextAlign.Center -> TextAlign.Center
        SnippetTextAlign.Right -> TextAlign.Right
    }
    // Colors are read from BezierTheme.colorsV3 on each composition, so they follow the current
    // theme.
    val textColor = when (properties.color) {
        SnippetTextColor.Default -> BezierTheme.colorsV3.textDefault
        SnippetTextColor.Muted -> BezierTheme.colorsV3.textMuted
        SnippetTextColor.Success -> BezierTheme.colorsV3.textSuccess
        SnippetTextColor.Highlighted -> BezierTheme.colorsV3.textHighlighted
        SnippetTextColor.Warning -> BezierTheme.colorsV3.textWarning
    }
    Text(
        text = properties.text,
        modifier = textModifier,
        color = textColor,
        fontSize = fontSize,
        fontWeight = fontWeight,
        textAlign = textAlign
    )
}
