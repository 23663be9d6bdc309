/*
 * A single shared function object that accepts any value and always returns null.
 */
package app.zalsania

object NullResultFunction : (Any?) -> Void? {
    override fun invoke(it: Any?): Void? {
        return null
    }
}
