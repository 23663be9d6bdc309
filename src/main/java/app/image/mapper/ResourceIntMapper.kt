/*
 * Turns a resource id into an android.resource URI under this app's package, and returns null when
 * no resource has that id.
 */
package app.image.mapper

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.image.ImageOptions

internal class ResourceIntMapper : Mapper<Int, Uri> {

    /**
     * An unknown id throws NotFoundException, which counts here as having no resource.
     */
    private fun hasResource(resId: Int, context: Context): Boolean = try {
        context.resources.getResourceEntryName(resId) != null
    } catch (_: Resources.NotFoundException) {
        false
    }

    override fun map(data: Int, options: ImageOptions): Uri? {
        if (!hasResource(data, options.context)) return null
        return "android.resource://${options.context.packageName}/$data".toUri()
    }
}
