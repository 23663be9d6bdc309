/*
 * Shows a channel's team list, which can be searched and sorted, and opens a team when it is
 * tapped. The activity forwards search text and sort choices to the presenter and hands it the
 * adapter as the adapter model. It then starts loading, and the presenter calls back into draw,
 * isScrollOnTop and scrollToTop as results arrive.
 */
package com.dordavel.channel.desk.android.feature.teams

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dordavel.channel.desk.android.databinding.ActivityTeamsBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State
import contract.TeamsPresenterContract
import contract.TeamsView
import app.extensions.translate
import io.channel.desk.android.domain.model.Team
import optiondialog.OptionDialog
import optiondialog.OptionSelectListener
import app.team.intent.TeamActivityLauncher

class TeamsActivity : TeamsBase<ActivityTeamsBinding>(), TeamsView {

    lateinit var presenter: TeamsPresenterContract

    override fun getReleasable(): TeamsPresenterContract = presenter

    private val adapter: TeamsAdapter = TeamsAdapter { team -> openTeam(team) }

    override fun onCreate(): Boolean {
        // Without a channel id nothing is set up and onCreate reports failure by returning false.
        val channelId = this.channelId ?: return false

        showScreen(this)
            .setIcon()
            .addAction(ActionType.Sort)
            .setTitle(translate("team_list.header", this))

        binding.apply {
            teamList.adapter = adapter
            teamList.layoutManager = LinearLayoutManager(this@TeamsActivity)
            searchField.onTextChangeListener = { query -> presenter.setSearchQuery(query) }
        }

        // setAdapterModel must run before loadTeams, because rendered results are pushed into the
        // adapter model.
        presenter.run {
            setAdapterModel(adapter)
            loadTeams(channelId)
        }

        return true // did created
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)

        when (actionType) {
            ActionType.Sort -> showSortOrderDialog()
            else -> {}
        }
    }

    override fun draw(state: LoadState, totalCount: Int) {
        navigationView.updateStateByFlag(
            ActionType.Sort,
            totalCount == 0,
            State.Hidden,
            State.Visible,
        )

        // A count of 0 hides the list wrapper and the search field and shows only headerLayout,
        // and any positive count reverses that. A negative count hides all three views.
        binding.apply {
            loadWrapper.apply {
                when {
                    totalCount <= 0 -> visibility = View.GONE
                    else -> {
                        visibility = View.VISIBLE
                        loadState = state
                    }
                }
            }

            searchField.apply {
                when {
                    totalCount <= 0 -> visibility = View.GONE
                    else -> visibility = View.VISIBLE
                }
            }

            headerLayout.apply {
                when (totalCount) {
                    0 -> visibility = View.VISIBLE
                    else -> visibility = View.GONE
                }
            }
        }
    }

    /**
     * Options are added in enum declaration order, so a selected index maps straight back to
     * TeamSortOrder.entries. A null presenter.sortOrder makes indexOfFirst preselect -1.
     */
    private fun showSortOrderDialog() {
        OptionDialog(this)
            .apply {
                TeamSortOrder.entries.forEach { sortOrder ->
                    translate(sortOrder.descriptionKey, this@TeamsActivity)
                        .also { description -> addOption(description) }
                }
            }
            .show(
                selectedIndex = TeamSortOrder.entries.indexOfFirst { it == presenter.sortOrder },
                listener = object : OptionSelectListener {
                    override fun onOptionSelected(index: Int) {
                        presenter.setSortOrder(TeamSortOrder.entries[index])
                    }
                },
            )
    }

    override fun isScrollOnTop(): Boolean {
        // canScrollVertically(-1) is false once the list cannot move further up, so the result is
        // true exactly at the top.
        return !binding.teamList.canScrollVertically(-1)
    }

    override fun scrollToTop() {
        binding.teamList.scrollToPosition(0)
    }

    /**
     * Does nothing if either the channel id or the manager id is missing.
     */
    private fun openTeam(team: Team) {
        val channelId = this.channelId
            ?: return

        val managerId = this.managerId
            ?: return

        TeamActivityLauncher
            .prepare(this, channelId, managerId)
            .start(team.id)
    }

}
