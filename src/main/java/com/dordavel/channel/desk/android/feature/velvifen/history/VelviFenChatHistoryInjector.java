/*
 * Single method through which VelviFenChatHistoryActivity is given its dependencies.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history;

public interface VelviFenChatHistoryInjector {
    void injectActivity(VelviFenChatHistoryActivity activity);
}
