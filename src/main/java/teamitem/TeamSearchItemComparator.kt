/*
 * Orders the assign-to-team rows by their kind: the "no team" row first, then the teams, then the
 * notice. Rows of one kind compare equal, so a stable sort keeps their order.
 */
package teamitem

object TeamSearchItemComparator : Comparator<AssignToTeamItem> {
    override fun compare(item1: AssignToTeamItem, item2: AssignToTeamItem): Int =
        item1.type.value.compareTo(item2.type.value)
}
