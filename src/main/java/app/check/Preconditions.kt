/*
 * Throw helpers for argument and state errors. The Void forms return Nothing, so calls can end
 * expressions and branches.
 */
package app.check

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalArgumentVoid(message: String): Nothing = throw IllegalArgumentException(message)

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateVoid(message: String): Nothing = throw IllegalStateException(message)
