/*
 * Holds the name, chip color and selection flag for one tag row.
 */
package obtedex.ui

import io.channel.bezier.component.Tag

data class ObteDexItemUiModel(
    val name: String,
    val color: Tag.ChatTagColor,
    val selected: Boolean,
)
