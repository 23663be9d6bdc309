/*
 * Shows one row of the manager selector: avatar, name, email, optional status emoji and a checkbox
 * for whether the manager is selected. A tap hands the bound manager to the listener.
 */
package items.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.extensions.loadEmoji
import app.manager.list.OnManagerClickListener
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import com.dordavel.channel.desk.android.databinding.ItemManagerSelectorBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.model.Manager

/**
 * Each row comes from create, which inflates item_manager_selector; the listener is fixed per
 * holder, while the manager and the selected state change on every bind.
 */
class ManagerItemViewHolder(
    itemView: View,
    private val listener: OnManagerClickListener
) : BaseViewHolder2<ItemManagerSelectorBinding>(itemView) {
    /**
     * The manager shown now; it is null before the first bind and after onRecycled, so a tap in
     * either state does nothing.
     */
    private var boundManager: Manager? = null

    init {
        // The listener is set once and reads boundManager at tap time, so rebinding the holder to
        // another manager needs no new listener.
        binding.root.setOnClickListener {
            val manager = boundManager ?: return@setOnClickListener
            listener.onManagerClicked(manager)
        }
    }

    fun bind(manager: Manager, selected: Boolean) {
        boundManager = manager

        binding.avatar.setProfile(manager)
        binding.title.text = manager.getName()
        binding.subtitle.text = manager.email

        val statusEmoji = manager.statusEmoji
        // Visibility is set on every bind because a reused row may still show the previous
        // manager's emoji; with no emoji the icon is hidden and nothing is loaded.
        binding.icon.isVisible = statusEmoji != null
        if (statusEmoji != null) {
            binding.icon.loadEmoji(statusEmoji)
        }
        // Both states are written every time, so a reused row never keeps the previous row's
        // check.
        binding.checkbox.updateState(if (selected) Checkbox.CheckboxState.On else Checkbox.CheckboxState.Off)
    }

    /**
     * Drops the manager so that taps on a row waiting for reuse are ignored, and clears the
     * avatar.
     */
    override fun onRecycled() {
        boundManager = null
        binding.avatar.clear()
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false, since the RecyclerView adds it to the
         * parent itself.
         */
        fun create(parent: ViewGroup, listener: OnManagerClickListener): ManagerItemViewHolder =
            ManagerItemViewHolder(
                LayoutInflater.from(parent.context).inflate(LayoutIds.item_manager_selector, parent, false),
                listener
            )
    }
}
