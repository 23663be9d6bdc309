/*
 * Parses a raw SVG stream for Glide and sizes the parsed document to the request. SvgGlideModule
 * registers it as the InputStream-to-SVG step.
 */
package svg.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.request.target.Target
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * Decodes an SVG internal representation from an [InputStream].
 */
class SvgDecoder2 : ResourceDecoder<InputStream, SVG> {

    /**
     * Accepts every stream without peeking at it, so bad input only shows up when decode parses
     * it.
     */
    override fun handles(
            source: InputStream,
            options: Options
    ) = true

    @Throws(IOException::class)
    override fun decode(
            source: InputStream,
            width: Int,
            height: Int,
            options: Options
    ): Resource<SVG> {
        try {
            val svg = SVG.getFromInputStream(source)
            val requestedWidth = width
            // Target.SIZE_ORIGINAL keeps the SVG's own dimension, and any other value overrides
            // it. Each axis is checked on its own, so a 200 by 100 request yields a 200 by 100
            // document.
            if (requestedWidth != Target.SIZE_ORIGINAL) {
                svg.documentWidth = requestedWidth.toFloat()
            }
            val requestedHeight = height
            if (requestedHeight != Target.SIZE_ORIGINAL) {
                svg.documentHeight = requestedHeight.toFloat()
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Parse errors are rethrown as IOException, the exception type that decode declares.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
