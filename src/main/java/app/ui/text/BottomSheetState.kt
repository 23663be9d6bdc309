package app.ui.text

/**
 * Wraps the bottom sheet's call number set, which is built with defaults unless one is supplied.
 */
class BottomSheetState(
    val bottomSheet: CallNumberSet = CallNumberSet()
)
