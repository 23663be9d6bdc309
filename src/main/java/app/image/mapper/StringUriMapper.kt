package app.image.mapper

import android.net.Uri
import androidx.core.net.toUri
import app.image.ImageOptions

/**
 * Parses any string into a Uri; since it rejects nothing, it never returns null.
 */
internal class StringUriMapper : Mapper<String, Uri> {
    override fun map(data: String, options: ImageOptions): Uri {
        return data.toUri()
    }
}
