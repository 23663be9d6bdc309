package app.saved2

/**
 * Saved 화면 상태.
 */
data class SavedScreenState(
    val items: List<SavedItem>,
    val showNewSaved: Boolean,
)
