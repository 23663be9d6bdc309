/*
 * Keeps a private TitleText, newly constructed per instance by default.
 */
package app.ui.text

class NoneSelection(private val none: TitleText = TitleText())
