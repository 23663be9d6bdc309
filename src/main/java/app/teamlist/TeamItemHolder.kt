/*
 * Binds a Team into the row's action item view and reports row clicks with the team bound last.
 */
package app.teamlist

import app.extensions.orDefault
import app.extensions.translate
import com.dordavel.channel.desk.android.databinding.HolderTeamBinding
import io.channel.desk.android.domain.enumerate.AutoAssignOption
import io.channel.desk.android.domain.model.Team

class TeamItemHolder(
  binding: HolderTeamBinding,
  onTeamClickListener: (team: Team) -> Unit
) : BindingViewHolder<HolderTeamBinding>(binding) {
  /**
   * Null until bindTeam runs, so a click before the first bind does nothing.
   */
  private var team: Team? = null

  init {
    itemView.setOnClickListener {
      // Reads the field at click time, so a recycled holder reports whichever team it holds now.
      this.team?.let { onTeamClickListener(it) }
    }
  }

  companion object TeamItemHolderFactory {
    fun create(
      binding: HolderTeamBinding,
      onTeamClickListener: (team: Team) -> Unit
    ): TeamItemHolder {
      return TeamItemHolder(binding, onTeamClickListener)
    }
  }

  fun bindTeam(team: Team) {
    this.team = team
    with(binding.actionItem) {
      emojiName = team.icon
      title = team.name
      description = buildString {
        // Only teams whose auto-assignment is not disabled get the translated label and separator
        // before the count.
        if (team.autoAssignOption != AutoAssignOption.Disabled) {
          append("${"team_list.item_description.auto_assign".translate(context)} ・ ")
        }
        val countFormat = "unit.people_count".translate(context)
        // A null manager list counts as zero people.
        val countString = countFormat.format(team.managerIds?.size.orDefault(0))
        append(countString)
      }
    }
  }
}
