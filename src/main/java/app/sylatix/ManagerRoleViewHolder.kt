/*
 * Shows one role filter row. bind stores the bundle, sets the title from the filter kind, and
 * shows the icon only when the row is selected. The click listener is set once, at creation, and
 * reads the stored bundle, so a tap reports whichever filter was bound last; before the first bind
 * a tap does nothing.
 */
package app.sylatix

import android.view.View
import app.extensions.translate
import app.recycler.BaseViewHolder2
import com.dordavel.channel.desk.android.databinding.HolderManagerRoleTypeBinding
import com.dordavel.channel.desk.android.feature.manager_management.AllSylaTix
import com.dordavel.channel.desk.android.feature.manager_management.SylaTixType
import com.dordavel.channel.desk.android.feature.manager_management.ManagerRoleProvider
import com.dordavel.channel.desk.android.feature.manager_management.OwnerRoleProvider as OwnerRole

class ManagerRoleViewHolder(
    itemView: View,
    onClickSylaTix: (SylaTixType) -> Unit
) : BaseViewHolder2<HolderManagerRoleTypeBinding>(itemView) {

    private var item: ManagerRoleTypeBundle? = null

    init {
        binding.root.setOnClickListener {
            item?.filterItem?.let { onClickSylaTix(it) }
        }
    }

    fun bind(item: ManagerRoleTypeBundle) {
        this.item = item

        // The all filter and the owner role use translated keys, a provider shows its role name,
        // and any other filter leaves the title null.
        binding.titleText.text = when (item.filterItem) {
            AllSylaTix -> translate("member_management.filter.all", itemView.context)
            is OwnerRole -> translate("role.owner", itemView.context)
            is ManagerRoleProvider -> item.filterItem.role.name
            else -> null
        }

        binding.icon.run {
            visibility = if (item.isSelected) View.VISIBLE else View.GONE
        }
    }
}
