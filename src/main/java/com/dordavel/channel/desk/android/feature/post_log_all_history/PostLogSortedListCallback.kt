/*
 * Sets how SortedList orders and matches post logs: newest createdAt first, with ties broken by
 * postKey in descending order. Two items with the same postKey count as the same entry.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import com.dordavel.channel.desk.android.model.api.PostLog
import app.compare.ComparisonUtils
import app.util2.ChainedComparator

internal class PostLogSortedListCallback(adapter: RecyclerView.Adapter<*>) :
    SortedListAdapterCallback<PostLog>(adapter) {

    override fun compare(o1: PostLog?, o2: PostLog?): Int {
        return ChainedComparator.of(o1, o2)
            .addComparator { item1, item2 -> compareByCreatedAt(item1, item2) }
            .addComparator { item1, item2 -> compareByPostKey(item1, item2) }
            .compare()
    }

    override fun areItemsTheSame(item1: PostLog?, item2: PostLog?): Boolean {
        // Two null postKeys also compare equal here.
        return item1?.postKey == item2?.postKey
    }

    override fun areContentsTheSame(oldItem: PostLog?, newItem: PostLog?): Boolean {
        // Always false, so every matched item is reported as changed and its row is rebound.
        return false
    }

    // Newest first
    private fun compareByCreatedAt(item1: PostLog, item2: PostLog): Int {
        return ComparisonUtils.compareLongs(item2.createdAt, item1.createdAt, false)
    }

    private fun compareByPostKey(item1: PostLog, item2: PostLog): Int {
        // The arguments are swapped, so on equal dates the postKey "b" sorts before "a".
        return ComparisonUtils.compareStrings(item2.postKey, item1.postKey)
    }
}
