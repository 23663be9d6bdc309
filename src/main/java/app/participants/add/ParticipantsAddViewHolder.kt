/*
 * RecyclerView row whose only behaviour is forwarding a tap on its root to the listener's
 * onAddClicked.
 */
package app.participants.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.HolderParticipatnsAddBinding
import listeners.ParticipantsNavigationListener as ParticipantsAddListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds

class ParticipantsAddViewHolder(itemView: View, listener: ParticipantsAddListener) :
    BaseViewHolder2<HolderParticipatnsAddBinding>(itemView) {

    init {
        // The listener is set once, at construction, so rebinding the holder never adds it again.
        binding.root.setOnClickListener {
            listener.onSlideBack()
        }
    }

    companion object {
        fun create(parent: ViewGroup, listener: ParticipantsAddListener): ParticipantsAddViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.holderParticipantsAdd, parent, false)
            return ParticipantsAddViewHolder(view, listener)
        }
    }
}
