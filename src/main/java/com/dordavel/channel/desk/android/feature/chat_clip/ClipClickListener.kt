/*
 * Receives taps on a clip row and on its more button.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import com.dordavel.channel.desk.android.model.entity.ClipEntity

interface ClipClickListener<T : ClipEntity> {
    fun onClipInfoClick(clip: T)
    fun onClipMoreClick(clip: T)
}
