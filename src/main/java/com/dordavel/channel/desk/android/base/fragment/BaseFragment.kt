/*
 * Base for view-based fragments: when the view leaves the window, it releases any presenter first
 * and then runs the parent's detach handling.
 */
package com.dordavel.channel.desk.android.base.fragment

import android.content.Context
import androidx.viewbinding.ViewBinding
import base.Releasable
import com.dordavel.channel.desk.android.base.disposable.DisposableView

abstract class BaseFragment<T : ViewBinding>(context: Context) : DisposableView<T>(context) {
    open val presenter: Releasable? = null

    override fun onDetachedFromWindow() {
        presenter?.release()
        super.onDetachedFromWindow()
    }
}
