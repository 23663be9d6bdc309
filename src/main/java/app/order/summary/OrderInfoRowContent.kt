/*
 * Renders each entry of a string map as a description-and-content text inside a flow row.
 */
package app.order.summary

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.t3_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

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
        val textModifier = t3_2.z(modifier, horizontalPadding, 0F, 2, null)
        DisplayOrderInfoText(
            description = description,
            content = content,
            modifier = textModifier
        )
    }
}
