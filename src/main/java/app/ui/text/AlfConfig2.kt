/*
 * Wraps one private panel text object under the name alf, built fresh by default.
 */
package app.ui.text

class AlfConfig2(
    private val alf: PanelText = PanelText()
)
