/*
 * Pairs each tab surface variant with a background colour resource, an elevation and a description
 * colour resource, read through plain getters. Floating and Card share one description colour.
 */
package app.bezier.component

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dordavel.channel.desk.android.R

enum class TabSurfaceStyle(
    private val backgroundColor: Int,
    private val elevation: Dp,
    private val descriptionColor: Int
) {
    Inner(R.color.innerBackground, 0.dp, R.color.innerDescription),
    Floating(R.color.floatingBackground, 20.dp, R.color.outerDescription),
    Card(R.color.cardBackground, 6.dp, R.color.outerDescription)
    ;

    fun getBackgroundColor(): Int = this.backgroundColor

    fun getDescriptionColor(): Int = this.descriptionColor

    fun getElevation(): Dp = this.elevation
}
