/*
 * Type of the one list row that stands for all segments.
 */
package app.segment.list

class AllSegmentItem : SegmentItem {
    override val isSelected: Boolean get() = throw NullPointerException()
    val count: Int get() = throw NullPointerException()
}
