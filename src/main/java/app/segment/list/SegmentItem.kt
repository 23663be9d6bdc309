/*
 * One row of the segment list: the "all" row or a single segment, each telling whether it is the
 * selected one. SegmentAdapter maps each kind to its own holder.
 */
package app.segment.list

sealed interface SegmentItem {
    val isSelected: Boolean
}
