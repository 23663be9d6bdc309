/*
 * Keeps a private sheet label group, created new unless one is passed.
 */
package app.ui.text

class SheetWrapper(
    private val sheet: SectionLabelState = SectionLabelState()
)
