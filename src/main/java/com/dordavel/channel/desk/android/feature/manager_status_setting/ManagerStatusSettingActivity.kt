/*
 * Screen for editing a manager's status: an emoji, a trimmed text and a clear-after mode with an
 * optional custom clear time, plus a pin checkbox and recent or pinned suggestions. The presenter
 * loads the status and pushes it back through bindManager, showSuggestions and showPinnedStatuses,
 * and it receives saveStatus, clearStatus and pin updates. bindManager snapshots the loaded values
 * into the saved fields. Every setter then calls updateDoneState, which compares the current
 * values with that snapshot to decide which controls are visible and whether Done is enabled.
 * Emoji and clear-time choices come back from other screens through the two result launchers.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import app.extensions.loadEmoji
import app.extensions.registerActivityResult
import app.extensions.setRippleBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.DateFormatType
import app.util2.FormatUtils2
import app.util2.TimeUtils2
import com.dordavel.channel.desk.android.component.custom.action_item.IconActionItemView
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityManagerStatusSettingBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.enumerate.StatusClearAfter
import com.dordavel.channel.desk.android.model.api.RecentStatus
import com.dordavel.channel.desk.android.model.error.Error
import fensabex.PrilaDexLauncher
import io.channel.bezier.component.Checkbox
import io.channel.bezier.component.toggle
import io.channel.desk.android.domain.enumerate.EmojiType
import io.channel.desk.android.domain.model.EmojiMap
import io.channel.desk.android.domain.model.Manager
import javax.inject.Inject
import contract.ManagerStatusPresenter
import contract.ManagerStatusView
import statusclear.StatusClearSettingIntentFactory

class ManagerStatusSettingActivity :
    ManagerStatusSettingActivityBase<ActivityManagerStatusSettingBinding>(), ManagerStatusView {
    @Inject
    override lateinit var presenter: ManagerStatusPresenter
    /**
     * A pin toggle on an item goes straight to the presenter. Selecting an item copies its emoji,
     * text and clear mode into the form. A Custom mode also opens the clear-time screen so the
     * user can adjust the preset time.
     */
    private val suggestionAdapter = RecentStatusAdapter(
        onClickPinListener = { status, isPinned ->
            presenter.updateFavoriteStatus(channelId, managerId, isPinned, status)
        },
        onClickStatusListener = { item ->
            setStatusEmoji(item.emoji)
            setStatusText(item.text)
            // Custom suggestions start 90 minutes from now
            setClearAfter(item.clearAfter, TimeUtils2.getNowMillis().plus(90 * 60 * 1000))
            if (item.clearAfter == StatusClearAfter.Custom) {
                StatusClearSettingIntentFactory.createLauncher(this, channelId, managerId).launch(
                    clearSettingLauncher,
                    StatusClearAfter.Custom, true
                )
            }
        }
    )
    /**
     * Current clear mode; customClearAt is non-null only while this is Custom, because
     * setClearAfter resets it for every other mode.
     */
    private var clearAfter = StatusClearAfter.None
    private var customClearAt: Long? = null
    private var statusEmoji: String? = ""
    /**
     * Snapshot taken in bindManager; updateDoneState compares the live values against these to
     * detect unsaved changes.
     */
    private var savedText: String? = null
    private var savedEmoji: String? = null
    private var savedClearAt: Long? = null
    /**
     * Both launchers are created as property initializers, so they already exist when onCreate
     * attaches the click listeners that launch them.
     */
    private val prilaDexLauncher = registerActivityResult(::onPrilaDexActivityResult)
    private val clearSettingLauncher = registerActivityResult(::onManagerStatusClearSettingResult)

    private fun onPrilaDexActivityResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            // On success with no emoji extra, a random default emoji is used instead, so the
            // status never ends up without an emoji from this path.
            setStatusEmoji(activityResult.data?.extras?.getString("SIMPLE_INT_INTENT_KEY") ?: defaultEmoji)
        }
    }

    private fun onManagerStatusClearSettingResult(activityResult: ActivityResult) {
        // Only results carrying code 68 are applied; any other result, including a cancel, leaves
        // the clear mode unchanged.
        if (activityResult.resultCode == 68) {
            val clearAfter = activityResult.data?.getSerializableExtra("STATUS_CLEAR_AFTER_INTENT_KEY") as StatusClearAfter
            val clearCustomAt = activityResult.data?.extras?.getLong("STATUS_CUSTOM_CLEAR_AT_INTENT_KEY")
            setClearAfter(clearAfter, clearCustomAt)
        }
    }

    /**
     * A null list hides the whole section. An empty list shows it with no rows.
     */
    override fun showSuggestions(suggestions: List<RecentStatus>?) = with(binding.fourthSectionGroup) {
        if(suggestions == null) {
            visibility = View.GONE
            return@with
        }

        visibility = View.VISIBLE
        // Each suggestion becomes one row. Tapping a row fills the text and emoji. A Custom row
        // opens the clear-time screen, and any other mode is applied directly with no custom time.
        val views = suggestions.map {
            val view = IconActionItemView(this@ManagerStatusSettingActivity)
            view.setPadding(
                FormatUtils2.dpToPx(view.context, 10),
                view.paddingTop,
                FormatUtils2.dpToPx(view.context, 10),
                view.paddingBottom
            )
            view.setRippleBackground()
            view.title = it.text
            view.description = it.clearAfter.translation
            view.emojiName = it.emoji
            view.setOnClickListener { _ ->
                setStatusText(it.text)
                setStatusEmoji(it.emoji)
                this@ManagerStatusSettingActivity.binding.scrollView.smoothScrollTo(0, 0)
                when(it.clearAfter) {
                    StatusClearAfter.Custom -> {
                        StatusClearSettingIntentFactory.createLauncher(this@ManagerStatusSettingActivity, channelId, managerId).launch(
                            clearSettingLauncher,
                            it.clearAfter,
                            true
                        )
                    }
                    else -> setClearAfter(it.clearAfter, null)
                }
            }
            view
        }
        // Rows are appended after whatever children the group already holds.
        views.forEach { addView(it) }
    }

    /**
     * Returns true only for errors on the statusText field, which are shown under the first
     * section; other errors are left for the caller to handle.
     */
    override fun handleError(error: Error, requestFocus: Boolean): Boolean {
        if (error.field == "statusText") {
            if (requestFocus) binding.textField.requestEditorFocus()
            binding.firstSectionGroup.error = error.message
            return true
        }
        return false
    }

    override fun showPinnedStatuses(pinnedStatus: List<RecentStatus>?, unpinnedStatus: List<RecentStatus>?) = with(binding.thirdSectionGroup) {
        if (
            pinnedStatus.isNullOrEmpty() &&
            unpinnedStatus.isNullOrEmpty()
        ) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // Pinned entries come first, then unpinned ones, each wrapped with its pinned flag so
            // the adapter can show the pin state.
            val items = (pinnedStatus?.map {
                RecentStatusEntity(it, true)
            } ?: listOf()) + (unpinnedStatus?.map {
                RecentStatusEntity(it, false)
            } ?: listOf())
            suggestionAdapter.submitItems(items)
        }
    }

    override fun clearErrors() {
        listOf(
            binding.firstSectionGroup,
            binding.secondSectionGroup,
        ).forEach{
            it.error = null
        }
    }

    override fun bindManager(manager: Manager?) {
        // Lazy so the random default is picked at most once per call. savedEmoji and the displayed
        // emoji therefore get the same value, and a manager without an emoji does not start out
        // dirty.
        val fallbackEmoji by lazy(LazyThreadSafetyMode.NONE) { defaultEmoji }
        savedEmoji = manager?.statusEmoji ?: fallbackEmoji
        savedText = manager?.statusText
        savedClearAt = manager?.statusClearAt

        setStatusEmoji(manager?.statusEmoji ?: fallbackEmoji)
        setStatusText(manager?.statusText)
        // A stored clear time is always treated as Custom, since only the timestamp is known here,
        // not the mode that produced it.
        if (manager?.statusClearAt == null) {
            setClearAfter(StatusClearAfter.None, null)
        } else {
            setClearAfter(StatusClearAfter.Custom, manager.statusClearAt)
        }
        updateDoneState()
    }

    override fun showUnknownError() {
        Toast.showError(this)
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon().addTextAction(
            ActionType.Done,
            Defaults.common().done().resolveString(this)
        ).setTitle(Defaults.managerStatus().setting().title().resolveString(this))

        binding.frameLayout.setOnClickListener {
            PrilaDexLauncher.createRequest(this).launch(
                prilaDexLauncher,
                {
                    it.setShowAction(false)
                }
            )
        }
        // Reopens the clear-time screen preloaded with the current mode and custom time, so the
        // user edits the existing choice.
        binding.firstIconActionItem.setOnClickListener {
            StatusClearSettingIntentFactory.createLauncher(this, channelId, managerId).launchWithExtra(
                clearSettingLauncher,
                clearAfter,
                false,
                {
                    it.setCustomClearAt(customClearAt)
                }
            )
        }
        binding.secondIconActionItem.setOnClickListener {
            presenter.removeManagerStatus(channelId)
        }
        // Tapping anywhere in the container flips the pin checkbox, whose state is sent along with
        // saveStatus.
        binding.listItemContainer.setOnClickListener {
            binding.checkbox.updateState(binding.checkbox.state.toggle())
        }
        binding.textField.onTextChangeListener = {
            updateDoneState()
        }
        binding.textField.onClearClickListener = {
            setStatusText(null)
        }
        binding.recyclerView.adapter = suggestionAdapter
        // The presenter gets the adapter before loading, so the loaded suggestions have somewhere
        // to go.
        presenter.setAdapter(suggestionAdapter)
        presenter.fetchStatuses(channelId, managerId)

        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            ActionType.Done -> {
                presenter.updateManagerStatusAndDoNotDisturb(
                    channelId,
                    statusEmoji,
                    statusText,
                    clearAfter,
                    customClearAt,
                    binding.checkbox.state == Checkbox.CheckboxState.On,
                )
            }
            else -> {}
        }
    }

    /**
     * Trimmed, so text made only of spaces counts as empty and leaves Done disabled.
     */
    private val statusText: String
        get() = binding.textField.text.trim().toString()

    private val defaultEmoji: String
        get() {
            // Picks a random emoji whose type is on the whitelist. Kotlin's random() throws if the
            // filtered list is empty.
            return EmojiMap.emojiMap.values.filter {
                EmojiType.whiteList.contains(it.type)
            }.random().name
        }

    /**
     * Custom shows the formatted custom time as the description. Every other mode shows its
     * translation and drops any custom time.
     */
    private fun setClearAfter(statusClearAfter: StatusClearAfter, statusCustomClearAt: Long?) = with(binding) {
        firstIconActionItem.description = when (statusClearAfter) {
            StatusClearAfter.Custom -> {
                this@ManagerStatusSettingActivity.customClearAt = statusCustomClearAt
                TimeUtils2.formatDate(statusCustomClearAt, dateFormatStrategy = DateFormatType.IsoOptionalYear)
            }
            else -> {
                this@ManagerStatusSettingActivity.customClearAt = null
                statusClearAfter.translation
            }
        }
        this@ManagerStatusSettingActivity.clearAfter = statusClearAfter
        updateDoneState()
    }

    private fun setStatusEmoji(value: String?) {
        this.statusEmoji = value
        binding.imageView.loadEmoji(value)
        updateDoneState()
    }

    private fun setStatusText(value: String?) {
        binding.textField.text = value.orEmpty()
        updateDoneState()
    }

    private fun updateDoneState() = with(binding) {
        // Expected clear mode for the saved status: None when nothing had a clear time, Custom
        // when one was saved.
        val clearAt = when {
            statusText != null && savedClearAt == null -> StatusClearAfter.None
            statusText != null && savedClearAt != null -> StatusClearAfter.Custom
            else -> null
        }

        // Dirty when any of text, emoji, custom time or mode differs from the snapshot. For
        // example, with saved text "Lunch" and no clear time, typing "Lunch " trims back to
        // "Lunch", so the form stays clean.
        val isDirty = !(savedText == statusText && savedEmoji == statusEmoji && savedClearAt == customClearAt && clearAt == this@ManagerStatusSettingActivity.clearAfter)
        // With text present, the clear-status action shows only while the form is unchanged, and
        // the pin container shows only once it is changed. With empty text, the clear action is
        // hidden and the pin container stays visible.
        statusText.takeIf { !it.isNullOrEmpty() }?.also {
            secondIconActionItem.isVisible = !isDirty
            listItemContainer.isVisible = isDirty
        } ?: run {
            secondIconActionItem.isVisible = false
            listItemContainer.isVisible = true
        }
        // Done is enabled only when something changed and the trimmed text is non-empty; otherwise
        // it stays visible but disabled.
        getNavigation().updateStateByFlag(
            ActionType.Done,
            isDirty && statusText.isNotEmpty(),
            State.Visible,
            State.Disabled
        )
    }
}
