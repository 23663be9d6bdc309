/*
 * A "load more" footer whose children switch on a LoadState: a button that triggers the click
 * listener, and a second child shown while loading.
 */
package com.dordavel.channel.desk.android.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewMoreLoaderBinding
import com.dordavel.channel.desk.android.enumerate.LoadState

class MoreLoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseComponent<ViewMoreLoaderBinding>(context, attrs, defStyleAttr) {

    companion object {
        private fun onButtonClick(view: MoreLoaderView, itButton: View) = view.apply {
            // A null listener makes the click do nothing.
            onMoreLoaderClickListener?.invoke()
        }
    }

    var onMoreLoaderClickListener: (() -> Unit)? = null

    var loadState: LoadState = LoadState.Idle

    init {
        binding.button.setOnClickListener {
            onButtonClick(this, it)
        }
    }

    /**
     * Empty hides the whole footer; Loading shows c and hides the button b; every other state
     * shows the button and hides c.
     */
    fun applyLoadState(loadState: LoadState) {
        visibility = when (loadState) {
            LoadState.Empty -> View.GONE
            else -> View.VISIBLE
        }

        binding.button.visibility = when (loadState) {
            LoadState.Loading -> View.GONE
            else -> View.VISIBLE
        }

        binding.progress.visibility = when (loadState) {
            LoadState.Loading -> View.VISIBLE
            else -> View.GONE
        }
    }
}
