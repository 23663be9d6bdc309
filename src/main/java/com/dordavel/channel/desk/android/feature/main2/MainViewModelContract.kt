/*
 * Declares the main view model's surface: opening a channel and releasing, suspend fetches of the
 * current channel, manager id and data state, and streams of manager state, wrapped errors and
 * upgrade flags.
 */
package com.dordavel.channel.desk.android.feature.main2

import app.error.Event2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface MainViewModelContract {
    fun openChannel(channelId: String)
    fun release()
    suspend fun fetchCurrentChannelId(): String
    suspend fun fetchManagerId(channelId: String): String?
    suspend fun fetchDataState(): ChannelIdState
    fun observeManagerState(): SharedFlow<ChannelIdState>
    fun observeThrowables(): Flow<Event2<Throwable>>
    fun observeUpgradeNeeded(): Flow<Boolean>
}
