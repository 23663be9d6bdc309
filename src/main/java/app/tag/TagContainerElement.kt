/*
 * Pairs a tag's display name with its chat tag color, which defaults to Normal.
 */
package app.tag

import io.channel.bezier.component.Tag.ChatTagColor

public data class TagContainerElement(
    val name: String,
    val color: ChatTagColor = ChatTagColor.Normal,
)
