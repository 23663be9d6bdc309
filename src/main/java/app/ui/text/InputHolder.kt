/*
 * Wraps a PlaceholderHolder4 as input, created through its no-argument constructor.
 */
package app.ui.text

class InputHolder(
    val input: PlaceholderHolder4 =
        PlaceholderHolder4(),
)
