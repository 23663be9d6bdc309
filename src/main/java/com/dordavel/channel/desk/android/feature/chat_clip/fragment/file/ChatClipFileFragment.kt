/*
 * Shows a chat's file clips in a list and opens, downloads or jumps to each one on tap. At
 * construction the presenter gets the adapter and a first load request, and the RecyclerView is
 * wired to that same adapter. Taps arrive through ClipClickListener, and the presenter reports
 * back through ChatClipFileView (empty state, errors and the image viewer). The download, video
 * and image viewer paths need a non-null managerId and do nothing without it. The open-in-chat
 * path only needs the clip's chat link.
 */
package com.dordavel.channel.desk.android.feature.chat_clip.fragment.file

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.desk.android.feature.chat_clip.fragment.file.Hilt_ChatClipFileFragment
import com.dordavel.channel.desk.android.databinding.FragmentChatClipFileBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.feature.chat_clip.ChatClipActivity
import com.dordavel.channel.desk.android.feature.chat_clip.ClipClickListener
import com.dordavel.channel.desk.android.model.api.remoteAttachmentUrl
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.presentation.feature.download.DownloadItem
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ChatDataCache
import dagger.hilt.android.AndroidEntryPoint
import app.download3.DownloadIntentFactory
import app.extensions.orDefault
import app.extensions.withAnimation
import app.extensions.withEnterExitAnimation
import app.extensions.withIntentFlags
import fileadapter.ChatClipFileAdapter
import app.clip.file.ChatClipFileItem
import filecontract.ChatClipFilePresenter
import filecontract.ChatClipFileView
import imageviewer.ImageViewerLauncher
import app.util2.IntentBuilder
import io.channel.desk.android.domain.enumerate.ChatType
import javax.inject.Inject
import app.launch.action.LaunchAction
import app.main.MainLauncher
import app.chat.media.ImageViewerData
import app.resources.Attrs
import com.dordavel.channel.desk.android.R
import app.resources.Icons
import dialog.sheet.ButtonsBottomSheetDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import videoviewer.VideoViewerLauncher

@AndroidEntryPoint
class ChatClipFileFragment(
    private val activity: ChatClipActivity,
    private val channelId: String,
    private val managerId: String?,
    private val chatType: ChatType,
    private val chatId: String?,
) : Hilt_ChatClipFileFragment<FragmentChatClipFileBinding>(activity),
    ChatClipFileView,
    ClipClickListener<ChatClipFileItem> {

    @Inject
    override lateinit var presenter: ChatClipFilePresenter

    /**
     * The adapter calls this callback to request clips again, using the same channel, chat type
     * and chat id as the first load.
     */
    private var adapter = ChatClipFileAdapter(this) {
        presenter.loadClips(channelId, chatType, chatId)
    }

    /**
     * The adapter is attached before loadClips runs, so the presenter already has a target for the
     * results it loads.
     */
    init {
        presenter.attachAdapter(adapter)
        presenter.loadClips(channelId, chatType, chatId)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Clearing the item animator turns off RecyclerView's default add, remove and change
            // animations for this list.
            itemAnimator = null
            adapter = this@ChatClipFileFragment.adapter
        }
    }

    /**
     * Builds a one-item download request and stops silently when the context is not an Activity,
     * the clip has no file, or managerId is null. The name falls back to an empty string and the
     * size to 0L.
     */
    private fun downloadFile(clip: ChatClipFileItem) {
        val context = this@ChatClipFileFragment.context as? Activity ?: return
        val file = clip.info.file ?: return
        val managerId = this@ChatClipFileFragment.managerId ?: return

        DownloadIntentFactory
            .create(
                context = context,
                channelId = channelId,
                managerId = managerId
            ).withAnimation(Animation.None)
            .launch(
                arrayListOf(
                    DownloadItem(
                        name = file.name.orEmpty(),
                        url = file.remoteAttachmentUrl,
                        size = file.size.orDefault(0L),
                        type = file.type
                    )
                )
            )
    }

    /**
     * Checks the branches in order: image, then video, then any other file. A clip with no file
     * does nothing. For example, a file that is neither image nor video falls through to a
     * download.
     */
    override fun onClipInfoClick(clip: ChatClipFileItem) {
        val info = clip.info
        val context = this.context as? Activity ?: return
        if (info.file?.isImage == true) {
            // Image opening is passed to the presenter instead of being launched here.
            presenter.openImage(clip)
        } else if (info.file?.isVideo == true) {
            // A video needs managerId for the viewer launcher, so with no manager the tap does
            // nothing.
            val managerId = this.managerId ?: return
            VideoViewerLauncher
                .createLaunch(context, channelId, managerId)
                .launch(
                    fileId = info.file.id,
                    url = info.file.remoteAttachmentUrl,
                    fileName = info.file.name.orEmpty(),
                    size = info.file.size.orDefault(0L),
                    block = { optionalExtra -> optionalExtra.putFlag(false) }
                )
        } else if (info.file != null) {
            // Starts the same single-item download as downloadFile, reading the file from the
            // already null-checked info.
            val managerId = this.managerId ?: return
            DownloadIntentFactory
                .create(
                    context = context,
                    channelId = channelId,
                    managerId = managerId,
                ).withAnimation(Animation.None)
                .launch(
                    arrayListOf(
                        DownloadItem(
                            name = info.file.name.orEmpty(),
                            url = info.file.remoteAttachmentUrl,
                            size = info.file.size.orDefault(0L),
                            type = info.file.type
                        )
                    )
                )
        }
    }

    /**
     * Opens a bottom sheet with two actions, download and open in chat. Each callback passes the
     * tapped clip to the matching private method.
     */
    override fun onClipMoreClick(clip: ChatClipFileItem) {
        ButtonsBottomSheetDialog(context)
            .addButton(
                iconDrawableId = Icons.icon24_download_w,
                messageText = Defaults.strings().chat().clip().download().resolveString(context),
                textColorId = R.color.text_neutral,
                iconColorId = R.color.text_neutral,
                listener = { downloadFile(clip) }
            )
            .addButton(
                iconDrawableId = Icons.icon24_open_r,
                messageText = Defaults.strings().chat().clip().openInChat().resolveString(context),
                textColorId = R.color.text_neutral,
                iconColorId = R.color.text_neutral,
                listener = { openFileInfo(clip, this) }
            )
            .show()
    }

    override fun showEmptyState(isEmpty: Boolean) {
        // Exactly one of the list and the empty view is visible at a time.
        binding.recyclerView.visibility = when (isEmpty) {
            true -> View.GONE
            else -> View.VISIBLE
        }
        binding.emptyView.visibility = when (isEmpty) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }

    override fun showError(error: ChannelError) {
        // Error display is handed to the hosting ChatClipActivity.
        activity.showChannelError(error)
    }

    /**
     * Turns the clip's chat link into a LaunchAction and returns when it cannot be parsed.
     * Otherwise it relaunches the main screen with single-top flags and passes the action as an
     * extra.
     */
    private fun openFileInfo(clip: ChatClipFileItem, it: ChatClipFileFragment) {
        val action = LaunchAction.fromChatLink(clip.chatLink) ?: return
        MainLauncher
            .create(it.activity)
            .withIntentFlags(IntentBuilder.singleTopFlags)
            .startWithOptional(
                channelId = it.channelId,
                optionalExtraConsumer = { optionalExtra -> optionalExtra.setAction(action) }
            )
    }

    override fun showViewer(viewerData: ImageViewerData, initialFileId: String) {
        val managerId = this.managerId ?: return
        // Only the id of the cached viewer data goes into the launch, not the data itself, so the
        // viewer must read it back from ChatDataCache.
        val id = ChatDataCache.getInstance().storeChatData(viewerData)
        ImageViewerLauncher
            .createLaunch(activity, channelId, managerId)
            .withEnterExitAnimation(Animation.SlideVert, Animation.SlideVert)
            .launch(
                cacheId = id,
                // Opens at the initial file, or at the first one when it is not found
                optionalExtraConsumer = { optionalExtra ->
                    optionalExtra.setStartAllImageIndex(viewerData.findPosition(initialFileId) ?: 0)
                }
            )
    }
}
