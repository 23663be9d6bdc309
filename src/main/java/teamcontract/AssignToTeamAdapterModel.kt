/*
 * What the assign-to-team presenter needs of its list: new rows, with a callback once they are
 * committed.
 */
package teamcontract

import teamitem.AssignToTeamItem

interface AssignToTeamAdapterModel {
    fun setItems(items: List<AssignToTeamItem>, commitCallback: () -> Unit)
}
