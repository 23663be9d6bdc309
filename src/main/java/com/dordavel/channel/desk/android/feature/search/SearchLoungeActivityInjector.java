/*
 * Component contract that Hilt_SearchLoungeActivity casts to before injecting the activity.
 */
package com.dordavel.channel.desk.android.feature.search;

public interface SearchLoungeActivityInjector {
    void inject(SearchLoungeActivity activity);
}
