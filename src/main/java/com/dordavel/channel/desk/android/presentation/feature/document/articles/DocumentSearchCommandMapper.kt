/*
 * Turns document authors, topics and published states into search-command selector items, each
 * pairing a key with the selected values and the full lookup list. Each builder converts both
 * lists with the same private mapper, so a selected entry carries the same id and label as its
 * lookup entry. Author and topic labels try the selected language, then the default language, then
 * a placeholder. Published states arrive already converted, for example by
 * toPublishStateCommandValue, and are passed through unchanged.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.articles

import android.content.Context

import com.dordavel.channel.desk.android.model.api.document.Author
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.api.document.Topic
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue

object DocumentSearchCommandMapper {
  /**
   * Each list is mapped on its own, so order and duplicates in authors and selectedAuthors carry
   * through unchanged, and an empty selection gives empty selectedKeywords.
   */
  fun buildAuthorSelectorItem(
    authors: List<Author>,
    selectedAuthors: List<Author>,
    selectedLanguageCode: String,
    defaultLanguageCode: String
  ): SearchCommandSelectorItem.Common {
    return SearchCommandSelectorItem.Common(
      key = SearchCommandKey.Document.Author,
      selectedItems = selectedAuthors.map { it.toAuthorCommandValue(selectedLanguageCode, defaultLanguageCode) },
      items = authors.map { it.toAuthorCommandValue(selectedLanguageCode, defaultLanguageCode) }
    )
  }

  /**
   * Example: with selected "ja", default "en" and a profile map holding only "en", the label is
   * the English name, and the avatar URL is used as given.
   */
  private fun Author.toAuthorCommandValue(
    selectedLanguageCode: String,
    defaultLanguageCode: String
  ): SearchCommandValue =
    SearchCommandValue(
      value = this.id,
      displayImage = SearchCommandValue.Display.Avatar(avatarUrl = avatarUrl),
      // "-" only when there is no profile for the default language either
      displayValue = profile[selectedLanguageCode]?.name
        ?: profile[defaultLanguageCode].let { if (it != null) it.name else "-" }
    )

  /**
   * Unlike the author and topic builders, nothing is converted here: callers pass ready
   * SearchCommandValue lists.
   */
  fun buildPublishStateSelectorItem(
    publishedStates: List<SearchCommandValue>,
    selectedPublishedStates: List<SearchCommandValue>
  ): SearchCommandSelectorItem.Common {
    return SearchCommandSelectorItem.Common(
      key = SearchCommandKey.Document.PublishState,
      selectedItems = selectedPublishedStates,
      items = publishedStates
    )
  }

  /**
   * Published gives a green badge and the published label, and every other state gives yellow and
   * the unpublished label. The id stays the constant's name, so Draft and UnPublished remain
   * distinct values despite sharing a label.
   */
  fun PublishedState.toPublishStateCommandValue(context: Context): SearchCommandValue {
    // This when has no else branch and is used as a value, so a new PublishedState constant fails
    // to compile here until it is given a color.
    val badgeColor = when (this) {
      PublishedState.Published -> Badge.Color.Green.colorResId
      PublishedState.UnPublished,
      PublishedState.Draft,
      PublishedState._Unknown -> Badge.Color.Yellow.colorResId
    }

    val label = when (this) {
      PublishedState.Published -> resolveString(
        Defaults.strings.document.publishedState.published,
        context
      )

      PublishedState.UnPublished,
      PublishedState.Draft,
      PublishedState._Unknown -> resolveString(
        Defaults.strings.document.publishedState.unpublished,
        context
      )
    }

    return SearchCommandValue(
      value = this.name,
      displayValue = label,
      displayImage = SearchCommandValue.Display.Badge(colorId = badgeColor),
    )
  }

  fun buildTopicSelectorItem(
    topics: List<Topic>,
    selectedTopics: List<Topic>,
    selectedLanguageCode: String,
    defaultLanguageCode: String
  ): SearchCommandSelectorItem.Common {
    return SearchCommandSelectorItem.Common(
      key = SearchCommandKey.Document.Topic,
      selectedItems = selectedTopics.map { it.toTopicCommandValue(selectedLanguageCode, defaultLanguageCode) },
      items = topics.map { it.toTopicCommandValue(selectedLanguageCode, defaultLanguageCode) }
    )
  }

  /**
   * All topics share the Normal badge color, and the label falls back from the selected to the
   * default language and then to an empty string, not the "-" used for authors.
   */
  private fun Topic.toTopicCommandValue(
    selectedLanguageCode: String,
    defaultLanguageCode: String
  ): SearchCommandValue {
    val color = Badge.Color.Normal.colorResId

    return SearchCommandValue(
      value = this.id,
      displayImage = SearchCommandValue.Display.Badge(color),
      displayValue = name[selectedLanguageCode]
        ?: name[defaultLanguageCode]
        ?: ""
    )
  }
}
