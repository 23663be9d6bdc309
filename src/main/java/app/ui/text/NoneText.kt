/*
 * Wraps a single private title-only model, which is created with no arguments by default.
 */
package app.ui.text

class NoneText(
    private val none: TitleOnlyState = TitleOnlyState()
)
