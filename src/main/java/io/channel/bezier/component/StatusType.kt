/*
 * What the small status mark beside an avatar shows. A Picture is a plain dot in a colour; a Glyph
 * is an icon tinted with a colour. Online is a green dot, Offline a grey one; do-not-disturb shows
 * the moon in the online or offline colour, and Lock the lock of a private chat.
 */
package io.channel.bezier.component

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.resources.ColorIds
import com.dordavel.channel.desk.android.R

sealed class StatusType {
    abstract class Glyph(@DrawableRes val iconRes: Int, @ColorRes val tint: Int) : StatusType()

    abstract class Picture(@ColorRes val colorRes: Int) : StatusType()

    data object Online : Picture(ColorIds.greenIcon)

    data object Offline : Picture(ColorIds.monochromeIcon)

    data object DoNotDisturbOnline : Glyph(R.drawable.moon, ColorIds.greenIcon)

    data object DoNotDisturbOffline : Glyph(R.drawable.moon, ColorIds.monochromeIcon)

    data object Lock : Glyph(R.drawable.ic_lock_outline, ColorIds.monochromeIcon)
}

typealias AvatarStatus = StatusType

typealias AvatarContentIcon = StatusType

typealias UserInfoIcon = StatusType
