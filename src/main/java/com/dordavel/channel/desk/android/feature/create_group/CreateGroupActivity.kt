/*
 * Screen for creating a group chat that gathers a name, description, public or private visibility
 * and an optional emoji image, and exposes them through the CreateGroupView getters. setupListeners
 * wires the inputs so that they enable the Done action and clear field errors, and handleError
 * sends field errors back to the matching section. The fields uiState, isPublic and imageUrl hold
 * what the getters report. isPublic changes only in updateVisibilityMode and imageUrl only in
 * updateImage, so the toggle, description and image always match those fields.
 */
package com.dordavel.channel.desk.android.feature.create_group

import android.app.Activity
import androidx.core.view.isGone
import androidx.core.view.isVisible

import app.extensions.ifTrue
import app.extensions.loadEmoji
import app.extensions.registerActivityResult
import app.extensions.resolveColor
import app.extensions.setTint
import app.listener.WatchedTextListener
import app.resources.Colors
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString

import com.dordavel.channel.desk.android.custom.view.navigation.CHNavigation
import com.dordavel.channel.desk.android.databinding.ActivityCreateGroupBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.model.error.Error

import contract.CreateGroupView
import creategroup.CreateGroupParams
import creategroup.CreateGroupPresenter

import fensabex.PrilaDexLauncher

import manager.selector.BaseManagerSelectorView as AbsManagerSelectorActivity

class CreateGroupActivity :
    AbsManagerSelectorActivity<ActivityCreateGroupBinding>(),
    CreateGroupView {
    /**
     * Its tutorialMode, privateScope, groupName and initialTeamChatSectionId drive setup,
     * presenter creation and what happens after a chat is created.
     */
    private var uiState = CreateGroupParams()
    private var isPublic = false
    private var imageUrl: String? = null

    /**
     * Only an OK result changes the image; if the extras or the key are absent, null is passed and
     * the placeholder is restored.
     */
    private val prilaDexLauncher = registerActivityResult { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            val intent = data?.extras
            updateImage(intent?.getString("SIMPLE_INT_INTENT_KEY"))
        }
    }

    override fun getRootView() = binding.coordinatorLayout

    override val navigationState2 get() = uiState

    override fun getGroupIcon() = imageUrl

    override fun getGroupDescription() = binding.editText.value

    override fun getGroupTitle() = binding.textField.text

    /**
     * Follows the field set by updateVisibilityMode, so it matches the toggle the user last
     * picked.
     */
    override fun getGroupScope() = isPublic.ifTrue("public", "private")

    /**
     * Keeps the field, the selected option and the description text in step. Index 0 means public
     * and index 1 private, the same mapping the select listener uses.
     */
    private fun updateVisibilityMode(
        isPublic: Boolean,
    ) {
        this.isPublic = isPublic

        binding.optionController.selectedIndex = (
            isPublic.ifTrue(0, 1)
        )
        val sectionGroup = binding.sectionGroup2
        sectionGroup.description = (
            when {
                isPublic -> Defaults.createGroup().visibility().publicOption().description()
                else -> Defaults.createGroup().visibility().privateOption().description()
            }.resolveString(this)
        )
    }

    override fun createPresenter() = CreateGroupPresenter(
        this,
        channelId,
        managerId,
        uiState.tutorialMode,
        uiState.initialTeamChatSectionId
    )

    /**
     * The root is always made visible, the selector's visibility follows the flag, and
     * sectionGroup1 is hidden while loading and shown again afterwards.
     */
    override fun setLoading(loading: Boolean) {
        binding.coordinatorLayout.isVisible = true
        binding.coordinatorLayout.setSelectorVisibility(loading)
        val button = binding.sectionGroup1
        if (!loading) {
            button.isVisible = true
        } else {
            button.isGone = true
        }
    }

    /**
     * In tutorial mode the screen finishes and returns before the chat id is handed back; otherwise
     * it finishes with result 4 and chatId, which may be null, and the caller opens that chat.
     */
    override fun onGroupCreated(chatId: String?) {
        if (uiState.tutorialMode) {
            finish(73)
            return
        }
        finishWithValue(4, chatId)
    }

    override fun bindDoneButton() {
        if (uiState.tutorialMode) {
            navigationView.showExit()
        }
        binding.textField.onTextChangeListener = { text ->
            val actionType = ActionType.Done
            // A non-empty name makes the Done action Visible and an empty one makes it Disabled.
            // For example, typing "a" enables it and clearing the field disables it again.
            val isActive = text.isNotEmpty()
            val activeState = State.Visible
            val inactiveState = State.Disabled
            navigationView.updateStateByFlag(
                actionType = actionType,
                flag = isActive,
                trueState = activeState,
                falseState = inactiveState,
            )
            // Any edit of the name drops its earlier validation error.
            binding.sectionGroup4.error = null
        }
        binding.editText.addTextWatcher(object : WatchedTextListener {
            override fun onWatchedTextChanged(value: String) {
                binding.sectionGroup3.error = null
            }
        })
        // Starts with the placeholder image and a null imageUrl.
        updateImage(null)
        // privateScope is inverted, so false selects index 0 (public).
        updateVisibilityMode(!uiState.privateScope)

        // A null groupName is shown as an empty field.
        binding.textField.text = uiState.groupName ?: ""
        binding.optionController.onSelectChangeListener = { index ->
            updateVisibilityMode(index == 0)
        }

        // Hands the current imageUrl, possibly null, to the selector request.
        binding.frameLayout.setOnClickListener {
            PrilaDexLauncher
                .createRequest(this)
                .launch(prilaDexLauncher) { optionalExtra ->
                    optionalExtra.setEmoji(imageUrl)
                }
        }
        binding.button.setOnClickListener {
            submitSelection()
        }
    }

    /**
     * Clears both field errors, for the name and the description.
     */
    fun refreshChats() {
        listOf(
            binding.sectionGroup4,
            binding.sectionGroup3
        ).forEach {
            it.error = null
        }
    }

    /**
     * Returns true only for the "name" and "description" fields, so any other error is left for
     * the caller. When scrollAtError is set, focus moves to the matching input before the message
     * is shown.
     */
    override fun handleError(
        error: Error,
        scrollAtError: Boolean,
    ): Boolean {
        when (error.field) {
            "name" -> {
                if (scrollAtError) {
                    binding.textField.requestEditorFocus()
                }
                binding.sectionGroup4.error = error.message
                return true
            }

            "description" -> {
                if (scrollAtError) {
                    binding.editText.focusEditText()
                }
                binding.sectionGroup3.error = error.message
                return true
            }

            else -> return false
        }
    }

    override fun configureNavigation(navigationView: CHNavigation) =
        navigationView.setTitle(Defaults.createGroupNavigation().title().resolveString(this))

    /**
     * Stores the url first so getImageUrl agrees with the view. Null shows the tinted placeholder
     * drawable; any other value is loaded as an emoji.
     */
    private fun updateImage(url: String?) {
        imageUrl = url
        if (url == null) {
            binding.imageView.setImageResource(Drawables.groupPlaceholder)
            binding.imageView.setTint(Colors.placeholderTint.resolveColor(this))
        } else {
            binding.imageView.loadEmoji(url)
        }
    }
}
