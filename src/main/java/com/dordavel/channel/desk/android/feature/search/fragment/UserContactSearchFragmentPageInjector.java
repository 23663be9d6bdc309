/*
 * Must be implemented by the page's component to inject a UserContactSearchFragmentPage.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface UserContactSearchFragmentPageInjector {
    void inject(UserContactSearchFragmentPage fragmentPage);
}
