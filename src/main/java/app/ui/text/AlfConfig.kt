/*
 * Wraps a single private PublishText, which is built with its defaults when no argument is given.
 */
package app.ui.text

class AlfConfig(
    private val alf: PublishText = PublishText()
)
