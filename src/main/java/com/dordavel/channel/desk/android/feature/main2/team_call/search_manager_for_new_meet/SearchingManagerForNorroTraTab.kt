/*
 * Lists the search tabs in index order, and fromIndex maps any out-of-range index to Manager.
 */
package com.dordavel.channel.desk.android.feature.main2.team_call.search_manager_for_new_meet

enum class SearchingManagerForNorroTraTab {
    Manager,
    TeamChat;

    companion object {
        fun fromIndex(index: Int) = entries.getOrNull(index) ?: Manager
    }
}
