/*
 * Wraps the single previousPlayingState flag in a private, file-only data class.
 */
package app.chat.messages

private data class SliderDraggingData(val previousPlayingState: Boolean)
