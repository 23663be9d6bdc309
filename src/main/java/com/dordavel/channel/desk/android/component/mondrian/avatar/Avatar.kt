/*
 * A profile picture in a rounded frame with an optional status mark. The picture comes from a
 * profile's avatar URL, a content uri, an emoji or a drawable; a drawable either fills the frame
 * (fill) or sits in its middle as an icon. clear drops the picture and the mark, so a recycled row
 * shows nothing of its last item.
 */
package com.dordavel.channel.desk.android.component.mondrian.avatar

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.updateLayoutParams
import app.extensions.GlideProvider
import app.extensions.loadEmoji
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.component.mondrian.status.Status
import com.dordavel.channel.desk.android.databinding.ComponentBezierAvatarBinding
import io.channel.desk.android.domain.entity.ProfileEntity

class Avatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseComponent<ComponentBezierAvatarBinding>(context, attrs, defStyleAttr) {

    fun setProfile(profile: ProfileEntity?) {
        setUrl(profile?.avatarUrl)
    }

    fun setUrl(url: String?) {
        showPicture()
        GlideProvider.getGlideFromView(binding.avatarImage)
            ?.load(url?.takeIf { it.isNotEmpty() })
            ?.centerCrop()
            ?.into(binding.avatarImage)
    }

    fun setUri(uri: Uri?) {
        showPicture()
        GlideProvider.getGlideFromView(binding.avatarImage)?.load(uri)?.centerCrop()?.into(binding.avatarImage)
    }

    fun setEmojiName(emojiName: String) {
        clearPicture()
        binding.avatarImage.scaleType = ImageView.ScaleType.FIT_CENTER
        binding.avatarImage.loadEmoji(emojiName)
    }

    fun setDefaultIcon(@DrawableRes iconId: Int, fill: Boolean) {
        clearPicture()
        binding.avatarImage.scaleType =
            if (fill) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.CENTER_INSIDE
        binding.avatarImage.setImageResource(iconId)
    }

    fun setStatusType(type: Status.Type?) {
        binding.statusView.type = type
    }

    fun setSize(size: Size) {
        val px = FormatUtils2.dpToPxFloat(context, size.size)
        binding.avatarImage.updateLayoutParams {
            width = px
            height = px
        }
    }

    fun clear() {
        clearPicture()
        setStatusType(null)
    }

    fun disposeAll() {
        clear()
    }

    private fun showPicture() {
        clearPicture()
        binding.avatarImage.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun clearPicture() {
        GlideProvider.getGlideFromView(binding.avatarImage)?.clear(binding.avatarImage)
        binding.avatarImage.setImageDrawable(null)
    }

    /**
     * Avatar sizes in dp.
     */
    enum class Size(val size: Float) {
        Size24(24f),
        Size36(36f),
        Size42(42f),
    }
}
