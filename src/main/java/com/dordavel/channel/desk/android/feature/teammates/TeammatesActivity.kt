/*
 * Shows the members of one team as a searchable list, with a custom title view placed in the
 * navigation bar. onCreate reads the team id from the intent args, wires the list adapter and
 * search field, then gives the adapter to the presenter and asks it to load. The presenter answers
 * through showTeam, showLoadState and scrollToTop. Tapping a member opens that member's profile,
 * and long presses do nothing.
 */
package com.dordavel.channel.desk.android.feature.teammates

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.contract.TeammatesPresenterContract
import app.contract.TeammatesView
import app.extensions.sizeOrZero
import app.extensions.translate
import app.manager.list.ManagerOnlineItem
import app.manager.list.OnManagerActionListener
import app.profile.launch.ProfileIntentFactory
import com.dordavel.channel.desk.android.databinding.ActivityTeammatesBinding
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.teammates.view.TeammatesTitleView
import io.channel.desk.android.domain.model.Team
import javax.inject.Inject

class TeammatesActivity : TeammatesBase<ActivityTeammatesBinding>(), TeammatesView {

    @Inject lateinit var presenter: TeammatesPresenterContract

    override fun getReleasable(): TeammatesPresenterContract = presenter

    private val args = TeammatesIntentArgs()
    /**
     * Built on first access rather than at construction. onCreate and showTeam both use this one
     * instance.
     */
    private val titleView by lazy { createTitleView() }
    private val adapter = TeammatesAdapter(object : OnManagerActionListener {
        override fun onManagerSelected(item: ManagerOnlineItem) = openManagerChat(item.manager.id)
        override fun onManagerLongPressed(item: ManagerOnlineItem) = Unit
    })
    
    /**
     * The args object is the navigation state, so onCreate reads teamId, teamIcon and teamName
     * from it.
     */
    val navigationState get() = args
    override val navigationState2 get() = args

    /**
     * canScrollVertically(-1) is false when the list cannot move further up, meaning it sits at
     * its top. The presenter samples this before it submits new items.
     */
    override val isScrollOnTop
        get() = binding.teammateList.canScrollVertically(-1).not()

    /**
     * When totalCount is 0, the search field and loader are hidden and the state picks the
     * placeholder: Empty shows firstLayout, Error shows thirdLayout, and any other state shows
     * neither. When totalCount is 3 and a search matches nothing (Empty), the field and loader
     * stay visible and both placeholders stay hidden.
     */
    override fun showLoadState(state: LoadState, totalCount: Int) = binding.run {
        searchField.visibility = if (totalCount > 0) View.VISIBLE else View.GONE
        loadWrapper.apply {
            if (totalCount > 0) {
                visibility = View.VISIBLE
                loadState = state
            } else {
                visibility = View.GONE
            }
        }
        firstLayout.visibility = if (state == LoadState.Empty && totalCount == 0) View.VISIBLE else View.GONE
        thirdLayout.visibility = if (state == LoadState.Error && totalCount == 0) View.VISIBLE else View.GONE
    }

    override fun onCreate(): Boolean {
        // Returns false before any setup when the channel id or team id is missing.
        val channelId = channelId ?: return false
        val teamId = navigationState.teamId ?: return false
        val teamIcon = navigationState.teamIcon
        val teamName = navigationState.teamName

        val navigation = showScreen(this).setIcon()
        titleView.setIcon(teamIcon)
        // Until the team loads, the title shows the name passed in the intent, or the translated
        // "loading" text if there is none.
        titleView.setName(teamName ?: translate("loading", this))
        navigation.setCustomContent(titleView)

        val binding = binding
        binding.teammateList.adapter = adapter
        binding.teammateList.layoutManager = LinearLayoutManager(this)
        binding.searchField.onTextChangeListener = ::onSearchQuery

        // The adapter must be handed over before loadTeammates, because the presenter writes
        // results into it when they arrive.
        presenter.setAdapterModel(adapter)
        presenter.loadTeammates(channelId, teamId)
        return true
    }

    /**
     * A null team means the team was removed: the icon and description are cleared and the
     * "removed" title is shown. Otherwise the description gets the count of managerIds.
     */
    override fun showTeam(team: Team?) {
        titleView.apply {
            if (team != null) {
                setIcon(team.icon)
                setName(team.name)
                setDescription(team.managerIds.sizeOrZero)
            } else {
                setIcon(null)
                setName(translate("team_member_list.removed.title", context))
                setDescription(null)
            }
        }
    }

    override fun scrollToTop() = binding.teammateList.scrollToPosition(0)

    /**
     * Does nothing unless both the channel id and the current manager id are known.
     */
    private fun openManagerChat(otherManagerId: String) {
        val channelId = channelId
        val managerId = managerId
        if (channelId != null && managerId != null) {
            ProfileIntentFactory.createLauncher(this, channelId, managerId).launch(otherManagerId)
        }
    }

    private fun onSearchQuery(query: String) = presenter.search(query)

    private fun createTitleView() = TeammatesTitleView(this)
}
