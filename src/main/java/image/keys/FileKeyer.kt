/*
 * Keys files by path, optionally appending the modification time so that a rewritten file gets a
 * fresh key, for example "/a.png:1234"; a missing file contributes 0.
 */
package image.keys

import java.io.File
import options.ImageOptions

class FileKeyer(
    private val addLastModifiedToFileCacheKey: Boolean
) : Keyer<File> {

    override fun key(data: File, options: ImageOptions): String? {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
