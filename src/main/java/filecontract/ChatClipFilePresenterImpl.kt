/*
 * Pages through a chat's file clips for the file tab. Each load asks for the page after the last
 * one loaded and appends it to the list; a page without a next cursor hides the loader row, and
 * while a page is on its way another load is ignored. After each page the view learns whether the
 * chat has any files at all. Opening an image hands the viewer every image clip loaded so far,
 * each with its writer, time and chat link, starting at the tapped one.
 */
package filecontract

import app.chat.media.ImageInfo
import app.chat.media.ImageViewerData
import app.chat.media.ImageViewerItem
import app.clip.file.ChatClipFileItem
import app.clip.file.GetFileClipsUseCase
import app.extensions.addToWithAction
import app.presenter.ScopedDisposablePresenter
import app.valratra.onErrorSingle
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.chat_clip.ClipListView
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType

class ChatClipFilePresenterImpl(
    private val view: ChatClipFileView,
    private val getFileClipsUseCase: GetFileClipsUseCase,
) : ScopedDisposablePresenter(), ChatClipFilePresenter {

    private lateinit var adapter: ClipListView<ChatClipFileItem>
    private val clips = arrayListOf<ChatClipFileItem>()
    private var next: String? = null
    private var hasMore = true

    override fun attachAdapter(adapter: ClipListView<ChatClipFileItem>) {
        this.adapter = adapter
    }

    override fun loadClips(channelId: String, chatType: ChatType, chatId: String?) {
        if (!hasMore || isBound(Action.FetchChatFiles)) return
        adapter.setLoadState(LoadState.Loading)
        getFileClipsUseCase.fetchFiles(channelId, chatType, chatId, next)
            .onErrorSingle(::onLoadError)
            .onSuccess { (next, items) -> onClipsLoaded(next, items) }
            .addToWithAction(this, Action.FetchChatFiles)
    }

    private fun onClipsLoaded(next: String?, items: List<ChatClipFileItem>) {
        this.next = next
        hasMore = next != null
        clips.addAll(items)
        adapter.addClips(items)
        adapter.setLoadState(if (hasMore) LoadState.Idle else LoadState.Empty)
        view.showEmptyState(clips.isEmpty())
    }

    private fun onLoadError(error: ChannelError) {
        adapter.setLoadState(LoadState.Error)
        view.showError(error)
    }

    override fun openImage(clip: ChatClipFileItem) {
        val file = clip.info.file ?: return
        val items = clips.mapNotNull { c -> c.info.file?.takeIf { it.isImage }?.let { ImageViewerItem(it.id, listOf(ImageInfo(it.id, it.remoteAttachmentUrl, it.name, it.size ?: 0L)), c.writer?.avatarUrl, c.writer?.name, c.createdAt, c.chatLink) } }
        view.showViewer(ImageViewerData(items), file.id)
    }
}
