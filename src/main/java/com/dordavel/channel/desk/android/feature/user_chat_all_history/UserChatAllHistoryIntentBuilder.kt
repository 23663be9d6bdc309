/*
 * Builds the intent that opens the user chat history screen with its args. withUserId stores an
 * optional user id and returns the builder for chaining.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import android.app.Activity
import intentbuilder.BaseIntentBuilder

class UserChatAllHistoryIntentBuilder(
    activity: Activity,
) : BaseIntentBuilder<UserChatAllHistoryIntentBuilder, UserChatAllHistoryArgs>(
    activity,
    UserChatAllHistoryActivity::class.java,
    UserChatAllHistoryArgs(),
) {
    fun withUserId(userId: String?) = also { it.model.userId = userId }
}
