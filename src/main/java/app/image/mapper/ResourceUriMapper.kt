/*
 * Rewrites an android.resource URI that names a resource by type and name into one that uses the
 * numeric resource id.
 */
package app.image.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.image.ImageOptions

internal class ResourceUriMapper : Mapper<Uri, Uri> {

    private fun isAndroidResourceUri(data: Uri): Boolean {
        return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
                && !data.authority.isNullOrBlank()
                && data.pathSegments.size == 2
    }

    override fun map(data: Uri, options: ImageOptions): Uri? {
        if (!isAndroidResourceUri(data)) return null

        val authority = data.authority.orEmpty()
        // getResourcesForApplication throws if no package matches the authority.
        val resources: Resources = options.context.packageManager.getResourcesForApplication(authority)

        // getIdentifier returns 0 when nothing matches, and that case throws IllegalStateException
        // instead of returning null.
        val resId = resources.getIdentifier(
            data.pathSegments[1],
            data.pathSegments[0],
            authority,
        ).takeIf { it != 0 } ?: error("Invalid android.resource URI: $data")

        return "android.resource://$authority/$resId".toUri()
    }
}
