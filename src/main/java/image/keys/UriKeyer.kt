/*
 * Keys URIs by their string form, except android.resource URIs. Those also carry a key of the
 * current Configuration, because the same resource can resolve differently per configuration.
 */
package image.keys

import android.content.ContentResolver
import android.net.Uri
import options.ImageOptions
import util.UriUtils2

class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: ImageOptions): String? {
        return when {
            data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                // Include the configuration in the resource uri key.
                "$data-${UriUtils2.configurationKey(options.context.resources.configuration)}"
            }
            else -> data.toString()
        }
    }
}
