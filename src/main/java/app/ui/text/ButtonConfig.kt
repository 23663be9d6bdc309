package app.ui.text

/**
 * Wraps a MeetTabLabels under button, which is default-constructed unless a caller supplies one.
 */
class ButtonConfig(
    val button: MeetTabLabels = MeetTabLabels(),
)
