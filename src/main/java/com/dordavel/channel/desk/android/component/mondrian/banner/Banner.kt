/*
 * Renders a card banner with an optional icon, title, description and close image, set up from XML
 * attributes at creation and through properties afterwards. The type property sets the card
 * background, elevation, text colors and title weight. The title setter also reads type, so a
 * title is shown only on Inner banners, and type has to be set before title. A closable banner
 * shows a close image that hides the whole banner.
 */
package com.dordavel.channel.desk.android.component.mondrian.banner

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ViewBannerBinding
import app.extensions.setBold
import app.extensions.setTextColorRes
import app.extensions.setTint
import app.res.SummaryPanel
import app.resources.ColorIds
import app.util2.FormatUtils2 as FormatUtils
import app.util2.ResUtils2

class Banner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): BaseComponent<ViewBannerBinding>(context, attrs, defStyleAttr) {

    /**
     * Zero hides the image without clearing it; a nonzero id shows the image with that resource.
     */
    var icon: Int = 0
        set(value) {
            binding.imageFirst.run {
                if (value != 0) {
                    isVisible = true
                    setImageResource(value)
                } else {
                    isVisible = false
                }
            }

            field = value
        }

    /**
     * Only non-empty text on an Inner banner is shown; otherwise the view is hidden and its text
     * is left as it was, so the getter can still return earlier text.
     */
    var title: CharSequence
        get() = binding.tvTitle.text
        set(value) {
            binding.tvTitle.let { textView ->
                if (value.isNotEmpty() && type == BannerType.Inner) {
                    textView.isVisible = true
                    textView.text = value
                } else {
                    textView.isVisible = false
                }
            }
        }

    /**
     * Empty text hides the description; the getter reads the text back from the view.
     */
    var description: CharSequence
        get() = binding.tvDescription.text
        set(value) {
            binding.tvDescription.let { textView ->
                if (value.isNotEmpty()) {
                    textView.isVisible = true
                    textView.text = value
                } else {
                    textView.isVisible = false
                }
            }
        }

    /**
     * Elevation is given in dp and converted to pixels, so Floating gives 20dp and Inner none.
     * Changing type does not re-check whether the title is visible.
     */
    var type: BannerType = BannerType.Card
        set(value) {
            binding.card.setCardBackgroundColor(ResUtils2.getColorFromContext(context, value.backgroundColor))
            binding.card.cardElevation = FormatUtils.dpToPxFloat(context, value.elevation).toFloat()

            with(binding.tvTitle) {
                setBold(value == BannerType.Inner)
                setTextColorRes(value.textColor)
            }

            binding.tvDescription.setTextColorRes(value.textColor)
            field = value
        }

    /**
     * The setter takes a color resource id, resolves it and tints the first image.
     */
    var iconColor: Int = ColorIds.defaultIcon
        set(value) {
            binding.imageFirst.setTint(ResUtils2.getColorFromContext(context, value))
            field = value
        }

    /**
     * The second image appears only on non-closable banners that have a listener. closable is set
     * only in init, so it is already final when callers attach listeners.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        binding.imageSecond.isVisible = l != null && !closable
    }

    /**
     * Shows or hides the third image, whose click handler from init hides this whole banner.
     */
    private var closable: Boolean = true
        set(value) {
            binding.imageThird.run {
                if (value) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

            field = value
        }

    init {
        clipChildren = false

        context.obtainStyledAttributes(
            attrs, SummaryPanel.banner, 0, 0
        ).run {
            // Type is read before title so that the title setter sees the final type.
            val typeValue = getInt(
                SummaryPanel.bannerType,
                0
            )

            // Unknown or missing values fall back to Card, so 0 or 5 gives Card and 2 gives Inner.
            type = when (typeValue) {
                1 -> BannerType.Floating
                2 -> BannerType.Inner
                else -> BannerType.Card
            }

            // The icon is applied directly here, so the icon property stays 0, and the tint is
            // applied only for a nonzero bannerIconColor.
            getResourceId(SummaryPanel.bannerIcon, 0).let { icon ->
                binding.imageFirst.run {
                    if (icon != 0) {
                        isVisible = true
                        getResourceId(SummaryPanel.bannerIconColor, 0).let { color ->
                            setImageResource(icon)
                            if (color != 0) {
                                setTint(ResUtils2.getColorFromContext(context, color))
                            }
                        }
                    } else {
                        isVisible = false
                    }
                }
            }

            getString(
                SummaryPanel.bannerTitle
            )?.let {
                title = it
            }

            getString(
                SummaryPanel.bannerDescription
            )?.let {
                description = it
            }

            closable = getBoolean(
                SummaryPanel.bannerClosable,
                false
            )

            binding.imageThird.setOnClickListener {
                // GONE also gives up the banner's layout space.
                this@Banner.visibility = GONE
            }

            // Releases the TypedArray, so every attribute read has to happen before this.
            recycle()
        }
    }

    enum class BannerType(
        @ColorRes val backgroundColor: Int,
        @ColorRes val textColor: Int,
        val elevation: Float
    ) {
        Card(
            backgroundColor = ColorIds.bannerCardBackground,
            textColor = ColorIds.primaryText,
            elevation = 6f
        ),
        Floating(
            backgroundColor = ColorIds.bannerFloatingBackground,
            textColor = ColorIds.primaryText,
            elevation = 20f
        ),
        Inner(
            backgroundColor = ColorIds.bannerInnerBackground,
            textColor = ColorIds.secondaryText,
            elevation = 0f
        )
    }
}
