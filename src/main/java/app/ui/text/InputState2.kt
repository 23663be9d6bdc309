/*
 * Wraps a PlaceholderOnly2 as the input text, created fresh if not supplied.
 */
package app.ui.text

public class InputState2(
    public val input: PlaceholderOnly2 = PlaceholderOnly2(),
)
