/*
 * Receives the reduced-size drawable from PhotoView's retry request and shows it through
 * PhotoView.setImageDrawable, which also starts animated drawables.
 */
package com.dordavel.channel.desk.android.component.custom.photo_view

import android.graphics.drawable.Drawable
import gb.c_2
import hb.d_2

class RetryTarget internal constructor(
  private val photoView: PhotoView,
): c_2<Drawable>() {
  override fun d(retryResource: Drawable, transition: d_2<in Drawable>?) {
    photoView.setImageDrawable(retryResource)
  }

  override fun onLoadCleared(placeholder: Drawable?) {

  }
}
