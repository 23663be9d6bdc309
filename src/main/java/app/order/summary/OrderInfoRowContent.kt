/*
 * Renders each entry of a string map as a description-and-content text inside a flow row.
 */
package app.order.summary

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
internal fun FlowRowScope.DisplayOrderInfoRow(
    displayItems: Map<String, String>,
    modifier: Modifier,
    horizontalPadding: Float
) {
    // Emits one text per entry in the map's iteration order, so an empty map draws nothing, and
    // builds a fresh modifier from the shared one and the padding for every entry.
    displayItems.forEach { (description, content) ->
        // The mask 2 leaves the second size argument at its default.
        val textModifier = modifier.widthIn(min = horizontalPadding.dp)
        DisplayOrderInfoText(
            description = description,
            content = content,
            modifier = textModifier
        )
    }
}
