/*
 * Reads a local file's text by the URI held in saved state and exposes the result as a LoadState
 * flow, plus a separate flow of one-off UI events for closing and opening links. Loading starts
 * from init as soon as the view model is built. retry resets the state to loading and runs the
 * same load path again.
 */
package com.dordavel.channel.desk.android.presentation.feature.markdownviewer

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState

import app.error.ErrorHandleDelegate

import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

import usecase.ReadLocalFileContentUseCase
import androidx.lifecycle.viewModelScope

class MarkdownViewerViewModel(
    savedStateHandle: SavedStateHandle,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate,
    private val readLocalFileContentUseCase: ReadLocalFileContentUseCase,
) : ViewModel(), ErrorHandleDelegate by defaultViewModelErrorHandleDelegate {

    /**
     * A missing "fileUri" key throws here during construction, before init can start the load.
     */
    private val fileUri: String = savedStateHandle.get<String>("fileUri")!!
    val fileName: String = savedStateHandle.get<String>("fileName") ?: ""

    /**
     * Starts as LoadingState so collectors see loading while the first read runs, and retry uses
     * this value to block overlapping loads.
     */
    private val loadState = MutableStateFlow<LoadState<String>>(LoadingState)
    val state: StateFlow<LoadState<String>> = loadState.asStateFlow()

    /**
     * With no replay or buffer, events emitted while nothing is collecting are dropped.
     */
    private val eventChannel = MutableSharedFlow<MarkdownViewerEvent>()
    val events: SharedFlow<MarkdownViewerEvent> = eventChannel.asSharedFlow()

    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            // runCatching turns any throwable from the read into ErrorState, and a successful read
            // is wrapped with its text in IdleState.
            loadState.value = runCatching { readLocalFileContentUseCase(fileUri) }
                .fold(
                    onSuccess = { IdleState(it) },
                    onFailure = { ErrorState(it) },
                )
        }
    }

    fun onClose() {
        viewModelScope.launch { eventChannel.emit(MarkdownViewerEvent.Close) }
    }

    fun onLinkClicked(url: String) {
        viewModelScope.launch { eventChannel.emit(MarkdownViewerEvent.OpenLink(url)) }
    }

    // Reloads the file unless a load is already in progress.
    fun retry() {
        // For example, a second tap while a read is still running returns here, so only one read
        // is active.
        if (loadState.value is LoadingState) return
        loadState.value = LoadingState
        load()
    }
}
