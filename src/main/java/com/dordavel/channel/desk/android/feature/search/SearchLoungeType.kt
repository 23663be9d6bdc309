/*
 * The two search scopes; the activity's tab mode depends on which one is set.
 */
package com.dordavel.channel.desk.android.feature.search

enum class SearchLoungeType { Team, User }
