/*
 * Adds the two SVG steps to Glide's registry as a library module, giving Glide a path from
 * InputStream through SVG to PictureDrawable.
 */
package svg.glide

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.LibraryGlideModule
import com.caverock.androidsvg.SVG
import java.io.InputStream

/**
 * Enables Glide to load and display [SVG] files.
 */
@GlideModule
class SvgGlideModule : LibraryGlideModule() {

    override fun registerComponents(
            context: Context,
            glide: Glide,
            registry: Registry
    ) {
        // register binds the transcoder for SVG to PictureDrawable, and append adds the decoder
        // after any existing InputStream-to-SVG decoders. Loads must ask for PictureDrawable to
        // use this path.
        registry
                .register(SVG::class.java, PictureDrawable::class.java,
                        SvgDrawableTranscoder2()
                )
                .append(InputStream::class.java, SVG::class.java, SvgDecoder2())
    }
}
