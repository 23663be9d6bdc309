/*
 * isEnabled() always returns true, with no condition checked.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet;

public final class SearchingManagerFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }
}
