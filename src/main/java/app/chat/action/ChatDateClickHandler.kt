/*
 * Handles a date click by logging the millisecond value and then passing it unchanged to the
 * injected callback.
 */
package app.chat.action

import app.util2.Logger2

class ChatDateClickHandler(
    private val onDateClick: (Long) -> Unit
) : DateClickHandler {
    override fun handleDateClick(millis: Long) {
        Logger2.instance.log("ChatActionHandler.handleDateClick $millis")
        onDateClick(millis)
    }
}
