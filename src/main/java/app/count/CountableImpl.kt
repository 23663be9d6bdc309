/*
 * Supplies a concrete Countable, defining count through a custom getter instead of a stored value.
 */
package app.count

class CountableImpl : Countable {

    override val count: Int
        get() = throw NullPointerException()
}
