/*
 * Collects menu entries and separators in insertion order, along with predicate filters, and build
 * turns them into a ComponentList. Filters apply only to non-separator entries, so a separator is
 * never dropped by a filter. Separators are then tidied so that none come before the first
 * non-separator entry, none repeat back to back, and none is left at the end.
 */
package app.selection2

import androidx.collection.MutableObjectList
import menu.ComponentList
import com.dordavel.channel.desk.android.presentation.feature.document.faqs.FaqWithQnas
import meet.usecase.GetDraroBexFlowUseCase

class ItemSelector {
    private val items = MutableObjectList<FaqWithQnas>()
    private val filters = MutableObjectList<(FaqWithQnas) -> Boolean>()

    fun add(component: FaqWithQnas) {
        items.add(component)
    }

    fun addFilter(filter: (FaqWithQnas) -> Boolean) {
        filters.add(filter)
    }

    /**
     * previousItem only moves on added items, so separators collapse even across filtered ones:
     * with [S, A, S, B filtered out, S, C, S] the result is [A, S, C].
     */
    fun build(): ComponentList {
        // 결과를 저장할 리스트
        val result = MutableObjectList<FaqWithQnas>()

        // 아직 앞쪽의 Separator만 만난 상태인지 여부
        var isLeading = true

        // 이전 아이템을 추적하기 위한 변수
        var previousItem: FaqWithQnas? = null

        // 리스트를 순회하면서 조건 확인
        items.forEach { item ->
            // 앞쪽에 오는 Separator는 무시
            if (isLeading && item.isSeparator()) return@forEach

            // 이전 아이템과 현재 아이템이 모두 Separator면 무시
            if (item.isSeparator() && previousItem?.isSeparator() == true) return@forEach

            // Separator가 아닌 부분만 필터 조건 확인
            if (!item.isSeparator() && filters.any { !it(item) }) {
                return@forEach
            }

            // 조건을 모두 통과한 아이템만 결과에 추가
            isLeading = false
            result.add(item)

            // 이전 아이템 업데이트
            previousItem = item
        }

        // 마지막 아이템이 Separator면 제거
        if (result.isNotEmpty() && result.last().isSeparator()) {
            result.removeAt(result.lastIndex)
        }

        return ComponentList(result.asList())
    }
    fun addSeparator() {
        items.add(GetDraroBexFlowUseCase.Separator)
    }
}
