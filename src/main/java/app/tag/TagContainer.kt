/*
 * Shows a list of tags as chips, either on one row with at most three chips and a "+N" count for
 * the rest, or wrapped across as many rows as needed. tagContainer first passes the names through
 * prepareElements, cached with remember, then hands the result, modifier and style to the
 * single-line or multi-line layout, both of which space items 4dp apart.
 */
package app.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.channel.bezier.component.Tag
import io.channel.bezier.component.TagChip
import app.ui.theme.BezierTheme

@Composable
private fun multiLineTagContainer(
    elements: List<TagContainerElement>,
    modifier: Modifier = Modifier,
    style: Tag.TagStyle = Tag.TagStyle.L
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        elements.forEach {
            TagChip(text = it.name, style = style, color = it.color)
        }
    }
}

@Composable
private fun singleLineTagContainer(
    elements: List<TagContainerElement>,
    modifier: Modifier = Modifier,
    style: Tag.TagStyle = Tag.TagStyle.L
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight with fill = false lets the chips shrink to share the row width without stretching
        // them when there is spare space.
        elements.take(3).forEach {
            TagChip(
                modifier = Modifier.weight(1f, fill = false),
                text = it.name,
                style = style,
                color = it.color
            )
        }
        // With five elements, three chips show, followed by "+2".
        if (elements.size > 3) {
            Text(
                text = "+${elements.size - 3}",
                color = BezierTheme.colors.text,
                fontSize = 13.sp,
                maxLines = 1
            )
        }
    }
}

@Composable
fun tagContainer(
    tagContainerElements: List<TagContainerElement>,
    modifier: Modifier = Modifier,
    style: Tag.TagStyle = Tag.TagStyle.L,
    isSingleLine: Boolean = true
) {
    // Recomputed only when the list or the mode changes, so recomposition does not re-split every
    // name.
    val currentElements = remember(tagContainerElements, isSingleLine) {
        prepareElements(tagContainerElements, isSingleLine)
    }
    if (isSingleLine) {
        singleLineTagContainer(currentElements, modifier, style)
    } else {
        multiLineTagContainer(currentElements, modifier, style)
    }
}

// In single-line mode with more than one tag, names starting with "/" are shortened to their last path segment.
private fun prepareElements(
    elements: List<TagContainerElement>,
    isSingleLine: Boolean
): List<TagContainerElement> {
    val processable = if (isSingleLine) elements.toMutableList() else elements
    // Multi-line mode and a lone tag keep full names; an empty list falls through to the map and
    // stays empty.
    if (!isSingleLine || processable.size == 1) return processable

    return processable.map {
        it.copy(
            name = if (it.name.startsWith("/")) {
                "/${it.name.split("/").last()}"
            } else {
                it.name
            }
        )
    }
}
