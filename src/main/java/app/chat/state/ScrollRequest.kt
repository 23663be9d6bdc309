/*
 * Where a freshly loaded chat page should scroll: nowhere in particular, to the bottom, to a
 * message (pending until that message has been highlighted), or to a message at an offset.
 */
package app.chat.state

sealed interface ScrollRequest {
    data object None : ScrollRequest

    data object Bottom : ScrollRequest

    data class Anchored(val messageId: String, val offset: Int?, val pending: Boolean) : ScrollRequest

    data class Offset(val messageId: String, val offset: Int?) : ScrollRequest
}
