package app.ui.text

/**
 * Holds a PlaceholderText7 under input, built with its own defaults.
 */
class InputConfig(
    val input: PlaceholderText7 = PlaceholderText7(),
)
