/*
 * Models selector rows as immutable values that each pair a SearchCommandKey with the values
 * picked for it. Updates never mutate: both setters return a copy, so callers must keep the
 * returned item. Common and Tag also hold the options to choose from, while Key and Calendar hold
 * none and ignore new options.
 */
package com.dordavel.channel.desk.android.model.etc

import android.content.Context
import app.ui.text.TranslationKeys as Defaults
import io.channel.desk.android.domain.model.local.SearchCommandKey
import io.channel.desk.android.domain.model.local.SearchCommandValue
import app.ui.text.resolveString

sealed interface SearchCommandSelectorItem {
    val key: SearchCommandKey
    val selectedItems: List<SearchCommandValue>

    /**
     * Returns a copy with the selection replaced; the receiver stays as it was.
     */
    fun setSelectedItems(selectedItems: List<SearchCommandValue>): SearchCommandSelectorItem
    /**
     * Replaces the offered options in variants that hold them; the other variants return
     * themselves unchanged.
     */
    fun setSelectableItems(item: List<SearchCommandValue>): SearchCommandSelectorItem

    /**
     * Holds a Type instead of a list of options, so setSelectableItems has nothing to store and
     * returns the same instance.
     */
    data class Key(
        override val key: SearchCommandKey,
        override val selectedItems: List<SearchCommandValue>,
        val type: Type
    ) : SearchCommandSelectorItem {

        enum class Type {
            Goal,
            State,
            Service,
            TeamChatPersonType,
            UserChatPersonType,
            Integration,
            MissedReason,
        }

        companion object {
            /**
             * Maps the seven keys that have a Type of their own. Any other key, such as
             * UserChat.Tag or Manager.Role, falls through to State rather than raising an error.
             */
            fun fromKey(key: SearchCommandKey): Type {
                return when (key) {
                    SearchCommandKey.UserChat.State -> Type.State
                    SearchCommandKey.UserChat.Goal -> Type.Goal
                    SearchCommandKey.UserChat.Service -> Type.Service
                    SearchCommandKey.Message.TeamChatPersonType -> Type.TeamChatPersonType
                    SearchCommandKey.Message.UserChatPersonType -> Type.UserChatPersonType
                    SearchCommandKey.UserChat.Integration -> Type.Integration
                    SearchCommandKey.UserChat.MissedReason -> Type.MissedReason
                    else -> Type.State
                }
            }
        }

        override fun setSelectedItems(selectedItems: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(selectedItems = selectedItems)
        }

        override fun setSelectableItems(item: List<SearchCommandValue>): SearchCommandSelectorItem {
            return this
        }
    }

    data class Common(
        override val key: SearchCommandKey,
        override val selectedItems: List<SearchCommandValue>,
        val items: List<SearchCommandValue>
    ) : SearchCommandSelectorItem {

        override fun setSelectedItems(selectedItems: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(selectedItems = selectedItems)
        }

        override fun setSelectableItems(item: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(items = item)
        }
    }

    /**
     * Same shape as Common; the separate type lets callers branch on the variant.
     */
    data class Tag(
        override val key: SearchCommandKey,
        override val selectedItems: List<SearchCommandValue>,
        val items: List<SearchCommandValue>
    ) : SearchCommandSelectorItem {

        override fun setSelectedItems(selectedItems: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(selectedItems = selectedItems)
        }

        override fun setSelectableItems(item: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(items = item)
        }
    }


    /**
     * Carries only a selection with no options list, so setSelectableItems returns it unchanged.
     */
    data class Calendar(
        override val key: SearchCommandKey,
        override val selectedItems: List<SearchCommandValue>
    ) : SearchCommandSelectorItem {

        override fun setSelectedItems(selectedItems: List<SearchCommandValue>): SearchCommandSelectorItem {
            return copy(selectedItems = selectedItems)
        }

        override fun setSelectableItems(item: List<SearchCommandValue>): SearchCommandSelectorItem {
            return this
        }
    }
}

/*
 * Fills in display text for search command values whose display image is the Null kind, choosing a
 * localized empty-value label by its variant and resolving it with the given context; every other
 * value passes through unchanged.
 */
fun List<SearchCommandValue>.translateEmptyValues(context: Context): List<SearchCommandValue> {
    return this.map { value ->
        if (value.displayImage is SearchCommandValue.Display.Null) {
           // The when expression must cover every Null variant, so a new variant fails to compile
           // until it gets a label here; copy keeps all other fields, and map keeps list order and
           // size.
           value.copy(displayValue =  when (value.displayImage.variant) {
               SearchCommandValue.Display.Null.Variant.Assignee -> Defaults.instance.labels.emptyValues().assignee().resolveString(context)
               SearchCommandValue.Display.Null.Variant.Tag -> Defaults.instance.labels.emptyValues().tag().resolveString(context)
               SearchCommandValue.Display.Null.Variant.Team -> Defaults.instance.labels.emptyValues().team().resolveString(context)
           })
        } else value
    }
}
