/*
 * Image-load callbacks with no-op defaults, so implementers override only what they need.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageTargetCallback {

  fun onStart(placeholder: Drawable) = Unit
  fun onSuccess(result: Drawable) = Unit
  fun onError(error: Drawable) = Unit

}
