/*
 * The single injection method that Hilt_ChatClipActivity uses to fill in a ChatClipActivity.
 */
package com.dordavel.channel.desk.android.feature.chat_clip;

public interface ChatClipComponent {
    void inject(ChatClipActivity activity);
}
