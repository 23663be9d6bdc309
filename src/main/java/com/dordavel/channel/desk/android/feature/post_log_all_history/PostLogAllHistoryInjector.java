/*
 * Receives the concrete PostLogAllHistoryActivity from PostLogAllHistoryBaseActivity.inject.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history;

public interface PostLogAllHistoryInjector {

    void inject(PostLogAllHistoryActivity activity);
}
