/*
 * Binds one role row, showing a title, a description only on the selected row and a check icon on
 * the selected row. Tapping the row passes its role back through onClickRole.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.databinding.HolderManagerRoleTypeBinding
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Role
import app.recycler.BaseViewHolder2
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

class RoleTypeViewHolder(
    itemView: ViewGroup,
    private val onClickRole: (Role) -> Unit
) : BaseViewHolder2<HolderManagerRoleTypeBinding>(itemView) {

    /**
     * Kept so that the click listener, set once in init, acts on whatever item this holder was
     * last bound to.
     */
    private var currentItem: ManagerRoleBundle? = null

    init {
        binding.root.setOnClickListener {
            currentItem?.let {
                it.managerRole.role?.let(onClickRole::invoke)
            }
        }
    }

    fun bind(item: ManagerRoleBundle) {
        currentItem = item
        val role = item.managerRole.role
        // The owner role shows a localized title instead of its stored name.
        binding.titleText.setText(
            when (role.type) {
                RoleType.Owner -> resolveString(Defaults.role().owner(), context)
                else -> role.name
            }
        )
        binding.descText.run {
            // The description appears only on the selected row, and only if the role has one or is
            // the owner, whose text comes from localized strings; for example, a selected custom
            // role with a null description shows nothing here.
            if (item.isSelected && (role.description != null || role.type == RoleType.Owner)) {
                isVisible = true
                setText(
                    when (role.type) {
                        RoleType.Owner -> resolveString(
                            Defaults.role().ownerDetail().description(),
                            context
                        )
                        else -> role.description
                    }
                )
            } else {
                isVisible = false
            }
        }
        binding.icon.run {
            if (item.isSelected) {
                isVisible = true
            } else {
                isVisible = false
            }
        }
    }
}
