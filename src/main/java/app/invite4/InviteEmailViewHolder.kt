/*
 * One row of the invite-email suggestion list: shows a contact's address and, when the row is
 * tapped, hands it to the EmailListener, which adds it as a tag like a typed address.
 */
package app.invite4

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.email2.EmailListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.ItemInviteEmailBinding

class InviteEmailViewHolder(
    itemView: View,
    private val listener: EmailListener,
) : BaseViewHolder2<ItemInviteEmailBinding>(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
            listener: EmailListener,
        ) = InviteEmailViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                LayoutIds.item_invite_email,
                parent,
                false,
            ),
            listener = listener,
        )
    }

    fun bind(email: String) {
        binding.emailView.text = email
        binding.root.setOnClickListener { listener.onEmail(email) }
    }
}
