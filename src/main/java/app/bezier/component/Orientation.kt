/*
 * Lists the two orientation choices, Auto and Vertical, for this package.
 */
package app.bezier.component

enum class Orientation {
    Auto,
    Vertical
}
