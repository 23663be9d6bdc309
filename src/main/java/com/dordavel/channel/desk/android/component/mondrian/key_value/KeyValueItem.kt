/*
 * Renders one key/value row: a leading icon, a key label, a value text that can be linkified or
 * replaced by an anonymous placeholder, and optional navigator, qualified and warning icons. Each
 * property setter stores its field and updates the bound views at once, so XML attributes read in
 * init and later assignments take the same path. Children declared inside the item are routed by
 * their alignment into a bottom row or a single center slot.
 */
package com.dordavel.channel.desk.android.component.mondrian.key_value

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.ifTrue
import app.extensions.orDefault
import app.extensions.setTextColorRes
import app.resources.ColorIds
import com.dordavel.channel.desk.android.R
import app.util2.LinkifyHelper
import app.util2.ResUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierKeyValueItemBinding
import com.dordavel.channel.desk.android.plugin.view.textview.LinkMovementMethodOverride

internal class KeyValueItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseComponent<ComponentBezierKeyValueItemBinding>(context, attrs, defStyleAttr) {

    /**
     * Zero means no icon, and the icon view is removed from layout (GONE) rather than left blank.
     */
    var iconId: Int = 0
        set(value) {
            field = value
            binding.firstIcon.apply {
                if (value != 0) {
                    visibility = VISIBLE
                    setImageResource(value)
                } else {
                    visibility = GONE
                }
            }
        }

    /**
     * The key string is shown in the binding's valueText view; null hides that view instead of
     * showing empty text.
     */
    var key: String? = null
        set(value) {
            field = value
            binding.valueText.apply {
                if (value == null) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                    text = value
                }
            }
        }

    /**
     * When true, the item stops being clickable and swaps its normal content (flex and row layouts
     * plus the navigator) for the border layout; false restores them.
     */
    var blockContent = false
        set(value) {
            field = value

            isClickable = !value
            binding.apply {
                flexLayout.visibility = (!value).ifTrue(VISIBLE, GONE)
                rowLayout.visibility = (!value).ifTrue(VISIBLE, GONE)
                // A blocked item drops the navigator; otherwise a hidden navigator keeps its space.
                secondIcon.visibility = (!value && showNavigator).ifTrue(
                    VISIBLE,
                    value.ifTrue(GONE, INVISIBLE),
                )
                borderLayout.visibility = value.ifTrue(VISIBLE, GONE)
            }
        }

    /**
     * This setter does not check blockContent, so whichever of the two is assigned last decides
     * secondIcon's visibility.
     */
    var showNavigator: Boolean = false
        set(value) {
            field = value
            binding.secondIcon.visibility = value.ifTrue(VISIBLE, INVISIBLE)
        }

    /**
     * Holds the raw string from setValue, before any linkify step; stays null while the anonymous
     * placeholder is shown.
     */
    var value: String? = null
        private set

    var showWarning: Boolean = false
        set(value) {
            field = value
            binding.fourthIcon.visibility = value.ifTrue(VISIBLE, GONE)
        }

    var showQualified: Boolean = false
        set(value) {
            field = value
            binding.thirdIcon.visibility = value.ifTrue(VISIBLE, GONE)
        }

    init {
        // Assigning through the setters applies the XML attributes to the views, with the current
        // field values as defaults; the typed array is recycled even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.KeyValueItem, 0, 0).apply {
            try {
                iconId = getResourceId(R.styleable.KeyValueItem_icon, iconId)
                key = getString(R.styleable.KeyValueItem_key)
                showNavigator = getBoolean(R.styleable.KeyValueItem_showNavigator, showNavigator)
            } finally {
                recycle()
            }
        }

        binding.keyText.setOnTouchListener(LinkMovementMethodOverride())
    }

    fun setValue(value: String?, enableLinkify: Boolean) {
        this.value = value
        binding.keyText.apply {
            if (value != null) {
                text = value.let {
                    if (enableLinkify) {
                        LinkifyHelper.linkify(context, it)
                    } else it
                }
                setTextColorRes(ColorIds.valueText)
            } else {
                text = ResUtils2.getString("user_profile.anonymous")
                setTextColorRes(ColorIds.anonymousText)
            }

        }
    }

    private class LayoutParams : FrameLayout.LayoutParams {
        internal var alignment: Alignment = Alignment.Center
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.KeyValueItemLayoutParams, 0, 0).apply {
                try {
                    alignment = Alignment.fromId(
                        getInt(R.styleable.KeyValueItemLayoutParams_layout_alignment, alignment.id)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    enum class Alignment(val id: Int) {
        Center(0),
        Bottom(1);

        companion object {
            /**
             * Unknown ids fall back to Center, so a layout_alignment of 7 behaves like 0.
             */
            fun fromId(id: Int): Alignment = values().find { it.id == id }.orDefault(Center)
        }
    }

    /**
     * Params not of this class's LayoutParams type give a null alignment and take the center path;
     * Bottom children are appended to rowLayout, so several can stack.
     */
    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        // Anything not aligned to the bottom replaces the center content.
        when ((params as? LayoutParams)?.alignment) {
            Alignment.Bottom -> binding.rowLayout.addView(child, -1, params)
            else -> binding.frameLayout.let {
                it.removeAllViews()
                it.addView(child, -1, params)
            }
        }
    }


    /**
     * Both factories return this item's LayoutParams, so children inflated from XML or added
     * without params carry an alignment, Center by default.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = LayoutParams(context, attrs)
}
