/*
 * Keeps one private input text group, built by the PlaceholderHolder6 default constructor.
 */
package app.ui.text

class InputWrapper(
    private val input: PlaceholderHolder6 = PlaceholderHolder6()
)
