/*
 * Builds the launch intent for the search screen. It fills a SearchLoungeArguments, which starts
 * with its defaults, and hands it to the base builder together with the activity class.
 */
package com.dordavel.channel.desk.android.feature.search

import android.app.Activity

import intentbuilder.BaseIntentBuilder

import io.channel.desk.android.domain.model.local.SearchCommand
import io.channel.desk.android.domain.model.local.SearchCommandHistory

class SearchLoungeBuilder(activity: Activity) :
    BaseIntentBuilder<SearchLoungeBuilder, SearchLoungeArguments>(
        activity = activity,
        clazz = SearchLoungeActivity::class.java,
        model = SearchLoungeArguments()
    ) {

  /**
   * Each setter changes the shared arguments object and returns this builder via apply, so calls
   * can be chained and a later call for the same field wins.
   */
  fun withKeyword(keyword: String) = apply {
    model.keyword = keyword
  }

  fun withSearchCommands(searchCommands: List<SearchCommand>) = apply {
    model.searchCommands = searchCommands
  }

  fun withInitialPageType(searchPageType: SearchCommandHistory.Type) = apply {
    model.initialSearchPageType = searchPageType
  }

  fun withSearchType(searchSpace: SearchLoungeType) = apply {
    model.searchType = searchSpace
  }
}
