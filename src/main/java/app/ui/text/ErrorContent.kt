/*
 * Holds a private ChangedSectionText as its error text, created with that class's defaults.
 */
package app.ui.text

class ErrorContent(
    private val error: ChangedSectionText = ChangedSectionText()
)
