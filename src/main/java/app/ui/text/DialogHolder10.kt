/*
 * Wraps a DescriptionPair as the dialog text, built from its defaults.
 */
package app.ui.text

data class DialogHolder10(val dialog: DescriptionPair = DescriptionPair())
