/*
 * The notice row of the assign-to-team picker; it carries no data.
 */
package teamitem

data object NoticeItem : AssignToTeamItem {
    override val type: AssignToTeamItem.Type
        get() = AssignToTeamItem.Type.Notice
}
