/*
 * Splits meet items into the ones shown on screen and, when they do not all fit, a summary list.
 * The local and "me" items are taken out and the rest are ordered by their position in the
 * previous sorted id list. That order is cut at the visible limit, and one manager item may be
 * swapped between the two lists. The local item is then put first and the "me" item last.
 */
package app.dalrelin.sort

import app.selratro.DalreLinManagerItem
import app.selratro.MeetItem
import app.selratro.findLocalItem
import app.selratro.findMeItem

object DalreLinSummaryItemSorter {
    fun sortItems(
        items: List<MeetItem>,
        maxVisibleItemCount: Int,
        previousSortedItemIds: List<String>,
    ): DalreLinSummaryItemSortResult {
        val localMeetItem = items.findLocalItem()
        val meItem = items.findMeItem()

        val sortedItems =
            items
                .filter { item -> item != localMeetItem && item != meItem }
                .sortedWith(PreviousOrderComparator(previousSortedItemIds))

        val visibleMeetItems: MutableList<MeetItem>
        val summaryMeetItems: MutableList<MeetItem>?

        if (items.size <= maxVisibleItemCount) {
            visibleMeetItems = sortedItems.toMutableList()
            summaryMeetItems = null
        } else {
            // 한 자리와 로컬/본인 아이템 자리를 뺀 나머지 아이템 표시 개수
            val displayableOtherItemCount = maxVisibleItemCount - 1 - listOfNotNull(localMeetItem, meItem).size
            visibleMeetItems = sortedItems.take(displayableOtherItemCount).toMutableList()
            // takeLast of the remaining count gives exactly the items after the first
            // displayableOtherItemCount. So the visible and summary lists split sortedItems with
            // no overlap.
            summaryMeetItems = sortedItems.takeLast(sortedItems.size - displayableOtherItemCount).toMutableList()
        }

        // The swap runs before the local and "me" items are added, so those two are never moved
        // into the summary.
        swapExtremeItems(visibleItems = visibleMeetItems, summaryItems = summaryMeetItems)

        return DalreLinSummaryItemSortResult(
            visibleItems =
                mutableListOf<MeetItem>()
                    .apply {
                        localMeetItem?.let(::add)
                        addAll(visibleMeetItems)
                        meItem?.let(::add)
                    }.toList(),
            summaryItems = summaryMeetItems,
        )
    }

    // 화면 아이템 중 sortConditionChangedAt 이 가장 작은 아이템과 요약 아이템 중 가장 큰 아이템을, 요약 쪽 값이 더 클 때 서로 교체한다.
    private fun swapExtremeItems(
        visibleItems: MutableList<MeetItem>,
        summaryItems: MutableList<MeetItem>?,
    ) {
        // Picks the visible manager item with the smallest sortConditionChangedAt, counting null
        // as 0.
        val latestManagerItem =
            visibleItems
                .filterIsInstance<DalreLinManagerItem>()
                .minByOrNull { dalreLinItem -> dalreLinItem.sortConditionChangedAt ?: 0L }

        if (latestManagerItem == null) return

        val earliestSummaryManagerItem =
            (summaryItems ?: emptyList())
                .filterIsInstance<DalreLinManagerItem>()
                .maxByOrNull { it.sortConditionChangedAt ?: 0L }

        if (earliestSummaryManagerItem == null) return

        // The swap happens only when the summary value is strictly greater. Visible 100 and
        // summary 250 are exchanged, while equal values stay in place.
        if ((latestManagerItem.sortConditionChangedAt ?: 0L) >= (earliestSummaryManagerItem.sortConditionChangedAt ?: 0L)) return

        val visibleIndex = visibleItems.indexOf(element = latestManagerItem)
        val summaryIndex = (summaryItems ?: emptyList()).indexOf(element = earliestSummaryManagerItem)

        // indexOf finds the first element equal to the chosen item.
        if (visibleIndex == -1 || summaryIndex == -1) return

        visibleItems[visibleIndex] = earliestSummaryManagerItem
        // summaryItems cannot be null here, because a summary item was found in it.
        summaryItems?.set(summaryIndex, latestManagerItem)
    }

    // 이전 정렬 순서의 인덱스로 비교한다 ( 이전 순서에 없는 id 는 앞에 온다 )
    private class PreviousOrderComparator(private val previousOrder: List<String>) : Comparator<MeetItem> {
        override fun compare(
            o1: MeetItem,
            o2: MeetItem,
        ): Int {
            // The map is rebuilt on every comparison. For a duplicated id, associate keeps the
            // last index. Example: a previous order of b, a and items a, b, c sort to c, b, a, and
            // the stable sort keeps the input order among unknown ids.
            val orderMap = previousOrder.withIndex().associate { it.value to it.index }
            return compareValues(orderMap[o1.id], orderMap[o2.id])
        }
    }
}
