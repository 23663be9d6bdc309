/*
 * Holds a map of typed keys to values that is handed to object creation. Equality, hashing and
 * printing all go by that map.
 */
package lifecycle.extras

abstract class CreationExtras internal constructor() {
    /**
     * Interface to describe all possible keys that may be used in [CreationExtras]
     */
    interface CreationExtrasKey<T>

    private val extras = mutableMapOf<CreationExtrasKey<*>, Any?>()

    /**
     * Map-like method to retrieve element from [CreationExtras]
     *
     * @param key key of the element
     */
    abstract fun <T> get2(key: CreationExtrasKey<T>): T?

    /**
     * Return map with raw values stored in Extras
     */
    internal val asMap: MutableMap<CreationExtrasKey<*>, Any?>
        get() = extras

    /**
     * An implementation of [CreationExtras] that is always empty.
     */
    object Empty : CreationExtras() {
        /**
         * Ignores the stored map and always answers null, whatever the key.
         */
        override fun <T> get2(key: CreationExtrasKey<T>): T? {
            return null
        }
    }

    /**
     * Two extras are equal when their key-value maps are equal, whatever their concrete class.
     */
    override fun equals(other: Any?): Boolean =
        other is CreationExtras && extras == other.extras

    override fun hashCode(): Int = extras.hashCode()

    override fun toString(): String = "CreationExtras(extras=$extras)"

    companion object
}
