/*
 * Maps each domain TagColor to the Tag.a_2 value of the same name. The when has no else branch, so
 * it must stay exhaustive, and a new TagColor case stops compilation until it is mapped here.
 */
package app.chat.lounge

import io.channel.bezier.component.Tag
import io.channel.desk.android.domain.enumerate.TagColor

fun toTagColor(color: TagColor): Tag.a_2 = mapTagColor(color)

private fun mapTagColor(tagColor: TagColor): Tag.a_2 {
    return when (tagColor) {
        TagColor.Normal -> Tag.a_2.Normal
        TagColor.Red -> Tag.a_2.Red
        TagColor.Orange -> Tag.a_2.Orange
        TagColor.Yellow -> Tag.a_2.Yellow
        TagColor.Olive -> Tag.a_2.Olive
        TagColor.Green -> Tag.a_2.Green
        TagColor.Cobalt -> Tag.a_2.Cobalt
        TagColor.Purple -> Tag.a_2.Purple
        TagColor.Pink -> Tag.a_2.Pink
        TagColor.Navy -> Tag.a_2.Navy
    }
}
