/*
 * Derives a flow of channel ids by mapping each channelIdFlow emission to its channelId.
 */
package com.dordavel.channel.desk.android.feature.main2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

val MainViewModelContract.currentChannelId: Flow<String>
    get() = channelIdFlow.map { it.channelId }
