/*
 * Type of the one list row that stands for all segments.
 */
package app.segment.list

data class AllSegmentItem(val count: Int, override val isSelected: Boolean) : SegmentItem
