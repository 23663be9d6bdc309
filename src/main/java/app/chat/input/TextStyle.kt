/*
 * Inline text styles the composer can apply, bold and italic.
 */
package app.chat.input

enum class TextStyle {
    Bold, Italic
}
