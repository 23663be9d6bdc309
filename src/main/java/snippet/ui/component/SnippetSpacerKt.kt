/*
 * Maps each spacer size to a fixed height and draws a VerticalSpacer of that height with the
 * caller's modifier.
 */
package snippet.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.VerticalSpacer
import snippet.properties.SnippetSpacerProperties
import snippet.properties.SnippetSpacerSize

@Composable
fun SnippetSpacer(
    properties: SnippetSpacerProperties,
    modifier: Modifier = Modifier,
) {
    // The when has no else, so adding a SnippetSpacerSize entry fails to compile until it is given
    // a height here.
    val height = when (properties.size) {
        SnippetSpacerSize.XS -> 4.dp
        SnippetSpacerSize.S -> 8.dp
        SnippetSpacerSize.M -> 16.dp
        SnippetSpacerSize.L -> 24.dp
    }
    VerticalSpacer(height, modifier)
}
