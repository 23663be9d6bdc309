/*
 * Assigns the ChatSearchPresenter to the page's presenter field; each call replaces the previous
 * value.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.ChatSearchPresenter;

public final class UserChatSearchFragmentPageBinder {
    public static void injectPresenter(UserChatSearchFragmentPage fragmentPage,
                                       ChatSearchPresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
