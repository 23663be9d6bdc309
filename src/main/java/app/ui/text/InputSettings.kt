/*
 * Keeps a private PlaceholderHint under input, constructed fresh when no argument is given.
 */
package app.ui.text

class InputSettings(private val input: PlaceholderHint = PlaceholderHint())
