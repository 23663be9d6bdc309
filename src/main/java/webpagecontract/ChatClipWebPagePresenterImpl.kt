/*
 * Pages through a chat's web page clips for the web page tab, as the file tab does with files:
 * each load appends the page after the last one loaded, a page without a next cursor hides the
 * loader row, a load while another is on its way is ignored, and after each page the view learns
 * whether the chat has any web pages at all.
 */
package webpagecontract

import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import chat.clip.ChatClipWebPageItem
import chat.clip.GetWebPageClipsRequestUseCase
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListView
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType

internal class ChatClipWebPagePresenterImpl(
    private val view: ChatClipWebPageView,
    private val getWebPageClipsRequestUseCase: GetWebPageClipsRequestUseCase,
) : ScopedDisposablePresenter(), ChatClipWebPagePresenter {

    private lateinit var adapter: ClipListView<ChatClipWebPageItem>
    private var next: String? = null
    private var hasMore = true

    override fun attachAdapter(adapter: ClipListView<ChatClipWebPageItem>) {
        this.adapter = adapter
    }

    override fun loadClips(channelId: String, chatType: ChatType, chatId: String?) {
        if (!hasMore || isBound(Action.FetchChatWebPages)) return
        adapter.setLoadState(LoadState.Loading)
        getWebPageClipsRequestUseCase(channelId, chatType, chatId, next)
            .onErrorSingle(::onLoadError)
            .onSuccess { (next, items) -> onClipsLoaded(next, items) }
            .addToWithAction(this, Action.FetchChatWebPages)
    }

    private fun onClipsLoaded(next: String?, items: List<ChatClipWebPageItem>) {
        this.next = next
        hasMore = next != null
        adapter.addClips(items)
        adapter.setLoadState(if (hasMore) LoadState.Idle else LoadState.Empty)
        view.showEmptyState(adapter.getClipCount() == 0)
    }

    private fun onLoadError(error: ChannelError) {
        adapter.setLoadState(LoadState.Error)
        view.showError(error)
    }
}
