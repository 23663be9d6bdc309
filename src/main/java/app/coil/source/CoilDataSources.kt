/*
 * Turns the data of a Coil ImageRequest into a zoomimage ImageSource.Factory so the image can be
 * subsampled. dataToImageSource tests the data type and URI scheme in a fixed order and returns
 * the first factory that matches, or null when none does. ByteBuffer.asSource adapts a buffer to
 * an okio Source for the ByteBuffer case.
 */
package app.coil.source

import android.content.Context
import android.net.Uri
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.github.panpf.zoomimage.coil.CoilHttpImageSource
import com.github.panpf.zoomimage.subsampling.ImageSource
import com.github.panpf.zoomimage.subsampling.fromAsset
import com.github.panpf.zoomimage.subsampling.fromByteArray
import com.github.panpf.zoomimage.subsampling.fromContent
import com.github.panpf.zoomimage.subsampling.fromFile
import com.github.panpf.zoomimage.subsampling.fromResource
import com.github.panpf.zoomimage.subsampling.toFactory
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.Path.Companion.toPath
import okio.Source
import okio.Timeout
import okio.buffer
import coil3.Uri as CoilUri

/**
 * Reads from a slice, so the receiver's own position and limit are never moved.
 */
fun ByteBuffer.asSource(): Source {
    return object : Source {

        private val buffer = this@asSource.slice()
        private val capacity = buffer.capacity()

        override fun read(sink: Buffer, byteCount: Long): Long {
            if (buffer.position() == capacity) return -1

            // Moves the limit forward by at most byteCount. With capacity 10, position 4 and
            // byteCount 8, the limit becomes 10, and sink.write copies the 6 bytes up to it and
            // advances the position.
            val j = (buffer.position() + byteCount).toInt().coerceAtMost(capacity)
            buffer.limit(j)
            return sink.write(buffer).toLong()
        }

        override fun timeout(): Timeout = Timeout.NONE

        override fun close() {}
    }
}

suspend fun dataToImageSource(
    context: Context,
    imageLoader: ImageLoader,
    request: ImageRequest
): ImageSource.Factory? {
    val data = request.data

    // Only String and android Uri data get a parsed uri; every other type reaches just the type
    // checks below.
    val uri: Uri? = when (data) {
        is String -> Uri.parse(data)
        is Uri -> data
        else -> null
    }

    // Remote URLs go to Coil's own HTTP source, which loads through the given loader and request.
    if (data is CoilUri && (data.scheme == "http" || data.scheme == "https")) {
        return CoilHttpImageSource.Factory(context, imageLoader, request)
    }
    if (uri != null && (uri.scheme == "http" || uri.scheme == "https")) {
        return CoilHttpImageSource.Factory(context, imageLoader, request)
    }
    if (uri != null && uri.scheme == "content") {
        val cupertinoUri = Uri.parse(data.toString())
        val guitarSource = ImageSource.fromContent(context, cupertinoUri)
        return guitarSource.toFactory()
    }
    if (uri != null && uri.scheme == "file") {
        val segments = uri.pathSegments
        val first = segments.firstOrNull()
        if (first == "android_asset") {
            val assetPath = segments.drop(1).joinToString("/")
            val assetSource = ImageSource.fromAsset(context, assetPath)
            return assetSource.toFactory()
        }
    }
    // A bare absolute path such as /sdcard/a.jpg parses with no scheme and no authority, and is
    // read as a file.
    if (uri != null && (uri.scheme == null || uri.scheme!!.isEmpty())) {
        if (uri.authority == null || uri.authority!!.isEmpty()) {
            val path = uri.path
            if (path != null && path.startsWith("/")) {
                val fileSource = ImageSource.fromFile(path.toPath())
                return fileSource.toFactory()
            }
        }
    }
    if (uri != null && uri.scheme == "file") {
        if (uri.authority == null || uri.authority!!.isEmpty()) {
            val path = uri.path
            if (path != null && path.startsWith("/")) {
                val fileSource = ImageSource.fromFile(path.toPath())
                return fileSource.toFactory()
            }
        }
    }
    if (data is File) {
        val fileSource = ImageSource.fromFile(data)
        return fileSource.toFactory()
    }
    if (data is Int) {
        val guitarLoader = ImageSource.fromResource(context, data)
        return guitarLoader.toFactory()
    }
    if (uri != null && uri.scheme == "android.resource" && uri.pathSegments.size == 2) {
        val packageName = uri.authority?.takeIf { it.isNotEmpty() }
            ?: context.packageName
        val resources = context.packageManager.getResourcesForApplication(packageName)
        val type = uri.pathSegments[0]
        val name = uri.pathSegments[1]
        val id = resources.getIdentifier(name, type, packageName)
        val resourceLoader = ImageSource.fromResource(resources, id)
        return resourceLoader.toFactory()
    }
    if (uri != null && uri.scheme == "android.resource" && uri.pathSegments.size == 1) {
        val packageName = uri.authority?.takeIf { it.isNotEmpty() }
            ?: context.packageName
        val resources = context.packageManager.getResourcesForApplication(packageName)
        // The single segment must be a numeric id; anything else makes toInt throw.
        val id = uri.pathSegments.first().toInt()
        val resourceLoader = ImageSource.fromResource(resources, id)
        return resourceLoader.toFactory()
    }
    if (data is ByteArray) {
        val byteArray = ImageSource.fromByteArray(data)
        return byteArray.toFactory()
    }
    if (data is ByteBuffer) {
        // The whole buffer is copied into an array on the IO dispatcher.
        val source = withContext(Dispatchers.IO) { data.asSource().buffer().use { it.readByteArray() } }
        val byteArray = ImageSource.fromByteArray(source)
        return byteArray.toFactory()
    }
    return null
}
