/*
 * Lets a presenter append clips, read how many are loaded and set the loader row's state.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.model.entity.ClipEntity

interface ClipListView<T: ClipEntity> {
    fun getClipCount(): Int
    fun addClips(clips: List<T>)
    fun setLoadState(loadState: LoadState)
}
