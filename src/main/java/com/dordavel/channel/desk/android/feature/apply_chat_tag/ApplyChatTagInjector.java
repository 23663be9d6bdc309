/*
 * Declares the one method that ApplyChatTagBaseActivity.inject() calls, with the activity itself
 * as the argument.
 */
package com.dordavel.channel.desk.android.feature.apply_chat_tag;

public interface ApplyChatTagInjector {

    void injectApplyChatTagActivity(ApplyChatTagActivity applyChatTagActivity);
}
