/*
 * Assigns the given presenter, even a null one, to the activity's presenter field.
 */
package com.dordavel.channel.desk.android.feature.chat_clip;

public final class ChatClipMemberInjector {
    public static void setActivityField(ChatClipActivity activity, ChatClipPresenter presenter) {
        activity.presenter = presenter;
    }
}
