/*
 * Converts one kind of image input into another; returning null means this mapper cannot handle
 * it.
 */
package app.image.mapper

import app.image.ImageOptions

interface Mapper<T : Any, out V : Any> {
    fun map(data: T, options: ImageOptions): V?
}
