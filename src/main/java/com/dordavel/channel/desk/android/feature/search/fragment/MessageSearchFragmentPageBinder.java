/*
 * Assigns a SearchHistoryPresenter to the page's presenter field, overwriting any value already
 * there, null included.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.SearchHistoryPresenter;

public final class MessageSearchFragmentPageBinder {
    public static void injectPresenter(MessageSearchFragmentPage fragmentPage,
                                       SearchHistoryPresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
