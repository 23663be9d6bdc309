package app.ui.text

/**
 * Wraps a PrivateMeetLabel as callback, which is default-constructed unless a caller supplies one.
 */
class ActionCallbackConfig(
    val callback: PrivateMeetLabel = PrivateMeetLabel(),
)
