/*
 * Recycler adapter for role filter rows. It inflates a row binding for each holder, hands every
 * holder the same click callback, and binds each row by index into the current list.
 */
package app.sylatix

import android.view.LayoutInflater
import android.view.ViewGroup
import app.recycler.RecyclingAdapter
import com.dordavel.channel.desk.android.databinding.HolderManagerRoleTypeBinding
import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType

class SylaTixAdapter(
    private val onClickSylaTix: (SylaTixType) -> Unit
) : RecyclingAdapter<ManagerRoleViewHolder>() {

    private var items: List<ManagerRoleTypeBundle> = emptyList()

    override fun onBindViewHolder(holder: ManagerRoleViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerRoleViewHolder {
        // attachToRoot is false because the recycler attaches the row view itself.
        val binding = HolderManagerRoleTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManagerRoleViewHolder(binding.root, onClickSylaTix)
    }

    fun setItems(value: List<ManagerRoleTypeBundle>) {
        items = value
        // The list is swapped whole with no diff, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
