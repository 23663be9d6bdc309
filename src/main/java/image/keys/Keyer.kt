package image.keys

import options.ImageOptions

/**
 * A component that maps data to a string key.
 */
interface Keyer<T : Any> {

    /**
     * Create a key from the [data].
     */
    fun key(data: T, options: ImageOptions): String?
}
