/*
 * Receives the reduced-size drawable from PhotoView's retry request and shows it through
 * PhotoView.setImageDrawable, which also starts animated drawables.
 */
package com.dordavel.channel.desk.android.component.custom.photo_view

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class RetryTarget internal constructor(
  private val photoView: PhotoView,
): CustomTarget<Drawable>() {
  override fun onResourceReady(retryResource: Drawable, transition: Transition<in Drawable>?) {
    photoView.setImageDrawable(retryResource)
  }

  override fun onLoadCleared(placeholder: Drawable?) {

  }
}
