/*
 * Stores the given RecentSearchPresenter in the page's package-visible presenter field; null is
 * stored as is and replaces any earlier value.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.RecentSearchPresenter;

public final class TeamChatSearchFragmentPageBinder {
    public static void injectPresenter(TeamChatSearchFragmentPage fragmentPage,
                                       RecentSearchPresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
