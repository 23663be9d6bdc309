/*
 * The back area of a navigation bar: a chevron, a close mark, or none at all. renderNavigation
 * draws the icon; None leaves the whole back area out.
 */
package app.button

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.Cancel
import app.icons.ChevronLeft
import app.ui.theme.ThemeDefaults

enum class BackType {
    Chevron,
    Close,
    None;

    val icon: ImageVector?
        get() = when (this) {
            Chevron -> ThemeDefaults.ChevronLeft.imageVector
            Close -> ThemeDefaults.Cancel.imageVector
            None -> null
        }
}
