/*
 * One snapshot of user list data (permission flag, selected segment and users) with value equality
 * written out by hand.
 */
package app.main2.usercontact

import feature.main2.ui.UserListItemState

class UserItemsEntry(
    val hasPermission: Boolean,
    val selectedSegment: SegmentInfo,
    val users: List<UserListItemState>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserItemsEntry) return false

        if (hasPermission != other.hasPermission) return false
        // This uses the SegmentInfo implementation's own equals. SegmentWrapper does not override
        // it, so two wrappers of the same Segment count as different.
        if (selectedSegment != other.selectedSegment) return false
        if (users != other.users) return false

        return true
    }

    /**
     * Combines the same three fields as equals, so equal entries always hash alike.
     */
    override fun hashCode(): Int {
        var result = hasPermission.hashCode()
        result = 31 * result + selectedSegment.hashCode()
        result = 31 * result + users.hashCode()
        return result
    }

    override fun toString(): String {
        return "UserItemsEntry(hasPermission=$hasPermission, selectedSegment=$selectedSegment, users=$users)"
    }
}
