/*
 * Lays out a vertical list of key/value rows, one line each. renderSnippetKeyValue walks
 * properties.items in order and hands each pair to renderSnippetKeyValueItem. That function
 * measures both strings at 14sp, caches the widths per text, and turns them through coerceAtLeast into Row
 * weights.
 */
package snippet.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.ui.theme.BezierTheme
import snippet.properties.SnippetKeyValueProperties

@Composable
fun renderSnippetKeyValue(
    properties: SnippetKeyValueProperties,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Items render in list order. Repeated keys give repeated rows, and an empty list gives an
        // empty column.
        for (item in properties.items) {
            renderSnippetKeyValueItem(item.key, item.value)
        }
    }
}

@Composable
private fun renderSnippetKeyValueItem(
    key: String,
    value: String
) {
    // The measurer is remembered across recompositions, so its layout cache is reused.
    val textMeasurer = rememberTextMeasurer()
    val textStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)

    // Measured text widths serve as row weights, so key and value share the row by their length
    val keyW = remember(key) {
        // The key is measured in Medium to match the weight it is drawn with below, so its width
        // reflects the rendered glyphs.
        textMeasurer.measure(text = key, style = textStyle.copy(fontWeight = FontWeight.Medium)).size.width
    }
    // This is an unconstrained single-line width in pixels, recomputed only when the value text
    // changes.
    val valueW = remember(value) { textMeasurer.measure(text = value, style = textStyle).size.width }

    val bezierColors = BezierTheme.getColors()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 14.dp)
            .padding(vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With fill = false the key may use up to its weighted share but can be narrower. For
        // example, if coerceAtLeast gives 100 and 300, the key gets at most a quarter of the space left
        // after the spacer. Row weights must be above zero.
        Text(
            text = key,
            modifier = Modifier.weight(keyW.toFloat().coerceAtLeast(0.1f), fill = false),
            color = bezierColors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The fixed 8dp gap is not weighted, so it is taken out before the remaining width is
        // split.
        HorizontalSpacer(8.dp)

        // No fontWeight is set here, so the value draws in the default Normal weight, matching the
        // style it was measured with.
        Text(
            text = value,
            modifier = Modifier.weight(valueW.toFloat().coerceAtLeast(0.1f), fill = false),
            color = bezierColors.textPrimary,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
