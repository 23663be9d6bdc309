/*
 * Lays out exactly three children in a row. The first child sits at the leading edge and the last
 * at the trailing edge. The middle child is centred in the total width, but it is shifted so that
 * it never overlaps the last child. arrange checks the child count and chooses LTR or RTL
 * placement by layout direction.
 */
package feature.main2.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * MainNavigationBar의 세 아이템을 배치하는 Arrangement
 */
internal object NavigationBarArrangement : Arrangement.Horizontal {
    /**
     * LTR 레이아웃
     */
    private fun placeLtr(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // Start that would centre the middle child; e.g. total 300 and middle width 80 give 150 -
        // 40 = 110.
        val expectStartIndex = totalSize / 2 - sizes[1] / 2

        val startPosition = when {
            // If the centred middle child would run past the last child's start, it is moved to
            // end exactly there; e.g. total 300 and sizes 60/200/60 give 50, but 240 < 250, so the
            // start becomes 40.
            totalSize - sizes[2] < expectStartIndex + sizes[1] -> totalSize - sizes[2] - sizes[1]
            else -> expectStartIndex
        }
        outPositions[0] = 0
        outPositions[1] = startPosition
        outPositions[2] = totalSize - sizes[2]
    }

    /**
     * RTL 레이아웃 (아랍어와 같은 오른쪽에서 왼쪽으로 쓰는 텍스트)
     */
    private fun placeRtl(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        val expectStartIndex = totalSize / 2 - sizes[1] / 2
        // This mirrors LTR: the last child sits at 0, so the middle child starts right after it
        // when the centred start would fall inside it.
        val startPosition = if (expectStartIndex < sizes[2]) {
            sizes[2]
        } else {
            expectStartIndex
        }
        outPositions[0] = totalSize - sizes[0]
        outPositions[1] = startPosition
        outPositions[2] = 0
    }

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Any other count is rejected because both placements index sizes 0 to 2.
        if (sizes.size != 3) {
            throw IllegalArgumentException("The number of children of MainNavigationBar should be 3")
        }
        if (layoutDirection == LayoutDirection.Ltr) {
            placeLtr(totalSize, sizes, outPositions)
        } else {
            placeRtl(totalSize, sizes, outPositions)
        }
    }
}
