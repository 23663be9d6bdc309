/*
 * Three-valued choice of text treatment; None marks that no option applies.
 */
package app.util2

enum class TextOption {
	Translate,
	Capitalize,
	None
}
