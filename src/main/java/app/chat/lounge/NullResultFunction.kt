/*
 * Shared function object that ignores its argument and always returns null.
 */
package app.chat.lounge

object NullResultFunction : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
