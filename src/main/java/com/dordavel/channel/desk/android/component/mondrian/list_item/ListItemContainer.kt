/*
 * Lays out a list row with five content slots (Left, Center, Right, Action, Bottom) and sizes it
 * from a Size and a ButtonType2. Children inflated inside it get ContentLayoutParams, whose
 * position picks the slot in addChildToRoot; Left and Center hold one child each, the others
 * accept many. The requested visibility of each slot is kept in a map so that setContentVisible
 * and later child additions agree: a slot shows only when it has children and its flag is true.
 */
package com.dordavel.channel.desk.android.component.mondrian.list_item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.extensions.orDefault
import com.dordavel.channel.desk.android.R
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.base.component.BaseComponent
import com.dordavel.channel.desk.android.databinding.ComponentBezierListItemContainerBinding

internal class ListItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseComponent<ComponentBezierListItemContainerBinding>(context, attrs, defStyleAttr) {

    /**
     * Converts the enum's dp values to pixels: M gives a 48dp minimum height and 8dp top and
     * bottom padding, while the horizontal padding is kept.
     */
    var size: Size = Size.M
        set(value) {
            field = value
            binding.apply {
                containerLayout.minimumHeight = FormatUtils2.dpToPx(context, value.minHeight)
                containerLayout.setPadding(
                    containerLayout.paddingLeft,
                    FormatUtils2.dpToPx(context, value.basePadding),
                    containerLayout.paddingRight,
                    FormatUtils2.dpToPx(context, value.basePadding),
                )
            }
        }

    /**
     * Only the end (right) padding of thirdLayout changes: 6dp for NonButton, 0 for Button.
     */
    var buttonType: ButtonType2 = ButtonType2.NonButton
        set(value) {
            field = value
            binding.thirdLayout.let {
                it.setPadding(
                    it.paddingLeft,
                    it.paddingTop,
                    FormatUtils2.dpToPx(context, value.endPadding),
                    it.paddingBottom,
                )
            }
        }

    /**
     * Every slot starts allowed to show; entries are only overwritten, never removed, so each
     * position always has a value.
     */
    private val visibilities: MutableMap<ContentPosition, Boolean> =
        ContentPosition.values().associate { it to true }.toMutableMap()

    init {
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.ListItemContainer, 0, 0,
        ).apply {
            try {
                // Missing or unknown attribute values keep the defaults M and NonButton through
                // fromId.
                size = Size.fromId(getInt(R.styleable.ListItemContainer_size, size.id))
                buttonType = ButtonType2.fromId(getInt(R.styleable.ListItemContainer_buttonType, buttonType.id))
            } finally {
                recycle()
            }
        }
    }

    private class ContentLayoutParams : FrameLayout.LayoutParams {
        /**
         * Bottom is the default when layout_position is not set, matching the fallback of fromId.
         */
        internal var position: ContentPosition = ContentPosition.Bottom
            private set

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.ListItemContainerLayoutParams, 0, 0,
            ).apply {
                try {
                    position = ContentPosition.fromId(
                        getInt(R.styleable.ListItemContainerLayoutParams_layout_position, position.id)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun addChildToRoot(child: View, params: ViewGroup.LayoutParams) {
        val position = (params as? ContentLayoutParams)?.position
        // Children without a position of their own go to the bottom layout.
        when (position) {
            ContentPosition.Action -> binding.firstLayout.addView(child, -1, params)
            ContentPosition.Left ->
                binding.secondFrame.let {
                    it.removeAllViews()
                    it.addView(child, -1, params)
                }
            ContentPosition.Right -> binding.thirdLayout.addView(child, -1, params)
            ContentPosition.Center ->
                binding.firstFrame.let { frame ->
                    frame.removeAllViews()
                    frame.addView(child, -1, params)
                }
            else -> binding.secondLayout.addView(child, -1, params)
        }
        // Re-applies the stored flag now that the slot has a child, so a slot hidden earlier stays
        // hidden and one never hidden becomes visible. Params of another type give a null position
        // and skip this, leaving secondLayout's visibility unchanged.
        if (position != null) {
            setContentVisible(position, visibilities[position].orDefault(true))
        }
    }

    /**
     * Records the flag even for an empty slot, so a call made before children exist takes effect
     * when addChildToRoot later runs. Each branch makes its layout VISIBLE only with at least one
     * child and visible true, otherwise GONE.
     */
    fun setContentVisible(contentPosition: ContentPosition, visible: Boolean) {
        visibilities[contentPosition] = visible
        when (contentPosition) {
            ContentPosition.Left -> binding.secondFrame.let {
                if (it.childCount > 0 && visible) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }
            ContentPosition.Center -> binding.firstFrame.let {
                if (it.childCount > 0 && visible) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }
            ContentPosition.Right -> binding.thirdLayout.let {
                if (it.childCount > 0 && visible) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }
            ContentPosition.Action -> binding.firstLayout.let {
                if (it.childCount > 0 && visible) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }
            ContentPosition.Bottom -> binding.secondLayout.let {
                if (it.childCount > 0 && visible) {
                    it.visibility = VISIBLE
                } else {
                    it.visibility = GONE
                }
            }
        }
    }

    /**
     * Returning ContentLayoutParams here is what lets addChildToRoot read a position; without the
     * attribute it is Bottom.
     */
    override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams =
        ContentLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams = ContentLayoutParams(context, attrs)

    enum class ContentPosition(val id: Int) {
        Left(0),
        Center(1),
        Right(2),
        Action(3),
        Bottom(4);

        companion object {
            fun fromId(id: Int): ContentPosition = values().find { it.id == id }.orDefault(Bottom)
        }
    }

    /**
     * Values are in dp and converted by the size setter; S and L share 6dp padding but differ in
     * minimum height, 40 against 52.
     */
    enum class Size(val id: Int, val minHeight: Int, val basePadding: Int) {
        S(0, 40, 6),
        M(1, 48, 8),
        L(2, 52, 6),
        ;

        companion object {
            fun fromId(id: Int): Size = values().find { it.id == id }.orDefault(M)
        }
    }

    enum class ButtonType2(val id: Int, val endPadding: Int) {
        NonButton(0, 6),
        Button(1, 0),
        ;

        companion object {
            fun fromId(id: Int): ButtonType2 = values().find { it.id == id }.orDefault(NonButton)
        }
    }
}
