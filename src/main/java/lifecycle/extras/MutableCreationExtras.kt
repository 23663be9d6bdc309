/*
 * Gives a writable extras copy that starts from another extras object or a raw map.
 */
package lifecycle.extras

internal class MutableCreationExtras : CreationExtras {
    @JvmOverloads
    constructor(initialExtras: CreationExtras = CreationExtras.Empty) : this(initialExtras.asMap)

    constructor(initialExtras: Map<CreationExtras.CreationExtrasKey<*>, Any?>) : super() {
        asMap.putAll(initialExtras)
    }

    override fun <T> get2(key: CreationExtrasKey<T>): T? {
        // The cast relies on set storing only values of the key's type.
        @Suppress("UNCHECKED_CAST")
        return asMap[key] as T?
    }

    operator fun <T> set(key: CreationExtrasKey<T>, t: T) {
        asMap[key] = t
    }
}
