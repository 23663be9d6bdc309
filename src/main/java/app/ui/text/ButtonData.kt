/*
 * Wraps a DescriptionBlock2 as its button text, built by default.
 */
package app.ui.text

class ButtonData(
    public val button: DescriptionBlock2 = DescriptionBlock2()
)
