/*
 * Builds the publish-state filter for document search. Each PublishedState becomes a
 * SearchCommandValue with a colored badge, a localized label and its own name as the value.
 * createPublishStateFilter wraps the available and selected values into one selector item keyed by
 * the document publish-state command.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import android.content.Context
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import com.dordavel.channel.desk.android.model.etc.SearchCommandSelectorItem
import io.channel.bezier.component.Badge
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue

internal object PublishedStateFilters {

    /**
     * Publish state 를 필터 아이템으로 변환
     */
    fun createPublishStateFilter(
        publishedStates: List<SearchCommandValue>,
        selectedPublishedStates: List<SearchCommandValue>,
    ): SearchCommandSelectorItem.Common {
        // Selected values go into selectedItems and the full list into items. Neither list is
        // checked against the other, so a selection missing from publishedStates passes through
        // unchanged.
        return SearchCommandSelectorItem.Common(
            key = SearchCommandKey.Document.PublishState,
            selectedItems = selectedPublishedStates,
            items = publishedStates,
        )
    }

    /**
     * The Context is used only to resolve the label string; the badge holds just a color resource
     * id.
     */
    fun PublishedState.toSearchCommandValue(context: Context): SearchCommandValue {
        return SearchCommandValue(
            displayImage = when (this) {
                PublishedState.Published -> {
                    SearchCommandValue.Display.Badge(
                        colorId = Badge.Color.Green.colorResId
                    )
                }
                // Unpublished and draft share the yellow badge and the unpublished label, so they
                // look the same in the list but stay distinct through value, e.g. "Draft" versus
                // "UnPublished".
                PublishedState.UnPublished, PublishedState.Draft -> {
                    SearchCommandValue.Display.Badge(
                        colorId = Badge.Color.Yellow.colorResId
                    )
                }
                // An unrecognized state takes the same yellow look as unpublished instead of
                // failing.
                PublishedState._Unknown -> {
                    SearchCommandValue.Display.Badge(
                        colorId = Badge.Color.Yellow.colorResId
                    )
                }
            },
            displayValue = when (this) {
                PublishedState.Published -> {
                    Defaults.searchTexts().publishState().labels().published().resolveString(
                        context
                    )
                }
                PublishedState.UnPublished, PublishedState.Draft -> {
                    Defaults.searchTexts().publishState().labels().unpublished().resolveString(
                        context
                    )
                }
                // The unknown state also reuses the unpublished label text, matching its badge.
                PublishedState._Unknown -> {
                    Defaults.searchTexts().publishState().labels().unpublished().resolveString(
                        context
                    )
                }
            },
            value = this.name
        )
    }
}
