/*
 * Puts the ChannelCountryPresenter into the page's presenter field directly; a later call
 * overwrites it, and null is accepted.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.ChannelCountryPresenter;

public final class UserContactSearchFragmentPageBinder {
    public static void injectPresenter(UserContactSearchFragmentPage fragmentPage,
                                       ChannelCountryPresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
