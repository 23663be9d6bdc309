/*
 * Lets the user edit an existing chat group's name, description, scope and icon. onCreate adds a
 * disabled Done action and asks the presenter for the group, which arrives in showGroup to fill
 * the fields and wire their listeners. Done sends the fields, together with the publicScope and
 * icon state, to updateGroup. Field errors come back through handleError, and a successful save
 * ends in finishWithResult.
 */
package com.dordavel.channel.desk.android.feature.group_setting

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.databinding.ActivityGroupSettingBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.error.Error
import fensabex.PrilaDexLauncher
import app.extensions.ifTrue
import app.extensions.loadEmoji
import app.extensions.registerActivityResult
import app.extensions.setTint
import app.extensions.toColor
import io.channel.desk.android.domain.model.Group
import app.resources.Colors
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

internal class GroupSettingActivity : GroupSettingBaseActivity<ActivityGroupSettingBinding>(), GroupSettingView {

    override lateinit var presenter: GroupSettingPresenter

    /**
     * Set only by updateScopeDescription and read when Done is pressed.
     */
    private var publicScope = false

    /**
     * Emoji sent on Done; null means the default group icon is shown.
     */
    private var icon: String? = null

    override val screenName get() = "CH_PAGE_CHAT_GROUP_SETTINGS"

    override fun onCreate(): Boolean {
        // Done starts Disabled until the name field's listener in showGroup sees a non-empty name.
        showScreen(this).setIcon()
            .setTitle(Defaults.groupSettings.title.resolveString(this))
            .addActionWithText(ActionType.Done, State.Disabled, Defaults.common.confirm.resolveString(this))
        presenter.fetchGroup(channelId, chatId)
        return true
    }

    /**
     * Only request code 8001 with RESULT_OK changes the icon, and a null value resets it to the
     * default.
     */
    override fun onResultReceived(requestCode: Int, resultCode: Int, value: String?) {
        when (requestCode) {
            8001 -> when (resultCode) {
                Activity.RESULT_OK -> setIcon(value)
                else -> { }
            }
        }
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        // The scope is only sent while the scope section is shown
        val scope = when {
            // Example: a group with scope All has this section hidden, so no scope is sent even
            // though publicScope is true.
            binding.firstSectionGroup.visibility == View.GONE -> null
            publicScope -> "public"
            !publicScope -> "private"
            else -> null
        }
        when (actionType) {
            // Named arguments matter here because the interface lists scope before description;
            // the group name comes from secondTextField.
            ActionType.Done -> presenter.updateGroup(
                channelId = channelId,
                chatId = chatId,
                groupName = binding.secondTextField.text,
                description = binding.firstTextField.text,
                scope = scope,
                icon = icon
            )
            else -> { }
        }
    }

    override fun handleError(error: Error, requestFocus: Boolean): Boolean {
        // Shows name and description errors under their sections and returns true; any other field
        // returns false and is not shown here.
        when (error.field) {
            "name" -> {
                if (requestFocus) binding.secondTextField.requestEditorFocus()
                binding.thirdSectionGroup.error = error.message
                return true
            }
            "description" -> {
                if (requestFocus) binding.firstTextField.requestEditorFocus()
                binding.secondSectionGroup.error = error.message
                return true
            }
            else -> return false
        }
    }

    override fun clearErrors() {
        listOf(binding.thirdSectionGroup, binding.secondSectionGroup).forEach {
            it.error = null
        }
    }

    override fun showGroup(group: Group?) {
        // A null group closes the screen.
        group?.let {
            with(binding.secondTextField) {
                // Attached before the title is written; Done is enabled only while the name is
                // non-empty, and each change clears the name error.
                onTextChangeListener = {
                    getNavigation().updateState(ActionType.Done, text.isNotEmpty().ifTrue(State.Visible, State.Disabled))
                    this@GroupSettingActivity.binding.thirdSectionGroup.error = null
                }
                text = it.title.orEmpty()
            }

            with(binding.firstTextField) {
                text = it.description.orEmpty()
                onTextChangeListener = {
                    this@GroupSettingActivity.binding.secondSectionGroup.error = null
                }
            }

            // Public and All both count as public, so an All group keeps publicScope true.
            updateScopeDescription(it.scope != Group.Scope.Private)
            setIcon(it.icon)

            // Only one of these two is visible, and onAction reads the scope section's visibility
            // to decide whether to send a scope.
            binding.linearLayout.isVisible = it.scope == Group.Scope.All
            binding.firstSectionGroup.isVisible = it.scope != Group.Scope.All

            // Position 0 is public and any other position is private, the same indexes that
            // updateScopeDescription sets.
            binding.optionItemController.onSelectChangeListener = { position ->
                updateScopeDescription(position == 0)
            }

            binding.imageView.setOnClickListener {
                // Passes the current icon as the selector's emoji extra; the choice comes back in
                // onPrilaDexActivityResult.
                PrilaDexLauncher
                    .createRequest(this)
                    .launch(emojiLauncher) { optionalExtra ->
                        optionalExtra.setEmoji(icon)
                    }
            }
        } ?: kotlin.run {
            finish()
        }
    }

    override fun finishWithResult(group: Group?) {
        finishWithValue(Activity.RESULT_OK, group?.title)
    }

    private val emojiLauncher: ActivityResultLauncher<Intent> = registerActivityResult(::onPrilaDexActivityResult)

    private fun onPrilaDexActivityResult(activityResult: ActivityResult) {
        // Cancelling keeps the current icon; an OK result without the extra resets it to the
        // default.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            setIcon(activityResult.data?.extras?.getString("SIMPLE_INT_INTENT_KEY"))
        }
    }

    /**
     * Updates the field and the image together, so Done sends the icon the user sees.
     */
    private fun setIcon(value: String?) {
        icon = value
        if (value == null) {
            binding.imageView.setImageResource(Drawables.defaultGroupIcon)
            binding.imageView.setTint(Colors.defaultGroupIconTint.toColor(this))
        } else {
            binding.imageView.loadEmoji(value)
        }
    }

    private fun updateScopeDescription(publicScope: Boolean) {
        this.publicScope = publicScope
        binding.optionItemController.selectedIndex = publicScope.ifTrue(0, 1)

        binding.firstSectionGroup.description = if (publicScope) {
            Defaults.groupScope.options.publicScope.description.resolveString(this)
        } else {
            Defaults.groupScope.options.privateScope.description.resolveString(this)
        }
    }
}
