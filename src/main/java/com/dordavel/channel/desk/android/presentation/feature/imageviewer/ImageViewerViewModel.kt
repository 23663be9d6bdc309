/*
 * Drives an image viewer from data stored in ChatDataCache under the cacheId saved-state argument,
 * taken once when the view model is built. State holds the current position across all images
 * (index), the item that position falls in, and the position inside that item (itemIndex);
 * selectImage and clickThumbnail keep these three in step. Click handlers emit one-off
 * ViewerEvents on a SharedFlow for the screen to act on, while toggleUi flips UI visibility in
 * state.
 */
package com.dordavel.channel.desk.android.presentation.feature.imageviewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dordavel.channel.desk.android.model.deep_link.ChatLink
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImageViewerViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Throws if the argument is absent; channelId and managerId below do the same.
     */
    private val cacheId = savedStateHandle.get<String>("cacheId")!!
    /**
     * takeChatData removes the entry, so any later view model created with this cacheId gets null
     * and falls back to the empty state.
     */
    private val chatData = ChatDataCache.getInstance().takeChatData(cacheId)
    private val startAllImageIndex = savedStateHandle.get<Int>("startAllImageIndex") ?: 0
    private val channelId = savedStateHandle.get<String>("channelId")!!
    private val managerId = savedStateHandle.get<String>("managerId")!!

    private val _state = MutableStateFlow(createInitialState())
    val state: StateFlow<ImageViewerUiState> = _state.asStateFlow()

    private val _events = MutableSharedFlow<ViewerEvent>()
    val events: SharedFlow<ViewerEvent> = _events.asSharedFlow()

    private fun createInitialState(): ImageViewerUiState {
        val data = chatData ?: return ImageViewerUiState.empty()
        if (data.items.isEmpty()) return ImageViewerUiState.empty()

        // If startAllImageIndex maps to no item, this falls back to the first item at itemIndex 0,
        // while index still keeps startAllImageIndex.
        val result = data.findItemByIndex(startAllImageIndex)
            ?: data.items.firstOrNull()?.let { item -> item to 0 }
            ?: return ImageViewerUiState.empty()

        val (item, itemIndex) = result
        return ImageViewerUiState(
            currentAllImageIndex = startAllImageIndex,
            currentItem = item,
            currentThumbnailIndex = itemIndex,
            allImages = data.allImages.toImmutableList(),
            currentThumbnails = item.images.toImmutableList(),
            showOverlay = true,
            canMoveToClip = data.canMoveToClip
        )
    }

    fun clickClip() {
        viewModelScope.launch {
            val data = chatData ?: return@launch
            val chatId = data.chatId ?: return@launch
            val chatType = data.chatType ?: return@launch

            _events.emit(ViewerEvent.NavigateToClip(channelId, chatType, chatId))
        }
    }

    fun clickClose() {
        viewModelScope.launch {
            _events.emit(ViewerEvent.Finish)
        }
    }

    fun clickDownload() {
        viewModelScope.launch {
            val currentState = _state.value
            // No event is emitted when itemIndex is outside the current item's images.
            val attachment = currentState.currentThumbnails.getOrNull(currentState.currentThumbnailIndex) ?: return@launch

            _events.emit(ViewerEvent.NavigateToDownload(channelId, managerId, attachment))
        }
    }

    fun clickHeader(chatLink: ChatLink) {
        viewModelScope.launch {
            _events.emit(ViewerEvent.NavigateToMessage(chatLink))
        }
    }

    /**
     * Example: with index 7 and itemIndex 2, clicking thumbnail 0 gives a new index of 5, the
     * first image of the same item.
     */
    fun clickThumbnail(itemIndex: Int) {
        val current = _state.value
        // Shift the index across all images by the offset within the current item
        val newAllImageIndex = current.currentAllImageIndex + itemIndex - current.currentThumbnailIndex

        viewModelScope.launch {
            _state.update { it.copy(currentAllImageIndex = newAllImageIndex, currentThumbnailIndex = itemIndex) }
            _events.emit(ViewerEvent.ScrollToPage(newAllImageIndex))
        }
    }

    fun selectImage(index: Int) {
        val newAllImageIndex = index
        // Returns early when the index is unchanged.
        if (newAllImageIndex == _state.value.currentAllImageIndex) return

        val data = chatData ?: return
        val (item, itemIndex) = data.findItemByIndex(newAllImageIndex) ?: return
        // The current images list is reused when the new position is in the same message, compared
        // by messageId.
        val isSameItem = _state.value.currentItem.messageId == item.messageId

        _state.update {
            it.copy(
                currentAllImageIndex = newAllImageIndex,
                currentItem = item,
                currentThumbnailIndex = itemIndex,
                currentThumbnails = if (isSameItem) it.currentThumbnails else item.images.toImmutableList()
            )
        }
    }

    fun toggleUi() {
        _state.update { it.copy(showOverlay = !it.showOverlay) }
    }
}
