/*
 * Returns the explicitly applied page when that flag is set, else the default tracked activity
 * name.
 */
package com.dordavel.channel.plugin.android.selector;

import io.channel.plugin.android.store.PageStore;

public class PageSelector {

    public static String getPage() {
        if (PageStore.get().isPageApplied().get()) {
            return PageStore.get().getPage().get();
        }
        return PageStore.get().getDefaultTrackActivityName().get();
    }
}
