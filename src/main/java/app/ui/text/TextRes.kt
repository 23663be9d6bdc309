/*
 * Serves as the base text holder that wraps an integer resource id, and it is open so that other
 * holders can extend it.
 */
package app.ui.text

open class TextRes(id: Int) {
    val resId: Int = id
}

// The holders also name the same text holder UiText and TextResource.
typealias UiText = TextRes
typealias TextResource = TextRes
