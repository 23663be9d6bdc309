package app.ui.text

/**
 * Exposes the whisper content through a nested closed model that is built with defaults.
 */
class WhisperState(
    val whisper: ClosedModel = ClosedModel()
)
