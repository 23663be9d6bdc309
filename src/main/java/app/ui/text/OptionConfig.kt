/*
 * Wraps one footer text group as option, defaulting to a new FooterText.
 */
package app.ui.text

class OptionConfig (
    val option: FooterText = FooterText()
)
