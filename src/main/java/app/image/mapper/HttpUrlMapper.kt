/*
 * Turns a HttpUrl value into its string form, and never returns null.
 */
package app.image.mapper

import app.image.ImageOptions
import okhttp3.HttpUrl

internal class HttpUrlMapper : Mapper<HttpUrl, String> {
    override fun map(data: HttpUrl, options: ImageOptions): String {
        return data.toString()
    }
}
