/*
 * Returns every event unchanged. All instances compare equal and share the hash code 0.
 */
package app.event

class IdentityEventMapper<T : Any> : EventMapper<T> {
    override fun map(event: T): T = event

    override fun equals(other: Any?): Boolean {
        return other is IdentityEventMapper<*>
    }

    override fun hashCode(): Int {
        return 0
    }
}
