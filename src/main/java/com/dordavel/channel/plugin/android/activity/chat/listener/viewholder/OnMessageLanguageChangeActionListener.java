/*
 * A tap on the chat's language change log, which offers to change the language again.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.viewholder;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatLanguageChangeLogItem;

public interface OnMessageLanguageChangeActionListener {
    void onLanguageChangeClick(final ChatLanguageChangeLogItem item);
}
