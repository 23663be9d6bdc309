/*
 * Carries the search screen's launch options across an intent. applyTo writes each field as an
 * extra and onPrepareIntent reads the same keys back, so a key renamed in one method must be
 * renamed in the other.
 */
package com.dordavel.channel.desk.android.feature.search

import android.content.Intent

import intentbuilder.IntentParams

import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import io.channel.desk.android.domain.serialization.core.channelJson

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import app.util2.IntentBuilder

class SearchLoungeArguments : IntentParams() {
  var searchType: SearchLoungeType = SearchLoungeType.Team
  var initialSearchPageType: SearchCommandHistory.Type = SearchCommandHistory.Type.Team.Message
  var searchCommands: List<SearchCommand> = ArrayList()
  var keyword: String? = null

  override fun applyTo(intentUtils: IntentBuilder) {
    super.applyTo(intentUtils)
    intentUtils.putExtra("searchType", searchType)
    intentUtils.putExtra("initial_search_page_type", initialSearchPageType)
    // If the command list can't be JSON-encoded, an empty string is stored instead of failing the
    // launch.
    val rawSearchCommands = searchCommands?.let {
      runCatching {
        channelJson.encodeToString(it)
      }.getOrNull()
    }
    intentUtils.putExtra("EXTRA_INITIAL_SEARCH_COMMANDS", rawSearchCommands ?: "")
    intentUtils.putExtra("EXTRA_INITIAL_SEARCH_KEYWORD", keyword)
  }

  override fun onPrepareIntent(intent: Intent) {
    // These casts throw unless both extras were written, as applyTo does.
    searchType = intent.getSerializable("searchType") as SearchLoungeType
    initialSearchPageType = intent.getSerializable("initial_search_page_type") as SearchCommandHistory.Type

    // A missing or undecodable commands extra becomes an empty list.
    searchCommands = intent.getString("EXTRA_INITIAL_SEARCH_COMMANDS")?.let {
      runCatching {
        channelJson.decodeFromString<List<SearchCommand>>(it)
      }.getOrNull()
    } ?: emptyList()
    keyword = intent.getString("EXTRA_INITIAL_SEARCH_KEYWORD")
  }
}
