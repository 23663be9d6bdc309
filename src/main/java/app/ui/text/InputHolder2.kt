/*
 * Keeps a private PlaceholderHint2 group under input, default-constructed unless passed.
 */
package app.ui.text

class InputHolder2(
    private val input: PlaceholderHint2 = PlaceholderHint2(),
)
