/*
 * Measure policy that also reports a column count, which DalreLinContainer passes to the
 * layout-item factory.
 */
package app.layout.measure

import androidx.compose.ui.layout.MeasurePolicy

interface ItemLayout : MeasurePolicy {
    val columnCount: Int
}
