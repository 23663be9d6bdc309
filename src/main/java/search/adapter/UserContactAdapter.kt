/*
 * Lists user contact search results in sorted order, building each row from the holder's layout
 * binding and passing an optional click callback.
 */
package search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderUserBinding
import desk.user.holder.UserViewHolder
import io.channel.desk.android.domain.model.User
import app.search.item.UserContactItem

internal class UserContactAdapter(
    private val onClickUserContact: ((User) -> Unit)?
) : SearchItemAdapter<UserViewHolder, UserContactItem>(UserContactItem::class.java) {

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = this.getDiffer()[position]
        // The blocking flag, the user and the masking state all come from the item's contact.
        holder.bind(item.contact.isBlockUserInfo, item.contact.user, item.contact.maskingState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        // The layout is inflated without attaching to the parent, because RecyclerView attaches
        // holder views itself. A null click callback is passed through unchanged.
        return UserViewHolder(
            HolderUserBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClickUserContact
        )
    }

}
