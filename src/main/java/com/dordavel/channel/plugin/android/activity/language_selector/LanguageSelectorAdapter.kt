/*
 * Turns language sets into one flat list of label, divider and language rows for a RecyclerView,
 * and marks the selected language. setItems flattens the sets and submits them through DiffUtil.
 * The view type chosen per row decides which holder onCreateViewHolder builds. Selection is kept
 * outside the items, in selectedLanguageCode, so changing it redraws only the affected rows.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dordavel.channel.plugin.android.activity.language_selector.model.Divider
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageEntry
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSelectorViewItem
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSet
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSetLabel
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.util.ResUtils

internal class LanguageSelectorAdapter(
    private val context: Context,
    private val onLanguageSelectedListener: (Language) -> Unit
) : ListAdapter<LanguageSelectorViewItem, LanguageSelectorViewHolder>(DiffItemCallback),
    LanguageSelectorContract.AdapterModel {

    // Refreshes the rows of both the previously and the newly selected language
    var selectedLanguageCode: String? = null
        set(value) {
            // The old code must be read before the assignment, or its row could not be found and
            // cleared.
            val previousValue = field
            field = value
            previousValue?.let { languageCode ->
                val position = currentList.indexOfFirst { item ->
                    when (item) {
                        is Divider -> false
                        is LanguageSetLabel -> false
                        is LanguageEntry -> item.language.code == languageCode
                    }
                }
                // indexOfFirst gives -1 when no entry in the current list has this code, and then
                // nothing is notified.
                if (position >= 0) {
                    notifyItemChanged(position)
                }
            }
            value?.let { languageCode ->
                val position = currentList.indexOfFirst { item ->
                    when (item) {
                        is Divider -> false
                        is LanguageSetLabel -> false
                        is LanguageEntry -> item.language.code == languageCode
                    }
                }
                if (position >= 0) {
                    notifyItemChanged(position)
                }
            }
        }

    /**
     * Gives an optional label row followed by one entry per language. For example, a labelled set
     * of 3 languages gives 4 rows, and an unlabelled one gives 3.
     */
    private fun LanguageSet.toItems(context: Context): List<LanguageSelectorViewItem> {
        return listOfNotNull(
            labelKey?.let { key ->
                LanguageSetLabel(ResUtils.getString(context, key))
            },
        ) + values.map { language -> LanguageEntry(language) }
    }

    /**
     * These numbers must match the branches in onCreateViewHolder: 0 is an entry, 1 a label and 2
     * a divider.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val data = getItem(position)) {
            is Divider -> 2
            is LanguageSetLabel -> 1
            is LanguageEntry -> 0
        }
    }

    override fun setItems(items: List<LanguageSet>, commitCallback: () -> Unit) {
        val divider = Divider
        // A divider goes before every set except the first. Sets A (labelled, 2 languages), B
        // (unlabelled, 1) and C (labelled, 1) give label, entry, entry, divider, entry, divider,
        // label, entry: 8 rows.
        val values = items.withIndex()
            .flatMap { (position, languageSet) ->
                val data = languageSet.toItems(context)
                if (position > 0) {
                    listOf(divider) + data
                } else {
                    data
                }
            }

        // The callback runs only after the diff has been applied, so the caller acts on the new
        // list.
        submitList(values) {
            commitCallback.invoke()
        }
    }

    override fun onBindViewHolder(holder: LanguageSelectorViewHolder, position: Int) {
        // A divider holder has nothing to bind. The safe casts skip binding if an item's type does
        // not match its holder.
        when (holder) {
            is LanguageSelectorViewHolder.LanguageEntry -> {
                (getItem(position) as? LanguageEntry)?.let { data ->
                    holder.bind(data.language, selectedLanguageCode == data.language.code)
                }
            }
            is LanguageSelectorViewHolder.LanguageSetLabel -> {
                (getItem(position) as? LanguageSetLabel)?.let { data ->
                    holder.bind(data.label)
                }
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSelectorViewHolder {
        return when (viewType) {
            1 -> LanguageSelectorViewHolder.LanguageSetLabel.newInstance(parent)
            2 -> LanguageSelectorViewHolder.Divider.newInstance(parent)
            else -> LanguageSelectorViewHolder.LanguageEntry.newInstance(parent, onLanguageSelectedListener)
        }
    }

    private object DiffItemCallback : DiffUtil.ItemCallback<LanguageSelectorViewItem>() {
        override fun areItemsTheSame(
            oldItem: LanguageSelectorViewItem,
            newItem: LanguageSelectorViewItem
        ): Boolean {
            // Every divider is the same object and so always matches. Labels are matched by their
            // text and entries by language equality.
            return when (oldItem) {
                is Divider -> newItem is Divider
                is LanguageSetLabel -> newItem is LanguageSetLabel && oldItem.label == newItem.label
                is LanguageEntry -> newItem is LanguageEntry && oldItem.language == newItem.language
            }
        }

        /**
         * Contents are always treated as unchanged, so the diff never rebinds a matched row. A
         * selection change reaches the rows through the selectedLanguageCode setter.
         */
        override fun areContentsTheSame(
            oldItem: LanguageSelectorViewItem,
            newItem: LanguageSelectorViewItem
        ): Boolean = true
    }
}
