/*
 * Three modes as flag pairs, and only ALWAYS_PARENTHESIZED sets alwaysParenthesize.
 */
package app.render

enum class ParenthesizeMode (val parenthesizeArguments: Boolean = false, val alwaysParenthesize: Boolean = false) {
    NO_ARGUMENTS(false, false),
    UNLESS_EMPTY(true, false),
    ALWAYS_PARENTHESIZED(true, true)
}
