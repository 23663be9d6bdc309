/*
 * setDependency assigns the given PostLogAllHistoryPresenter to the activity's presenter field; a
 * second call overwrites the first.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history;

public final class PostLogAllHistoryFieldSetter {
    public static void setDependency(PostLogAllHistoryActivity instance,
                                     PostLogAllHistoryPresenter dep) {
        instance.presenter = dep;
    }
}
