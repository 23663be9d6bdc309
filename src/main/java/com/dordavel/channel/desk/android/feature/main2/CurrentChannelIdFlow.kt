/*
 * Derives a flow of channel ids by mapping each emission of the contract's channel and manager
 * stream to its channelId.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun MainViewModelContract.currentChannelIdFlow(): Flow<String> =
    observeManagerState().map { it.channelId }
