/*
 * Shows the groups a user can join in a channel, filtered by a search field, and lets the user
 * pick one or create a new one. Typing feeds the presenter's search. The presenter pushes sorted
 * results into the adapter and reports load states back through this activity's view methods. The
 * adapter must be registered with the presenter before the first fetch. A picked or newly created
 * group ends the screen with result code 4, carrying the group id and the section id set through
 * setSectionId.
 */
package com.dordavel.channel.desk.android.feature.join_group

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.desk.android.databinding.ActivityJoinGroupBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import io.channel.desk.android.domain.model.Group
import javax.inject.Inject
import creategroup.CreateGroupBuilder
import app.listener.WatchedTextListener
import app.usercontact.ui.ContactPresenter
import app.usercontact.ui.ContactView

class JoinGroupActivity : JoinGroupActivityBase<ActivityJoinGroupBinding>(), ContactView, GroupClickListener {

    private val adapter = GroupListAdapter(this)

    /**
     * Only passed along: it seeds the creation screen and is echoed back in the result extras, and
     * it stays null when setSectionId is never called.
     */
    private var sectionId: String? = null
    /**
     * Latest trimmed search text, used to prefill the group name when the create button is
     * pressed.
     */
    private var pendingGroupName: String? = null

    @Inject
    override lateinit var presenter: ContactPresenter

    fun setSectionId(sectionId: String?) {
        this.sectionId = sectionId
    }

    override fun showLoadState(state: LoadState) {
        binding.loadWrapperLayout.loadState = state
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int, data: String?) {
        super.onResultReceived(requestCode, resultCode, data)
        // A group picked in the creation screen is handed back to the caller
        if(resultCode == 4) {
            finishWithValue(resultCode, data)
        }
    }

    /**
     * The refresh action is shown when visible is true, which the presenter does after a failed
     * fetch, and it is hidden when a fetch stream starts.
     */
    override fun setProgressVisible(visible: Boolean) {
        getNavigation().updateState(
            ActionType.Refresh,
            if(visible) State.Visible else State.Hidden
        )
    }

    override fun onCreate(): Boolean {
        showScreen(this).setIcon()
            .setTitle(resolveString(Defaults.joinGroup().title(), this))
            .addActionWithState(ActionType.Refresh, State.Hidden)
            .addAction(ActionType.Add)

        // Order matters: the presenter commits into the adapter it gets here, so selectChannel
        // must not run before this.
        presenter.setModel(adapter)
        presenter.selectChannel(channelId)

        binding.loadWrapperLayout.onRefreshClickListener = { presenter.selectChannel(channelId) }
        binding.watchedEditText.addWatchedListener(object : WatchedTextListener {
            override fun onWatchedTextChanged(text: String) {
                pendingGroupName = text.trim()

                presenter.search(text)

                binding.button.apply {
                    if(text.trim().isNotEmpty()) {
                        visibility = View.VISIBLE
                        // The label template gets the trimmed text, so typing "  Design " shows a
                        // button naming "Design".
                        this.text = String.format(resolveString(Defaults.joinGroup().createButton().label(), this@JoinGroupActivity), text.trim())
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@JoinGroupActivity)
            adapter = this@JoinGroupActivity.adapter
            // With item animations off, each committed list appears without change animations.
            itemAnimator = null
        }

        // 702: request code of the group creation screen
        binding.button.setOnClickListener {
            CreateGroupBuilder(this)
                .setGroupName(pendingGroupName)
                .setInitialTeamChatSectionId(sectionId)
                .startForResult(702)
        }
        return true
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            ActionType.Refresh -> {
                presenter.selectChannel(channelId)
            }
            ActionType.Add -> {
                // This uses the same request code as the button path but gives no prefilled name,
                // so a group created here comes back the same way.
                CreateGroupBuilder(this)
                    .setInitialTeamChatSectionId(sectionId)
                    .startForResult(702)
            }
            else -> {}
        }
    }

    override fun scrollToTop() {
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun returnGroup(group: Group) {
        val extra = Intent()
            .putExtra("SIMPLE_INT_INTENT_KEY", group.id)
            .putExtra("EXTRA_INITIAL_TEAM_CHAT_SECTION_ID", sectionId)

        // Code 4 is the same value onResultReceived forwards, so callers see one result code
        // whether a group was picked or created.
        setResult(4, extra)
        finish()
    }
}
