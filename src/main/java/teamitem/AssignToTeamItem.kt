/*
 * A row of the assign-to-team picker: the "no team" row, a team, or the notice row. The type's
 * value is the adapter's view type, and key tells rows apart for the list diff.
 */
package teamitem

sealed interface AssignToTeamItem {
    val type: Type
    val key: String
        get() = type.toString()

    enum class Type(val value: Int) {
        Unassign(0), Team(1), Notice(2);

        companion object {
            fun fromValue(value: Int): Type = entries.first { it.value == value }
        }
    }
}
