/*
 * RecyclerView adapter backed by a SortedList that keeps post logs ordered by
 * PostLogSortedListCallback and sends list changes to the adapter as item notifications. It
 * implements PostLogAdapterModel, so the presenter can add, replace or clear entries. An optional
 * cap limits how many rows are shown.
 */
package com.dordavel.channel.desk.android.feature.post_log_all_history

import android.view.ViewGroup
import androidx.recyclerview.widget.SortedList
import com.dordavel.channel.desk.android.model.api.PostLog
import app.recycler.RecyclingAdapter

internal class PostLogHistoryAdapter(
    private val maxDisplayItemCount: Int = -1,
    private val listener: (PostLog) -> Unit,
) : RecyclingAdapter<PostLogViewHolder>(), PostLogAdapterModel {

    private val sortedList = SortedList(PostLog::class.java, PostLogSortedListCallback(this))

    override fun getItemCount(): Int {
        // A negative maximum means every item is shown
        return maxDisplayItemCount.takeIf { it >= 0 }?.let { minOf(it, sortedList.size()) } ?: sortedList.size()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostLogViewHolder {
        return PostLogViewHolder.create(parent, listener)
    }

    override fun onBindViewHolder(holder: PostLogViewHolder, position: Int) {
        val item = sortedList[position]
        holder.bind(item)
    }

    override fun addAll(postLogs: List<PostLog>?) {
        // A null list is treated as empty, so nothing changes.
        sortedList.addAll(postLogs.orEmpty())
    }

    override fun replaceAll(postLogs: List<PostLog>?) {
        sortedList.run {
            // SortedList.replaceAll swaps in the new set and sends only the needed insert, remove
            // and change notifications.
            replaceAll(postLogs.orEmpty())
        }
    }

    override fun clear() {
        sortedList.clear()
    }
}
