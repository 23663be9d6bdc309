/*
 * Shows one chosen manager as a chip with its name. A tap hands the manager to the listener, which
 * toggles it out of the selection.
 */
package items.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.manager.list.OnManagerClickListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.ItemManagerChipBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.model.Manager

/**
 * Clicks are wired once, when the holder is made, and read whichever manager is currently bound,
 * so rebinding needs no new listener.
 */
class ManagerChipViewHolder(
    itemView: View,
    private val listener: OnManagerClickListener
) : BaseViewHolder2<ItemManagerChipBinding>(itemView) {
    /**
     * Clearing this on recycle means a tap that arrives after recycling reaches no listener.
     */
    private var boundManager: Manager? = null

    init {
        binding.root.setOnClickListener {
            // With no manager bound, the tap is ignored.
            val manager = boundManager ?: return@setOnClickListener
            listener.onManagerClicked(manager)
        }
    }

    fun bind(manager: Manager) {
        boundManager = manager
        binding.label.text = manager.getName()
    }

    override fun onRecycled() {
        boundManager = null
    }

    companion object {
        /**
         * The row is inflated with attachToRoot set to false because RecyclerView attaches item
         * views itself; attaching here would add the view to the parent twice.
         */
        fun create(parent: ViewGroup, listener: OnManagerClickListener): ManagerChipViewHolder =
            ManagerChipViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_manager_chip, parent, false),
                listener
            )
    }
}
