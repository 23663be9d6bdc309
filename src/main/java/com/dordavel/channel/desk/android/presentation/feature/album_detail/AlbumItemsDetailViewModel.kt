/*
 * Holds the state of the album detail screen. On creation it reads the selected ids and the
 * initial id from the saved state and loads the matching items through GetAlbumMediaItems. It
 * publishes those items on mediaItemsFlow and emits the starting position on selectedIndexFlow.
 * selectMediaItem then toggles one item's selection number, keeping the other numbers contiguous,
 * and signals backPressFlow when the selection limit is reached.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AlbumItemsDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val getAlbumMediaItems: GetAlbumMediaItems
) : ViewModel() {

    /**
     * There is no replay and one extra slot with DROP_OLDEST, so tryEmit never suspends or fails.
     * A collector that subscribes later does not receive earlier events.
     */
    private val backPressEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val backPressFlow: SharedFlow<Unit> = backPressEvents.asSharedFlow()

    private val mediaItemsState = MutableStateFlow<ImmutableList<AlbumMediaItem>>(persistentListOf())
    val mediaItemsFlow: StateFlow<ImmutableList<AlbumMediaItem>> = mediaItemsState.asStateFlow()

    /**
     * Replays the last position to new collectors, so a screen that starts collecting after
     * loading still receives it.
     */
    private val selectedIndexState = MutableSharedFlow<Int>(1, 1)
    val selectedIndexFlow: SharedFlow<Int> = selectedIndexState.asSharedFlow()

    init {
        val selectedIds = savedStateHandle.get<List<String>>("selectedIds").orEmpty()
        val initialId = savedStateHandle.get<String>("initialId").orEmpty()

        viewModelScope.launch {
            val items = getAlbumMediaItems(selectedIds).toPersistentList()
            mediaItemsState.value = items
            // indexOfFirst returns -1 when no item's id matches initialId. That value is clamped
            // to 0 so the list opens at its first item.
            selectedIndexState.emit(items.indexOfFirst { it.mediaItem.id.toString() == initialId }.coerceAtLeast(0))
        }
    }

    fun selectMediaItem(chosenAlbumMediaItem: AlbumMediaItem) {
        val mediaId = chosenAlbumMediaItem.mediaItem.id

        // The new list is built from a snapshot and stored by compareAndSet only if no other
        // update replaced the list in the meantime; otherwise the loop rebuilds it.
        while (true) {
            val currentValue = mediaItemsState.value
            val totalSelectedCount = currentValue.count { it.selectedIndex != null }
            val updatedList = when {
                // At most 20 items can be selected; further selections only emit an event
                totalSelectedCount >= 20 && chosenAlbumMediaItem.selectedIndex == null -> {
                    backPressEvents.tryEmit(Unit)
                    currentValue.toPersistentList()
                }

                chosenAlbumMediaItem.selectedIndex != null -> {
                    val removedIndex = chosenAlbumMediaItem.selectedIndex
                    currentValue.map { item ->
                        if (item.mediaItem.id == mediaId) {
                            item.copy(selectedIndex = null)
                        } else {
                            // Items numbered after the removed one move down by one, and the
                            // others keep their number. For example, removing 2 from 1, 2, 3
                            // leaves 1 and 2.
                            item.copy(selectedIndex = item.selectedIndex?.takeIf { index -> removedIndex < index }?.minus(1)
                                    ?: item.selectedIndex)
                        }
                    }.toPersistentList()
                }

                else -> {
                    currentValue.map { item ->
                        if (item.mediaItem.id == mediaId) {
                            // A new selection gets the number after the current count, so with 3
                            // items selected it becomes 4.
                            item.copy(selectedIndex = totalSelectedCount + 1)
                        } else {
                            item
                        }
                    }.toPersistentList()
                }
            }

            if (mediaItemsState.compareAndSet(currentValue, updatedList)) {
                break
            }
        }
    }
}
