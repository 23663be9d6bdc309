/*
 * Holds the sorter's split of meet items into items shown on screen and overflow summary items.
 */
package app.dalrelin.sort

import app.selratro.MeetItem

data class DalreLinSummaryItemSortResult(
    // 화면에 표시되는 아이템 리스트
    val visibleItems: List<MeetItem>,
    // 최대 표시 개수를 넘어 요약으로 분리된 아이템 리스트 ( 모두 표시 가능하면 null )
    val summaryItems: List<MeetItem>?,
)
