/*
 * Checks that dataToImageSource turns several kinds of request data into an image source that
 * reads back the same bytes. The read helper builds a request for the data and asks for a factory.
 * It then creates the source, opens it and drains it through a buffer. Raw bytes, a ByteBuffer, a
 * File and a path string must all yield the written bytes, while a Double yields nothing.
 */
package app.coil.source

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoilDataSourcesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val loader = ImageLoader(context)

    /**
     * Each step of the chain is null-safe, so a missing factory or source gives null instead of
     * throwing. use closes the buffered source once it has been read.
     */
    private fun read(data: Any): ByteArray? = runBlocking {
        val factory = dataToImageSource(context, loader, ImageRequest.Builder(context).data(data).build())
        factory?.create()?.openSource()?.buffer()?.use { it.readByteArray() }
    }

    @Test
    fun readsBytesBuffersAndFiles() {
        val bytes = byteArrayOf(1, 2, 3, 4)
        val file = File.createTempFile("image", ".bin").apply { writeBytes(bytes) }

        assertArrayEquals(bytes, read(bytes))
        assertArrayEquals(bytes, read(ByteBuffer.wrap(bytes)))
        assertArrayEquals(bytes, read(file))
        assertArrayEquals(bytes, read(file.path))
        // A Double is expected to get no readable source, so the chain ends in null.
        assertNull(read(3.5))
    }
}
