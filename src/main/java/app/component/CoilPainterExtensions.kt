/*
 * Supplies a painter for an avatar. In previews it returns the placeholder drawable directly, and
 * otherwise a Coil painter loads the URL asynchronously, showing the placeholder meanwhile and the
 * error drawable on failure.
 */
package app.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.dordavel.channel.desk.android.R
import coil.compose.rememberAsyncImagePainter

/**
 * Remember a painter for an avatar image backed by Coil.
 *
 * @param url Remote image URL
 * @param placeholderRes Drawable resource to use while loading (also used in inspection mode)
 * @param errorRes Drawable to use on error
 */
@Composable
fun rememberAvatarPainter(
    url: String?,
    @androidx.annotation.DrawableRes placeholderRes: Int = R.drawable.avatar_placeholder,
    @androidx.annotation.DrawableRes errorRes: Int = R.drawable.avatar_placeholder
): Painter {
    // In inspection mode (previews), skip Coil and just use painterResource to render synchronously
    val inspecting = LocalInspectionMode.current
    return if (inspecting) {
        painterResource(placeholderRes)
    } else {
        // Both drawables are resolved on every composition, even when the load succeeds, and a
        // null url is handed to Coil unchanged.
        rememberAsyncImagePainter(
            model = url,
            placeholder = painterResource(placeholderRes),
            error = painterResource(errorRes)
        )
    }
}

/**
 * The same painter for a URL read as the receiver: avatarUrl.rememberAvatarPainter().
 */
@Composable
fun String?.rememberAvatarPainter(): Painter = rememberAvatarPainter(url = this)
