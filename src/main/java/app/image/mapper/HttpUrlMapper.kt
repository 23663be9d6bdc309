/*
 * Turns a v_2 value into its string form, and never returns null.
 */
package app.image.mapper

import app.image.ImageOptions
import i11.v_2

internal class HttpUrlMapper : Mapper<v_2, String> {
    override fun map(data: v_2, options: ImageOptions): String {
        return data.toString()
    }
}
