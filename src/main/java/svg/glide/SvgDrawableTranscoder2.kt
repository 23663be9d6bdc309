/*
 * Turns the SVG produced by SvgDecoder2 into a PictureDrawable, so Glide can hand the result to
 * anything that expects a Drawable.
 */
package svg.glide

import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Converts an [input][SVG] to an [output][PictureDrawable].
 * Enables Glide to translate a decoded SVG into a [PictureDrawable].
 */
class SvgDrawableTranscoder2 : ResourceTranscoder<SVG, PictureDrawable> {

    override fun transcode(
            toTranscode: Resource<SVG>,
            options: Options
    ): Resource<PictureDrawable> {
        // renderToPicture records at the document size that SvgDecoder2 set, so the drawable's
        // intrinsic size follows the request.
        return SimpleResource(PictureDrawable(toTranscode.get().renderToPicture()))
    }

}
