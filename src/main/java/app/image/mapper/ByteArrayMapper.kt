/*
 * Wraps the image bytes in a ByteBuffer that shares the array, and never returns null.
 */
package app.image.mapper

import app.image.ImageOptions
import java.nio.ByteBuffer

class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {
    override fun map(data: ByteArray, options: ImageOptions): ByteBuffer = ByteBuffer.wrap(data)
}
