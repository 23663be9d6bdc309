/*
 * Wraps a private label, a ProfileContactTexts built with its own defaults.
 */
package app.ui.text

class LabelText3(
    private val label: ProfileContactTexts = ProfileContactTexts(),
)
