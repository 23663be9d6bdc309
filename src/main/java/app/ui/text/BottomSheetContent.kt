/*
 * Wraps a private RemoveSectionText as the bottom sheet text, built with its defaults.
 */
package app.ui.text

class BottomSheetContent(
    private val bottom_sheet: RemoveSectionText = RemoveSectionText()
)
