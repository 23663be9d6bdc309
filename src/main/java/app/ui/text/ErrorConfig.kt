/*
 * Wraps a single MessageHolder3 under error, built with its own defaults.
 */
package app.ui.text

class ErrorConfig(
    val error: MessageHolder3 = MessageHolder3(),
)
