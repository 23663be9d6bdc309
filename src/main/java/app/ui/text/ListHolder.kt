/*
 * Wraps one private nested input config, default-constructed when omitted.
 */
package app.ui.text

data class ListHolder(
    private val list: InputConfig = InputConfig()
)
