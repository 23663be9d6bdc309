/*
 * Builds the intent that opens ChatActivity with a "page" extra and FLAG_ACTIVITY_CLEAR_TOP, which
 * closes any activities stacked above a running chat.
 */
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.app.Activity;
import android.content.Intent;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.util.IntentUtils;

public class ChatUtils {
  public static IntentUtils createChatActivityIntent(Activity activity, String page) {
    return IntentUtils.setNextActivity(activity, ChatActivity.class)
      .putExtra("page", page)
      .setFlag(Intent.FLAG_ACTIVITY_CLEAR_TOP);
  }
}
