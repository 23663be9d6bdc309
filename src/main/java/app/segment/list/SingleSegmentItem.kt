/*
 * One segment's row together with its selection flag. Equality and the hash use both fields, so
 * the same segment selected and unselected are different items.
 */
package app.segment.list

import com.dordavel.channel.desk.android.model.api.Segment

class SingleSegmentItem(val segment: Segment, override val isSelected: Boolean) : SegmentItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleSegmentItem) return false

        if (segment != other.segment) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        var result = segment.hashCode()
        // Folds isSelected in with the usual 31 multiplier, so equal items hash alike.
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleSegment(segment=$segment, isSelected=$isSelected)"
    }
}
