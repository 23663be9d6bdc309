/*
 * Wraps a single DescriptionTitle12 group, built with defaults, under the dialog field.
 */
package app.ui.text

data class DialogHolder9(
    val dialog: DescriptionTitle12 = DescriptionTitle12()
)
