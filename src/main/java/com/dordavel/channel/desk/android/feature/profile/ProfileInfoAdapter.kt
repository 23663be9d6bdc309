/*
 * Lists profile custom fields as key/value rows. Entries arrive through onEntriesUpdated, which
 * sorts them by key and submits them for diffing, and each row binds one entry into a
 * ProfileCustomFieldHolder.
 */
package com.dordavel.channel.desk.android.feature.profile

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import manager.chat.ManagerEntryCallback
import app.profile.field.ProfileCustomFieldHolder
import app.recycler.ListRecyclingAdapter

class ProfileInfoAdapter : ListRecyclingAdapter<Map.Entry<String, Any?>,
    ProfileCustomFieldHolder>(ProfileInfoDiffCallback), ManagerEntryCallback {

    /**
     * Keys identify rows and values decide whether a row rebinds; value equality rests on the
     * values' own equals.
     */
    private object ProfileInfoDiffCallback : DiffUtil.ItemCallback<Map.Entry<String, Any?>>() {
        override fun areItemsTheSame(
            oldItem: Map.Entry<String, Any?>,
            newItem: Map.Entry<String, Any?>,
        ): Boolean = oldItem.key == newItem.key

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: Map.Entry<String, Any?>,
            newItem: Map.Entry<String, Any?>,
        ): Boolean = oldItem.value == newItem.value

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ProfileCustomFieldHolder {
        return ProfileCustomFieldHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: ProfileCustomFieldHolder,
        position: Int,
    ) {
        // getItem is called twice for one position; both calls read the same submitted list.
        holder.bind(
            key = getItem(position).key,
            value = getItem(position).value,
        )
    }

    override fun onEntriesUpdated(entries: List<Map.Entry<String, Any?>>) {
        // Sorting by key gives a fixed order whatever the map's iteration order; for example, keys
        // b then a become a, b.
        submitList(
            entries.sortedBy { it.key }
        )
    }

}
