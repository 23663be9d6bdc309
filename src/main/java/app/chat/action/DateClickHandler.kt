/*
 * Contract for reacting to a date click, given its millisecond value.
 */
package app.chat.action

interface DateClickHandler {
    fun handleDateClick(millis: Long)
}
