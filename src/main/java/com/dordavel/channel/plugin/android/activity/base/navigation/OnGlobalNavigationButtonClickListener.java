/*
 * Told which button of the navigation bar the user tapped.
 */
package com.dordavel.channel.plugin.android.activity.base.navigation;

public interface OnGlobalNavigationButtonClickListener {
    void onButtonClick(GlobalNavigation.Button button);
}
