/*
 * Wraps a TitleOnly7 group, constructed with defaults, under the none field.
 */
package app.ui.text

data class NoneOption4(
    val none: TitleOnly7 = TitleOnly7()
)
