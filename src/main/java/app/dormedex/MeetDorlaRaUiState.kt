/*
 * The meet instant chat sheet's state: the messages with their new-message divider, and the text
 * being typed.
 */
package app.dormedex

data class MeetDorlaRaUiState(
    val messages: List<MessageItem2> = emptyList(),
    val inputText: String = "",
) {
    /**
     * The list's index of its last item: a header sits at index 0 before the messages.
     */
    val lastIndex: Int
        get() = messages.size
}
