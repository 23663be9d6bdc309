/*
 * Scroll requests of the meet instant chat list: to one list index, to the last item only while
 * the list already shows its end, or to the last item wherever the list stands.
 */
package dorlara.event

sealed interface DorlaRaScrollEvent {

    data class ScrollToIndex(val index: Int) : DorlaRaScrollEvent

    data object ScrollToLastIfAtEnd : DorlaRaScrollEvent

    data object ScrollToLast : DorlaRaScrollEvent
}
