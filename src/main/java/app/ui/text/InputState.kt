/*
 * Wraps one private placeholder text object as its input, built fresh for each instance.
 */
package app.ui.text

class InputState(
    private val input: PlaceholderText12 = PlaceholderText12()
)
