/*
 * Wraps one private nested menu config built from its defaults.
 */
package app.ui.text

data class MenuHolder(
    private val menu: AlfConfig = AlfConfig()
)
