/*
 * Exposes one not-available-feature holder built from ActionDescriptionTitle defaults.
 */
package app.ui.text

class NotAvailableState(
    val notAvailableFeature: ActionDescriptionTitle = ActionDescriptionTitle()
)
