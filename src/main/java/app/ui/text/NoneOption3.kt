/*
 * Wraps the none option in one nested title holder, created per instance.
 */
package app.ui.text

class NoneOption3(
    val none: TitleHolder14 = TitleHolder14(),
) {
}
