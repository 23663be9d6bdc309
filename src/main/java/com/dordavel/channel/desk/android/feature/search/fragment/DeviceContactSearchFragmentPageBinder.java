/*
 * Writes a ChannelManagerPresenter straight into the page's presenter field, overwriting any
 * earlier value, null included.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.ChannelManagerPresenter;

public final class DeviceContactSearchFragmentPageBinder {
    public static void injectPresenter(DeviceContactSearchFragmentPage fragmentPage,
                                       ChannelManagerPresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
