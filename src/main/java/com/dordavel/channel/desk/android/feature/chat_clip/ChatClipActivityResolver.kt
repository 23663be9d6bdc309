/*
 * Casts a plain Activity to ChatClipActivity, throwing if it is another type.
 */
package com.dordavel.channel.desk.android.feature.chat_clip

import android.app.Activity

object ChatClipActivityResolver {
    fun asChatClipActivity(activity: Activity): ChatClipActivity =
        activity as ChatClipActivity
}
