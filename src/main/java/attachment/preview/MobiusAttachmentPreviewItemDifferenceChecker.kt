/*
 * Remembers the last seen count of each attachment kind so the preview list scrolls only when
 * items were added. On each call it compares the new counts with the stored ones, scrolls to the
 * newest item of the first grown kind, then stores the new counts.
 */
package attachment.preview

import androidx.compose.foundation.lazy.LazyListState

/**
 * attachment preview를 스크롤하면서 override할 가능성이 있는 변수를 caching하는 class
 * attachment item 개수가 늘었을 때만 새로 추가된 item 위치로 스크롤하도록
 * @see animateScrollToAttachmentDifference
 */
internal data class MobiusAttachmentPreviewItemDifferenceChecker(
    val lazyListState: LazyListState,
    var button: Int,
    var file: Int,
    var formInput: Int,
    var webPage: Int
) {
    private val attachmentCount: Int
        get() = file + button + formInput + webPage

    suspend fun animateScrollToAttachmentDifference(
        buttonSize: Int,
        fileSize: Int,
        formInputSize: Int,
        webSize: Int
    ) {
        // Index math implies list order buttons, web pages, files, form inputs; e.g. stored
        // file=2, all else 0, then fileSize=3 scrolls to 0+0+3-1=2.
        if (attachmentCount < buttonSize + fileSize + formInputSize + webSize) {
            if (formInputSize > formInput) {
                lazyListState.animateScrollToItem(buttonSize + fileSize + webSize + formInputSize - 1)
            } else if (fileSize > file) {
                lazyListState.animateScrollToItem(buttonSize + webSize + fileSize - 1)
            } else if (webSize > webPage) {
                lazyListState.animateScrollToItem(buttonSize)
            } else if (buttonSize > button) {
                lazyListState.animateScrollToItem(buttonSize - 1)
            }
        }

        // Counts are stored even when nothing grew, so a shrink lowers the baseline for the next
        // call.
        button = buttonSize
        file = fileSize
        formInput = formInputSize
        webPage = webSize
    }
}
