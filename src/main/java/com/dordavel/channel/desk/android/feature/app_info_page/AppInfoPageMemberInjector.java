/*
 * Writes the given presenter into target.presenter, replacing any earlier value, null included.
 */
package com.dordavel.channel.desk.android.feature.app_info_page;

public final class AppInfoPageMemberInjector {
    public static void injectMember(AppInfoPageActivity target, AppInfoPagePresenter presenter) {
        target.presenter = presenter;
    }
}
