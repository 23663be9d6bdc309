/*
 * Zoomable image view that loads a URI through the request chain from GlideProvider. A bitmap
 * result of 10 MB or more starts a second request at reduced dimensions, which is delivered to
 * RetryTarget. Smaller bitmaps and other drawables are shown at once.
 */
package com.dordavel.channel.desk.android.component.custom.photo_view

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.extensions.GlideProvider
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.math.ceil
import kotlin.math.sqrt

class PhotoView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): com.dordavel.channel.desk.android.photo_view.PhotoView(context, attrs, defStyleAttr) {

  companion object {
    const val maxLevel = 8
  }

  init {
    setScaleLevels(1f, 1.75f, 5f)
  }

  /**
   * Animated drawables start when set, both for direct loads and for RetryTarget results.
   */
  override fun setImageDrawable(drawable: Drawable?) {
    super.setImageDrawable(drawable)
    if (drawable is Animatable) {
      drawable.start()
    }
  }

  fun setImageUri(uri: String?) {
    GlideProvider.getGlide(context)
      ?.load(uri)
      ?.diskCacheStrategy(DiskCacheStrategy.DATA)
      ?.override(Int.MIN_VALUE, Int.MIN_VALUE)
      ?.into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
          if (resource is BitmapDrawable) {
            // Bitmaps of 10 MB or more are loaded again at a reduced size
            val ratio = resource.bitmap.byteCount / 10485760
            if (ratio >= 1) {
              // Shrinking each side by scale cuts the byte count by scale squared, hence the
              // square root. Since ratio is at least 1, scale is never zero. Example: a
              // 48,000,000-byte bitmap with intrinsic size 4000x3000 gives ratio 4 (truncated from
              // 4.58) and scale 2, so the retry asks for 2000x1500.
              val scale = ceil(sqrt(ratio.toDouble())).toInt()
              val retryTargetWidth = resource.intrinsicWidth / scale
              val retryTargetHeight = resource.intrinsicHeight / scale

              GlideProvider.getGlide(context)
                ?.load(uri)
                ?.diskCacheStrategy(DiskCacheStrategy.DATA)
                ?.override(retryTargetWidth, retryTargetHeight)
                ?.into(RetryTarget(this@PhotoView))
            } else {
              setImageDrawable(resource)
            }
          } else {
            setImageDrawable(resource)
          }
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }
      })
  }
}
