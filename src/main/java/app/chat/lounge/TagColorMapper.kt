/*
 * Maps each domain TagColor to the Tag.ChatTagColor value of the same name. The when has no else branch, so
 * it must stay exhaustive, and a new TagColor case stops compilation until it is mapped here.
 */
package app.chat.lounge

import io.channel.bezier.component.Tag
import io.channel.desk.android.domain.enumerate.TagColor

fun toTagColor(color: TagColor): Tag.ChatTagColor = mapTagColor(color)

private fun mapTagColor(tagColor: TagColor): Tag.ChatTagColor {
    return when (tagColor) {
        TagColor.Normal -> Tag.ChatTagColor.Normal
        TagColor.Red -> Tag.ChatTagColor.Red
        TagColor.Orange -> Tag.ChatTagColor.Orange
        TagColor.Yellow -> Tag.ChatTagColor.Yellow
        TagColor.Olive -> Tag.ChatTagColor.Olive
        TagColor.Green -> Tag.ChatTagColor.Green
        TagColor.Cobalt -> Tag.ChatTagColor.Cobalt
        TagColor.Purple -> Tag.ChatTagColor.Purple
        TagColor.Pink -> Tag.ChatTagColor.Pink
        TagColor.Navy -> Tag.ChatTagColor.Navy
    }
}
