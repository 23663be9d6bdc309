/*
 * A box that shows its content, a progress view or an error view after a LoadState: loading shows
 * the progress view, an error the error view, whose refresh button calls the listener given to
 * setOnErrorRefreshClickListener, and an idle state shows the content and hands its value to the
 * block given to setState. The content is what the layout puts inside the box; the progress and
 * error views are the layouts that the ch_progressView and ch_errorView attributes name, or a
 * progress indicator and an ErrorRefreshView.
 */
package io.channel.plugin.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshContentView
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView
import com.dordavel.channel.plugin.android.activity.common.error.OnErrorRefreshClickListener
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.plugin.android.view.base.ChCircularProgressIndicator
import io.channel.plugin.android.view.base.ChFrameLayout

class ChLoadingBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ChFrameLayout(context, attrs, defStyleAttr) {

    private val progressView: View
    private val errorView: View
    private var onErrorRefreshClickListener: OnErrorRefreshClickListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ChLoadingBox, defStyleAttr, 0)
        val progressLayout = a.getResourceId(R.styleable.ChLoadingBox_ch_progressView, 0)
        val errorLayout = a.getResourceId(R.styleable.ChLoadingBox_ch_errorView, 0)
        a.recycle()

        val inflater = LayoutInflater.from(context)
        progressView = if (progressLayout != 0) {
            inflater.inflate(progressLayout, this, false)
        } else {
            ChCircularProgressIndicator(context).apply { isIndeterminate = true }
        }
        errorView = if (errorLayout != 0) inflater.inflate(errorLayout, this, false) else ErrorRefreshView(context)
        (errorView as? ErrorRefreshContentView)?.setOnErrorRefreshClickListener {
            onErrorRefreshClickListener?.onRefreshClick()
        }
        addView(progressView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        progressView.isVisible = false
        errorView.isVisible = false
    }

    fun setOnErrorRefreshClickListener(listener: OnErrorRefreshClickListener?) {
        onErrorRefreshClickListener = listener
    }

    fun <T> setState(state: LoadState<T>, onIdle: (T) -> Unit) {
        progressView.isVisible = state is LoadingState
        errorView.isVisible = state is ErrorState
        children.filter { it !== progressView && it !== errorView }.forEach { it.isVisible = state is IdleState }
        if (state is IdleState) {
            onIdle(state.value)
        }
    }
}
