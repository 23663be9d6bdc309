/*
 * Binds the drawable target to an ImageView's image drawable. Two targets are equal when they wrap
 * the same view, which matches hashCode.
 */
package image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(override val view: ImageView) : DrawableViewTarget<ImageView>() {

  override fun getDrawable() = view.drawable

  override fun setDrawable(drawable: Drawable?) {
    view.setImageDrawable(drawable)
  }

  override fun equals(other: Any?) = this === other || other is ImageViewTarget && view == other.view

  override fun hashCode() = view.hashCode()

}
