/*
 * Declares the single inject method that Hilt_BlockedUserSearchActivity calls on its component.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search;

public interface BlockedUserSearchComponent {
    void inject(BlockedUserSearchActivity activity);
}
