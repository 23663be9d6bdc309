/*
 * Draws a snippet action button as a full-width rounded box. Its background, border, padding, text
 * color and font size are all chosen from the button style. Tapping anywhere on the box calls
 * onClick with the button's id, never its label, so callers identify buttons by id.
 */
package snippet.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import snippet.properties.SnippetButtonProperties
import snippet.properties.SnippetButtonStyle

@Composable
fun SnippetButton(
    properties: SnippetButtonProperties,
    modifier: Modifier = Modifier,
    onClick: (String) -> Unit,
) {
    // Modifier order matters here. The padding comes before clip, so the 14dp side margin and 6dp
    // bottom gap lie outside the rounded shape. The background and click area added later are
    // confined to the clipped 5dp-radius area.
    val buttonModifier = modifier
        .padding(horizontal = 14.dp)
        .padding(bottom = 6.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(5.dp))
        .let {
            // Only Outline gets a 1dp border, drawn with the same 5dp radius as the clip so the
            // corners line up. Primary and Link pass the modifier through unchanged.
            if (properties.style == SnippetButtonStyle.Outline) {
                val border = Modifier.border(1.dp, BezierTheme.colorsV3.buttonBorder, RoundedCornerShape(5.dp))
                it.then(border)
            } else {
                it
            }
        }
    // Outline and Link share the secondary background and differ only in border, vertical padding
    // and font size.
    val buttonColor = when (properties.style) {
        SnippetButtonStyle.Primary -> BezierTheme.colorsV3.buttonPrimaryBackground
        SnippetButtonStyle.Outline, SnippetButtonStyle.Link -> BezierTheme.colorsV3.buttonSecondaryBackground
    }
    Box(
        modifier = buttonModifier
            .background(buttonColor)
            .clickable {
                onClick(properties.id)
            },
        contentAlignment = Alignment.TopStart
    ) {
        val textModifier = Modifier.align(Alignment.Center)
            .padding(
                horizontal = 12.dp,
                vertical = when (properties.style) {
                    // Link is the compact variant, with 8dp vertical padding and 12sp text instead
                    // of 10dp and 14sp.
                    SnippetButtonStyle.Primary, SnippetButtonStyle.Outline -> 10.dp
                    SnippetButtonStyle.Link -> 8.dp
                }
            )
        Text(
            text = properties.label,
            modifier = textModifier,
            color = when (properties.style) {
                SnippetButtonStyle.Primary -> BezierTheme.colorsV3.buttonPrimaryText
                SnippetButtonStyle.Outline, SnippetButtonStyle.Link -> BezierTheme.colorsV3.textDefault
            },
            fontSize = when (properties.style) {
                SnippetButtonStyle.Primary, SnippetButtonStyle.Outline -> 14.sp
                SnippetButtonStyle.Link -> 12.sp
            },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}
