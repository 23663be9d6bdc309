/*
 * Holds the same string as SearchingManagerClassNames.targetClassName in a separate public,
 * non-final static field that can be reassigned on its own.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet;

public final class SearchingManagerClassNamesFallback {

    public static String targetClassName =
            "com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.m0";
}
