/*
 * Sets the page's presenter field to the given CountryCodePresenter, replacing whatever it held,
 * including with null.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

import app.search.CountryCodePresenter;

public final class ManagerContactSearchFragmentPageBinder {
    public static void injectPresenter(ManagerContactSearchFragmentPage fragmentPage,
                                       CountryCodePresenter presenter) {
        fragmentPage.presenter = presenter;
    }
}
