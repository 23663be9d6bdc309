/*
 * Holds one private label option as its panel, defaulted when omitted.
 */
package app.ui.text

class PanelText(
    private val panel: LabelOption = LabelOption()
)
