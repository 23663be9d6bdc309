/*
 * Sort options for the team list, each carrying its label's translation key.
 */
package com.dordavel.channel.desk.android.feature.teams

enum class TeamSortOrder(val descriptionKey: String) {
    SortingAscCreated("team_list.old_create_order"),
    SortingDescCount("team_list.team_members_many_order"),
    SortingAscName("team_list.pre_order")
}
