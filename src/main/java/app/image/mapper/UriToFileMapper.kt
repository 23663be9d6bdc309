/*
 * Turns a URI that points at a local path into a File, and returns null for any other URI.
 */
package app.image.mapper

import android.net.Uri
import app.image.ImageOptions
import app.util.UriUtils
import java.io.File

internal class UriToFileMapper : Mapper<Uri, File> {

    /**
     * Accepts only URIs that are not excluded, have no scheme or the file scheme, and have a slash
     * and a first segment in the path.
     */
    private fun isLocalFile(data: Uri): Boolean {
        return !UriUtils.isExcludedUri(data) &&
                data.scheme.let { it == null || it == "file" } &&
                data.path.orEmpty().contains('/') &&
                UriUtils.firstPathSegment(data) != null
    }

    override fun map(data: Uri, options: ImageOptions): File? {
        if (!isLocalFile(data)) return null
        // A file URI uses only its path; a URI with no scheme, such as /sdcard/a.jpg, is used
        // whole.
        return if (data.scheme == "file") {
            data.path?.let(::File)
        } else {
            File(data.toString())
        }
    }
}
