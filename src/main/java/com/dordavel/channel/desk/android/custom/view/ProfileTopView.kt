/*
 * Shows a person's profile header with avatar, name, role subtitle, description and a row of
 * action buttons. The profile type is read once from the styled type attribute during
 * construction, and it fixes which badges, details and fourth button stay visible. bind then fills
 * the content from a Manager and an optional Role, and hides buttons that do not apply. The
 * listener setters only forward to their button and do not depend on bind, so they can be called
 * before or after it.
 */
package com.dordavel.channel.desk.android.custom.view

import app.manager2.isCurrentAccount
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dordavel.channel.desk.android.base.disposable.DisposableView
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import com.dordavel.channel.desk.android.databinding.ViewProfileTopBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getDescription
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.extensions.translate
import io.channel.desk.android.domain.enumerate.RoleType
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Role
import res.StyleableAttrs
import app.ui.text.TranslationKeys as Texts
import app.ui.text.resolveString

class ProfileTopView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DisposableView<ViewProfileTopBinding>(context, attrs, defStyleAttr) {

    /**
     * Each assignment changes visibility at once. User shows both badges and the fourth button and
     * hides details; Manager does the reverse. The setter runs during init, so the layout is
     * consistent before bind.
     */
    private var type: ProfileType? = null
        set(value) {
            field = value
            binding.secondaryBadge.visibility = if (type == ProfileType.User) View.VISIBLE else View.GONE
            binding.badge.visibility = if (type == ProfileType.User) View.VISIBLE else View.GONE
            binding.details.visibility = if (type == ProfileType.Manager) View.VISIBLE else View.GONE
            binding.fourthButton.visibility = if (type == ProfileType.User) View.VISIBLE else View.GONE
        }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.ProfileTopView, 0, 0)

        try {
            // A missing attribute falls back to 1, and fromValue maps any unknown number to
            // Manager, so type never ends up null here.
            type = ProfileType.fromValue(typedArray.getInt(StyleableAttrs.ProfileTopView_type, 1))
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * The root is always made visible, and then one of two layouts is chosen. Removed or role-less
     * managers get a fixed removed text and lose the first three buttons. All others get their
     * role, description and conditional buttons.
     */
    fun bind(manager: Manager, role: Role? = null) {
        binding.root.visibility = View.VISIBLE

        binding.avatar.setProfile(manager)
        binding.nameText.setText(manager.getName() ?: Texts.unknownName.resolveString(context))

        when {
            // removed != false treats null the same as true, so a manager whose removed flag is
            // unknown is shown as removed.
            manager.removed != false || role == null -> {
                binding.details.visibility = View.GONE
                binding.subtitleText.setText("")
                binding.bottomIcon.visibility = View.GONE
                binding.topIcon.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.titleText.setText(Texts.manager().removed().description().resolveString(context))
                binding.firstButton.visibility = View.GONE
                binding.thirdButton.visibility = View.GONE
                binding.secondButton.visibility = View.GONE
            }
            else -> {
                binding.details.visibility = if (type == ProfileType.Manager) View.VISIBLE else View.GONE
                binding.firstButton.visibility = View.VISIBLE

                // Owners get the translated owner label instead of the role's own name; every
                // other role type shows role.name as stored.
                binding.subtitleText.setText(
                        when (role.type) {
                            RoleType.Owner -> "role.owner".translate(context)
                            else -> role.name
                        }
                )

                // Owner shows the bottom icon and Basic the top icon; any other role type hides
                // both.
                binding.bottomIcon.visibility = if (role.type == RoleType.Owner) View.VISIBLE else View.GONE
                binding.topIcon.visibility = if (role.type == RoleType.Basic) View.VISIBLE else View.GONE

                binding.titleText.apply {
                    when (val description = manager.getDescription()) {
                        null -> visibility = View.GONE
                        else -> {
                            visibility = View.VISIBLE
                            setText(description)
                        }
                    }
                }

                binding.secondButton.apply {
                    visibility = when {
                        // The second button, wired to the email callback, is shown only when the
                        // manager has an email.
                        manager.email == null -> {
                            View.GONE
                        }
                        else -> {
                            View.VISIBLE
                        }
                    }
                }

                binding.thirdButton.apply {
                    visibility = when {
                        // The third button, wired to the meet callbacks, is hidden whenever
                        // isCurrentAccount returns true for this manager.
                        manager.isCurrentAccount() -> View.GONE
                        else -> View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Both tap and long-press go to the third button, which bind hides for removed managers and
     * for the current account.
     */
    fun setMeetButtonListeners(
            onMeetButtonClickListener: () -> Unit,
            onMeetButtonLongClickListener: () -> Unit
    ) {
        binding.thirdButton.setOnButtonClickListener { onMeetButtonClickListener.invoke() }
        binding.thirdButton.setOnButtonLongClickListener { onMeetButtonLongClickListener.invoke() }
    }

    fun setAvatarStatusType(statusType: Status.Type?) {
        binding.avatar.setStatusType(statusType)
    }

    fun setOnAvatarClickListener(onAvatarClickListener: () -> Unit) {
        binding.avatar.setOnClickListener { onAvatarClickListener.invoke() }
    }

    fun setOnChatButtonClickListener(onChatButtonClickListener: () -> Unit) {
        binding.firstButton.setOnButtonClickListener { onChatButtonClickListener.invoke() }
    }

    fun setOnEmailButtonClickListener(onEmailButtonClickListener: () -> Unit) {
        binding.secondButton.setOnButtonClickListener { onEmailButtonClickListener.invoke() }
    }

    fun setOnMoreButtonClickListener(onMoreButtonClickListener: () -> Unit) {
        // The fourth button is visible only for the User profile type, so this callback can fire
        // only there.
        binding.fourthButton.setOnButtonClickListener { onMoreButtonClickListener.invoke() }
    }

    enum class ProfileType(val value: Int) {
        User(0), Manager(1);

        companion object Factory {
            /**
             * A first match on value: 0 gives User, 1 gives Manager, and 7, which has no entry,
             * also gives Manager.
             */
            fun fromValue(value: Int): ProfileType {
                return entries.firstOrNull { it.value == value } ?: Manager
            }
        }
    }
}
