/*
 * Connects nested scrolling of sheet content to a ModalBottomSheetState: user-input scroll deltas
 * drive performDrag and fling velocities drive settle. Upward motion reaches the sheet before the
 * content, and leftovers in either direction reach it after.
 */
package bottomsheet

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class ChannelModalBottomSheetNestedScrollConnection(
    private val state: ModalBottomSheetState
) : NestedScrollConnection {

    /**
     * Consumption is reported only on the y axis.
     */
    private fun Float.toOffset(): Offset = Offset(0f, this)

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        val availableY = available.y
        // Negative y is upward; flings and other non-user sources pass through untouched.
        return if (availableY < 0 && source == NestedScrollSource.UserInput) {
            // Swiping up
            state.performDrag(availableY).toOffset()
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        return if (source == NestedScrollSource.UserInput) {
            state.performDrag(available.y).toOffset()
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // An upward fling is taken only while requireHeight is below maxOffset, and the full
        // velocity is reported as consumed so the child does not fling.
        return if (available.y < 0 && state.requireHeight() < state.maxOffset) {
            state.settle(available.y)
            available
        } else {
            Velocity.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // Settles with any remaining velocity, including zero, and claims all of it.
        state.settle(available.y)
        return available
    }
}
