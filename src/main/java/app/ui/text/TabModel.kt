/*
 * Keeps a private TitleBlockState for the tab, built with its defaults unless given.
 */
package app.ui.text

class TabModel(
    private val tab: TitleBlockState = TitleBlockState()
)
