/*
 * Reports whether someone is typing and whether that typing is private.
 */
package app.composer

data class MobiusTyping(
    val typing: Boolean,
    val isPrivate: Boolean,
)
