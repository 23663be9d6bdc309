/*
 * Cast target for the page's component; inject receives the page itself.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface DeviceContactSearchFragmentPageInjector {
    void inject(DeviceContactSearchFragmentPage fragmentPage);
}
