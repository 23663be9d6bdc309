/*
 * The avatar as a view for layouts: it draws the Avatar composable with the picture at the URL
 * given to setUrl. It also holds the avatar sizes: each gives the image size, the width of the
 * ring drawn when the avatar is animated, and the size and offset of the status mark at its lower
 * end corner.
 */
package io.channel.bezier.component

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.bezier.component.ButtonDimensions
import app.component.rememberAvatarPainter
import app.ui.theme.BezierTheme

class Avatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var imageUrl by mutableStateOf<String?>(null)

    fun setUrl(url: String) {
        imageUrl = url
    }

    @Composable
    override fun Content() {
        BezierTheme {
            Avatar(painter = rememberAvatarPainter(imageUrl), size = AvatarSize.Size24)
        }
    }

    enum class AvatarSize(
        val avatarSize: Dp,
        val borderWidth: Dp,
        val statusSize: ButtonDimensions,
        val statusOffset: Dp
    ) {
        Size16(16.dp, 1.dp, ButtonDimensions.M, 2.dp),
        Size20(20.dp, 2.dp, ButtonDimensions.M, 2.dp),
        Size24(24.dp, 2.dp, ButtonDimensions.M, 2.dp),
        Size30(30.dp, 2.dp, ButtonDimensions.M, 2.dp),
        Size36(36.dp, 2.dp, ButtonDimensions.M, 2.dp),
        Size42(42.dp, 2.dp, ButtonDimensions.M, 2.dp),
        Size48(48.dp, 3.dp, ButtonDimensions.L, 4.dp),
        Size72(72.dp, 3.dp, ButtonDimensions.L, 4.dp),
        Size90(90.dp, 3.dp, ButtonDimensions.L, 4.dp),
        Size120(120.dp, 3.dp, ButtonDimensions.L, 4.dp);

        val borderedSize: Dp get() = avatarSize + borderWidth * 2

        // Read as size where a screen needs the avatar's side length.
        val size: Dp get() = avatarSize

        companion object {
            /** The size at position [id] in this list (2 is Size24); an unknown id gives Size24. */
            fun fromId(id: Int): AvatarSize = entries.getOrElse(id) { Size24 }
        }
    }
}
