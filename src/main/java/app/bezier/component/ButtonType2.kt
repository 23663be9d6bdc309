/*
 * Lists the four button styles a ButtonScope button can take.
 */
package app.bezier.component

enum class ButtonType2 {
    Primary, Secondary, Tertiary, Floating
}

typealias ButtonType = ButtonType2
