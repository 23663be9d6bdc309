/*
 * Cast target for the message page's component when injecting the page.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface MessageSearchFragmentPageInjector {
    void inject(MessageSearchFragmentPage fragmentPage);
}
