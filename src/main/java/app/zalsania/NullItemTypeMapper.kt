/*
 * Maps every input to null; its Void? result type admits no other value.
 */
package app.zalsania

internal object NullItemTypeMapper : (Any?) -> Void? {
    override fun invoke(p1: Any?) = null
}
