/*
 * Exposes one EmptyDescriptionHolder under missed, built with its own defaults.
 */
package app.ui.text

data class MissedState(
    val missed: EmptyDescriptionHolder = EmptyDescriptionHolder(),
)
