/*
 * The page's component must implement this, or injectFragment() throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface UserChatSearchFragmentPageInjector {
    void inject(UserChatSearchFragmentPage fragmentPage);
}
