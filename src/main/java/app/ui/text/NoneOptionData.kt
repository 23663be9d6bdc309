/*
 * Keeps a TitleMessage in the private none property, built by default.
 */
package app.ui.text

class NoneOptionData(
    private val none: TitleMessage = TitleMessage()
)
