package app.ui.text

/**
 * Wraps the sheet's meet controls model, which is built with defaults when none is passed.
 */
class SheetState(
    val sheet: MeetControlsModel = MeetControlsModel()
)
