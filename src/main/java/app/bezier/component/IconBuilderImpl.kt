/*
 * Collects IconItem entries in insertion order for whoever reads icons. add stores the values the
 * caller gives. addDefault adds a size-24 chevron whose tint is read from the theme at composition
 * time.
 */
package app.bezier.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.ChevronSmallRight
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal class IconBuilderImpl : IconBuilder {

    // // // // // // // // // // // // // // // // // // // // // // // // /
    //  Properties
    // // // // // // // // // // // // // // // // // // // // // // // // /

    private val iconList = mutableListOf<IconItem>()
    /**
     * Returns the backing list typed as read-only; it is the same list, so entries added later
     * show up through it.
     */
    val icons: List<IconItem> get() = iconList

    // // // // // // // // // // // // // // // // // // // // // // // // /
    //  Functions
    // // // // // // // // // // // // // // // // // // // // // // // // /

    override fun add(icon: ImageVector, size: Int, tint: @Composable () -> Color) {
        iconList.add(IconItem(icon, size, tint))
    }

    /**
     * Each call appends another chevron with no duplicate check, so calling it twice yields two
     * identical entries.
     */
    override fun addDefault() {
        iconList.add(
            IconItem(
                icon = ThemeDefaults.ChevronSmallRight.imageVector,
                size = 24,
                tint = { BezierTheme.colorsV3.iconTint }
            )
        )
    }

}
