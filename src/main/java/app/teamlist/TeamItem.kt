/*
 * Team row whose equality compares the key plus only the fields the row shows; hashCode uses the
 * key alone.
 */
package app.teamlist

import io.channel.desk.android.domain.model.Team

class TeamItem(val team: Team) : TeamListItem {
  /**
   * Prefixing the type keeps keys apart from other row kinds, e.g. "Team:42" for team id 42.
   */
  override val key: String
    get() = "${this.type}:${this.team.id}"

  override val type: TeamListItem.ItemType
    get() = TeamListItem.ItemType.Team

  override fun equals(other: Any?) = when (other) {
    is TeamItem -> {
      this.key == other.key
        && this.team.icon == other.team.icon
        && this.team.name == other.team.name
        && this.team.autoAssignOption == other.team.autoAssignOption
        && this.team.managerIds?.size == other.team.managerIds?.size
    }
    else -> false
  }

  override fun hashCode(): Int {
    return this.key.hashCode()
  }
}
