/*
 * Stand-in for the Coil image source of the zoomimage library (io.github.panpf.zoomimage, not served
 * here), written from what this app calls: an image that Coil downloads, read from Coil's disk cache.
 * Coil's own loader does the loading; the factory only asks it to when the image isn't cached yet.
 */
package com.github.panpf.zoomimage.coil

import android.content.Context
import coil3.ImageLoader
import coil3.request.ImageRequest
import com.github.panpf.zoomimage.subsampling.ImageSource
import java.io.IOException
import okio.FileSystem
import okio.Path
import okio.Source

class CoilHttpImageSource(
    override val key: String,
    private val fileSystem: FileSystem,
    private val path: Path,
) : ImageSource {

    override fun openSource(): Source = fileSystem.source(path)

    class Factory(
        val context: Context,
        val imageLoader: ImageLoader,
        val request: ImageRequest,
    ) : ImageSource.Factory {

        override val key: String
            get() = request.diskCacheKey ?: request.data.toString()

        override suspend fun create(): CoilHttpImageSource {
            val diskCache = imageLoader.diskCache ?: throw IOException("the image loader has no disk cache")
            // Loads the image through Coil first when the disk cache doesn't hold it yet.
            val snapshot = diskCache.openSnapshot(key)
                ?: imageLoader.execute(request).let { diskCache.openSnapshot(key) }
                ?: throw IOException("not in the disk cache after loading: $key")
            return snapshot.use { CoilHttpImageSource(key, diskCache.fileSystem, it.data) }
        }
    }
}
