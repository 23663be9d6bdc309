/*
 * Reads the parts of a Uri that the image mappers test: whether it names a file packed in the
 * app's assets (file:///android_asset/...), which no File can open, and its first path segment.
 */
package app.util

import android.net.Uri

object UriUtils {
    private const val ASSET_FILE_PATH_ROOT = "android_asset"

    /**
     * True for a file uri whose first path segment is android_asset.
     */
    fun isExcludedUri(uri: Uri): Boolean =
        uri.scheme == "file" && firstPathSegment(uri) == ASSET_FILE_PATH_ROOT

    fun firstPathSegment(uri: Uri): String? = uri.pathSegments.firstOrNull()
}
