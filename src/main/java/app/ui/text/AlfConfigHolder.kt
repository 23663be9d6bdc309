/*
 * Keeps a private FailureHolder under alf, built with defaults unless passed.
 */
package app.ui.text

class AlfConfigHolder(
    private val alf: FailureHolder = FailureHolder(),
)
