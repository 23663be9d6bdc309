/*
 * Shows a paged list of post logs for one user and contact type, and opens a detail screen when an
 * entry is tapped. onCreate resolves the contact type from the navigation arguments, hands an
 * adapter to both the presenter and the recycler view, then asks for the first page.
 * Pull-to-refresh reloads page one, and scrolling to the end asks for the next page. The presenter
 * reports progress through setLoadState.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.desk.android.databinding.ActivityPostLogAllHistoryBinding
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.PostLogContactType
import com.dordavel.channel.desk.android.model.api.PostLog
import postlogdetail.PostLogDetailIntentBuilder
import com.dordavel.channel.desk.android.custom.view.handler.InfiniteScrollListener
import app.ui.text.TranslationKeys as ChannelTexts
import app.file.resolve

internal class PostLogAllHistoryActivity : PostLogAllHistoryBaseActivity<ActivityPostLogAllHistoryBinding>(),
    PostLogAllHistoryView {
    private val args = PostLogAllHistoryArgs()
    internal lateinit var presenter: PostLogAllHistoryPresenter

    override fun getReleasable(): base.Releasable = presenter
    private lateinit var postLogContactType: PostLogContactType

    override fun onCreate(): Boolean {
        // A missing contact type, or one fromType does not recognise, makes onCreate return false
        // before any view setup or loading.
        postLogContactType = PostLogContactType.fromType(navigationState.getContactType()) ?: return false

        showScreen(this).setIcon()
            .setTitle(ChannelTexts.postLog.history.title.resolve(this))

        val adapter = PostLogHistoryAdapter(listener = {
            showPostLogDetail(it)
        })
        // The presenter's adapterModel is lateinit and loadFirstPage clears it at once, so this
        // must come before the first loadPostLogs.
        presenter.setAdapterModel(adapter)

        binding.recyclerView.also {
            it.adapter = adapter
            it.itemAnimator = null

            (it.layoutManager as? LinearLayoutManager)?.run {
                it.addOnScrollListener(EndlessScrollListener(this))
            }
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The refresh spinner is hidden at once, and the presenter's Loading state shows
            // progress instead.
            binding.swipeRefreshLayout.isRefreshing = false
            loadPostLogs(false)
        }

        loadPostLogs(false)

        return true
    }

    override val navigationState2 get() = navigationState
    val navigationState: PostLogAllHistoryArgs
        get() = args

    override fun setLoadState(loadState: LoadState) {
        binding.loadWrapper.loadState = loadState

        // Only Idle shows the list and only Empty shows the empty view; Loading and Error hide
        // both.
        binding.recyclerView.isVisible = loadState == LoadState.Idle
        binding.emptyView.isVisible = loadState == LoadState.Empty
    }

    private fun loadPostLogs(isContinuous: Boolean) {
        if (isContinuous) {
            presenter.loadNextPage()
        } else {
            // Without a channel id or user id the first-page load does nothing, and the current
            // load state stays.
            val channelId = navigationState.channelId ?: return
            val userId = navigationState.getUserId() ?: return
            presenter.run {
                loadFirstPage(channelId, userId, postLogContactType)
            }
        }
    }

    private fun showPostLogDetail(postLog: PostLog) {
        // Entries without a type are not opened, so tapping them does nothing.
        val type = postLog.type ?: return
        PostLogDetailIntentBuilder(this).let {
            it.body(postLog.body)
                .createdAt(postLog.createdAt)
                .type(type)
                .start()
        }
    }

    inner class EndlessScrollListener(
        layoutManager: LinearLayoutManager,
    ) : InfiniteScrollListener(layoutManager) {
        override fun onLoadMore() = loadPostLogs(true)
    }
}
