/*
 * Holds one nested OpenFieldPanel group, built with its defaults when omitted.
 */
package app.ui.text

class EditAction(
    val edit: OpenFieldPanel = OpenFieldPanel()
)
