/*
 * Contract for filling a SearchingManagerForNorroTraActivity, called from
 * SearchingManagerForNorroTraInjectorBase.inject().
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet;

public interface SearchingManagerForNorroTraInjector {
    void injectSearchingManagerActivity(SearchingManagerForNorroTraActivity target);
}
