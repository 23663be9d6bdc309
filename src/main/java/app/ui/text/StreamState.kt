package app.ui.text

/**
 * Exposes the stream content through a navigation model, built with defaults unless one is
 * supplied.
 */
class StreamState(
    val stream: NavigationModel = NavigationModel()
)
