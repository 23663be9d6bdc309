/*
 * Keeps a class-name string in a public static field that is not final, so it can be reassigned at
 * runtime.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet;

public final class SearchingManagerClassNames {

    public static String targetClassName =
            "com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet.m0";
}
