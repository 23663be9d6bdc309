/*
 * Offsets a child so that its centre lands on the top-right corner of its space.
 */
package feature.main2.ui

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * 자식의 중심을 공간의 오른쪽 위 모서리에 맞추는 Alignment
 */
internal object CenterHorizontalPlacement : Alignment {

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // E.g. a 20x10 child in a 100-wide space is placed at (90, -5), half outside the corner;
        // layoutDirection is ignored.
        val x = space.width - size.width / 2
        return IntOffset(x, -size.height / 2)
    }
}
