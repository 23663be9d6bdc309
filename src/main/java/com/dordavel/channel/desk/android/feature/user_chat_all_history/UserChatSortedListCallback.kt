/*
 * Orders history chats by id with the highest first, and tells SortedList that two entries are the
 * same item when their ids match.
 */
package com.dordavel.channel.desk.android.feature.user_chat_all_history

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedListAdapterCallback
import app.compare.ComparisonUtils
import app.util2.ChainedComparator
import io.channel.desk.android.domain.model.UserChat

class UserChatSortedListCallback(adapter: RecyclerView.Adapter<*>) : SortedListAdapterCallback<UserChat>(adapter)
{

	override fun compare(item1: UserChat?, item2: UserChat?): Int
	{
		return ChainedComparator
			.of(item1, item2)
			.addComparator(::compareIdsDescending)
			.compare()
	}

	// Higher ids come first
	private fun compareIdsDescending(item1: UserChat, item2: UserChat): Int
	{
		return ComparisonUtils
			.compareStrings(item2.id, item1.id)
	}

	override fun areContentsTheSame(oldItem: UserChat, newItem: UserChat): Boolean
	{
		// Always false, so every updateItemAt is reported as a change and the row rebinds even for
		// identical chats.
		return false
	}

	override fun areItemsTheSame(item1: UserChat?, item2: UserChat?): Boolean
	{
		return item1?.id == item2?.id
	}
}
