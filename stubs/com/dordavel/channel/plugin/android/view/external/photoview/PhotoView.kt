/*
 * Stand-in for the PhotoView library as the plug-in names it (its copy under view.external is not
 * in the tree): the zoomable image view of stubs/com/dordavel/channel/desk/android/photo_view,
 * which also reports a single tap on the photo to an OnPhotoTapListener, with the tapped point as
 * fractions of the view's width and height.
 */
package com.dordavel.channel.plugin.android.view.external.photoview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

open class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.dordavel.channel.desk.android.photo_view.PhotoView(context, attrs, defStyleAttr) {

    private var onPhotoTapListener: PhotoViewAttacher.OnPhotoTapListener? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = onPhotoTapListener != null

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            val listener = onPhotoTapListener ?: return false
            listener.onPhotoTap(this@PhotoView, e.x / width.coerceAtLeast(1), e.y / height.coerceAtLeast(1))
            return true
        }
    })

    fun setOnPhotoTapListener(listener: PhotoViewAttacher.OnPhotoTapListener?) {
        onPhotoTapListener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        tapDetector.onTouchEvent(event) or super.onTouchEvent(event)
}
