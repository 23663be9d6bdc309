/*
 * Downloads a list of files one after another on the IO dispatcher and saves each to a channel's
 * download list. The shared progressState holds the completed count, the total and the progress
 * within the current file, and progress turns it into an overall percentage. results emits the
 * whole list once every file succeeds. On any failure it passes the error to the delegate with a
 * toast and emits null.
 */
package com.dordavel.channel.desk.android.presentation.feature.download

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.ErrorHandleDelegate
import download2.DownloadFileUseCase
import download2.SaveDownloadFileUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal data class DownloadProgressState(
    private val completeCount: Int,
    private val totalCount: Int,
    private val currentProgress: Int
) {
    /**
     * Adds whole files and in-file progress: with 3 files, 1 done and 50 in progress, (100 + 50) /
     * 3 = 50.
     */
    val percent: Int
        get() = (completeCount * 100 + currentProgress) / totalCount
}

class DownloadViewModel(
    private val downloadFileUseCase: DownloadFileUseCase,
    private val addDownloadListItemUseCase: SaveDownloadFileUseCase,
    private val defaultViewModelErrorHandleDelegate: ErrorHandleDelegate
) : ViewModel() {
    /**
     * A total of 1 makes the first percent 0.
     */
    internal val progressState = MutableStateFlow(DownloadProgressState(0, 1, 0))

    /**
     * Eagerly keeps collecting from creation, so the latest percentage is always held, starting at
     * 0.
     */
    val progress: StateFlow<ProgressState> = progressState.map {
        ProgressState(it.percent)
    }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        ProgressState(0)
    )

    /**
     * Has no replay, so an emission made while nothing collects is lost.
     */
    private val resultsState = MutableSharedFlow<List<DownloadResult>?>()
    val results: SharedFlow<List<DownloadResult>?> = resultsState.asSharedFlow()

    fun download(channelId: String, items: List<DownloadItem>) {
        progressState.value = DownloadProgressState(0, items.size, 0)
        viewModelScope.launch(Dispatchers.IO) {
            var results = emptyList<DownloadResult>()
            try {
                // Files run in sequence, and a failure skips the rest.
                for ((index, value) in items.withIndex()) {
                    val uri = downloadFileUseCase.invoke(value.url, value.name, value.type) { currentProgress ->
                        progressState.update { it.copy(currentProgress = currentProgress) }
                    }
                    results = results + DownloadResult(value.type, uri)
                    addDownloadListItemUseCase(channelId, value.name, value.size, uri)
                    // Advancing completeCount while resetting currentProgress keeps the percent
                    // from counting the finished file twice.
                    progressState.update {
                        it.copy(
                            completeCount = index + 1,
                            currentProgress = 0
                        )
                    }
                }

                resultsState.emit(results)
            } catch (e: CancellationException) {
                // Rethrown so cancellation of viewModelScope stops the work instead of being
                // reported as an error.
                throw e
            } catch (e: Throwable) {
                defaultViewModelErrorHandleDelegate.handleError(e)
                // A null result tells collectors the batch failed.
                resultsState.emit(null)
            }
        }
    }
}
