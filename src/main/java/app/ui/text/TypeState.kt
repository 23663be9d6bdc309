package app.ui.text

/**
 * Exposes one ExportFormatsState as type, a fresh instance unless one is passed in.
 */
class TypeState(
    val type: ExportFormatsState = ExportFormatsState(),
)
