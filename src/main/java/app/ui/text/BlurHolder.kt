/*
 * Wraps blur, which defaults to a new OptionHolder on each construction.
 */
package app.ui.text

class BlurHolder(private val blur: OptionHolder = OptionHolder())
