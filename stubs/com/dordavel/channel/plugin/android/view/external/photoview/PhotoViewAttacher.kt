/*
 * Stand-in for the PhotoView library's attacher as the plug-in names it: here it holds only the
 * listener type for taps on the photo, which PhotoView reports.
 */
package com.dordavel.channel.plugin.android.view.external.photoview

import android.view.View

class PhotoViewAttacher {

    fun interface OnPhotoTapListener {
        fun onPhotoTap(view: View, x: Float, y: Float)
    }
}
