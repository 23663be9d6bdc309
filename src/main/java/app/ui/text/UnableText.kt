/*
 * Wraps a single nested callback config built from its defaults.
 */
package app.ui.text

data class UnableText(
    val unable: ActionCallbackConfig = ActionCallbackConfig()
)
