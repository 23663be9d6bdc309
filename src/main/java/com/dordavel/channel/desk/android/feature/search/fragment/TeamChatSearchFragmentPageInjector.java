/*
 * Component contract used by Hilt_TeamChatSearchFragmentPage to inject a page.
 */
package com.dordavel.channel.desk.android.feature.search.fragment;

public interface TeamChatSearchFragmentPageInjector {
    void inject(TeamChatSearchFragmentPage fragmentPage);
}
