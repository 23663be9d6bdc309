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
    val state: StateFlow<ViewerState> = _state.asStateFlow()

    private val _events = MutableSharedFlow<ViewerEvent>()
    val events: SharedFlow<ViewerEvent> = _events.asSharedFlow()

    private fun createInitialState(): ViewerState {
        val data = chatData ?: return ViewerState.empty()
        if (data.items.isEmpty()) return ViewerState.empty()

        // If startAllImageIndex maps to no item, this falls back to the first item at itemIndex 0,
        // while index still keeps startAllImageIndex.
        val result = data.findItemByIndex(startAllImageIndex)
            ?: data.items.firstOrNull()?.let { item -> item to 0 }
            ?: return ViewerState.empty()

        val (item, itemIndex) = result
        return ViewerState(
            index = startAllImageIndex,
            item = item,
            itemIndex = itemIndex,
            allImages = data.allImages.toImmutableList(),
            images = item.images.toImmutableList(),
            isUiVisible = true,
            canMoveToClip = data.canMoveToClip
        )
    }

    fun clickClip() {
        viewModelScope.launch {
            val data = chatData ?: return@launch
            val chatId = data.chatId ?: return@launch
            val chatType = data.chatType ?: return@launch

            _events.emit(ViewerEvent.OpenChat(channelId, chatType, chatId))
        }
    }

    fun clickClose() {
        viewModelScope.launch {
            _events.emit(ViewerEvent.Close)
        }
    }

    fun clickDownload() {
        viewModelScope.launch {
            val currentState = _state.value
            // No event is emitted when itemIndex is outside the current item's images.
            val attachment = currentState.images.getOrNull(currentState.itemIndex) ?: return@launch

            _events.emit(ViewerEvent.Download(channelId, managerId, attachment))
        }
    }

    fun clickHeader(chatLink: ChatLink) {
        viewModelScope.launch {
            _events.emit(ViewerEvent.HeaderClick(chatLink))
        }
    }

    /**
     * Example: with index 7 and itemIndex 2, clicking thumbnail 0 gives a new index of 5, the
     * first image of the same item.
     */
    fun clickThumbnail(itemIndex: Int) {
        val current = _state.value
        // Shift the index across all images by the offset within the current item
        val newAllImageIndex = current.index + itemIndex - current.itemIndex

        viewModelScope.launch {
            _state.update { it.copy(index = newAllImageIndex, itemIndex = itemIndex) }
            _events.emit(ViewerEvent.ThumbnailClick(newAllImageIndex))
        }
    }

    fun selectImage(index: Int) {
        val newAllImageIndex = index
        // Returns early when the index is unchanged.
        if (newAllImageIndex == _state.value.index) return

        val data = chatData ?: return
        val (item, itemIndex) = data.findItemByIndex(newAllImageIndex) ?: return
        // The current images list is reused when the new position is in the same message, compared
        // by messageId.
        val isSameItem = _state.value.item?.messageId == item.messageId

        _state.update {
            it.copy(
                index = newAllImageIndex,
                item = item,
                itemIndex = itemIndex,
                images = if (isSameItem) it.images else item.images.toImmutableList()
            )
        }
    }

    fun toggleUi() {
        _state.update { it.copy(isUiVisible = !it.isUiVisible) }
    }
}
