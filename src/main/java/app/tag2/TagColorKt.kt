/*
 * Maps the domain TagColor enum to two display forms: an Int color resource taken from
 * ColorResources, and the Tag.ChatTagColor value used by the bezier Tag component. Both are pure
 * when-expressions with no shared state.
 */
package app.tag2

import app.resources.ColorResources
import io.channel.bezier.component.Tag
import io.channel.desk.android.domain.enumerate.TagColor

/**
 * The when has no else branch, so it must cover every TagColor value; adding a new color fails to
 * compile until it gets a resource here.
 */
fun TagColor.tagColorResourceId(): Int {
    return when(this) {
        TagColor.Normal -> ColorResources.tagNormal
        TagColor.Red -> ColorResources.tagRed
        TagColor.Orange -> ColorResources.tagOrange
        TagColor.Yellow -> ColorResources.tagYellow
        TagColor.Olive -> ColorResources.tagOlive
        TagColor.Green -> ColorResources.tagGreen
        TagColor.Cobalt -> ColorResources.tagCobalt
        TagColor.Purple -> ColorResources.tagPurple
        TagColor.Pink -> ColorResources.tagPink
        TagColor.Navy -> ColorResources.tagNavy
    }
}

/**
 * Normal has no branch of its own and goes through else, so any color not listed also falls back
 * to ChatTagColor.Normal without a compile error.
 */
fun TagColor.toLibraryTagColor(): Tag.ChatTagColor {
    return when (this) {
        TagColor.Red -> Tag.ChatTagColor.Red
        TagColor.Orange -> Tag.ChatTagColor.Orange
        TagColor.Yellow -> Tag.ChatTagColor.Yellow
        TagColor.Olive -> Tag.ChatTagColor.Olive
        TagColor.Green -> Tag.ChatTagColor.Green
        TagColor.Cobalt -> Tag.ChatTagColor.Cobalt
        TagColor.Purple -> Tag.ChatTagColor.Purple
        TagColor.Pink -> Tag.ChatTagColor.Pink
        TagColor.Navy -> Tag.ChatTagColor.Navy
        else -> Tag.ChatTagColor.Normal
    }
}
