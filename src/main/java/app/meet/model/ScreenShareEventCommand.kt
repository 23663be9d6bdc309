/*
 * Asks the meet to start or stop sharing the screen.
 */
package app.meet.model

data class ScreenShareEventCommand(
    val event: ScreenShareEvent,
) : MeetEventListener
